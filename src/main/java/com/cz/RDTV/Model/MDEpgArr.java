package com.cz.RDTV.Model;

import java.util.List;

/**
 * The get_short_epg answer: the channel's programmes in epg_listings.
 */
public class MDEpgArr {
    /**
     * Null when the answer lacks epg_listings, since Gson leaves absent fields unset.
     */
    public List<MDEpg> epg_listings;
}
