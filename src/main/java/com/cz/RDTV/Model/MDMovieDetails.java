package com.cz.RDTV.Model;

/**
 * Holder for a movie's get_vod_info answer. The film screen reads that answer field by field from
 * the JSON itself, so nothing is kept here.
 */
public class MDMovieDetails {
}
