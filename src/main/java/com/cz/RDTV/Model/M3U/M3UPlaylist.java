package com.cz.RDTV.Model.M3U;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries of a parsed M3U playlist, in playlist order.
 */
public class M3UPlaylist {
    /**
     * Series seasons sit at the position of their first episode.
     */
    private final List<M3UItem> playlistItems = new ArrayList<>();

    public List<M3UItem> getPlaylistItems() {
        return playlistItems;
    }
}
