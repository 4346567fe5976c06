package com.cz.RDTV.Model;

/**
 * One programme of a channel's short EPG (get_short_epg). The title is Base64 text; start and end
 * read like "2021-03-04 13:05:00".
 */
public class MDEpg {
    public String title;
    /**
     * Both times stay strings; comparing them needs parsing first.
     */
    public String start;
    public String end;
}
