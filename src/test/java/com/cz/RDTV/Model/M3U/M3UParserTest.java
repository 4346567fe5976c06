/*
 * Runs M3UParser.parseFile on a fixed six-entry playlist, fed as UTF-8 bytes, and checks the items
 * it returns under Robolectric. Two live channels and one film come through as single items. The
 * three show entries are grouped into one item per season, which is why six entries yield five
 * items.
 */
package com.cz.RDTV.Model.M3U;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class M3UParserTest {

    /**
     * Season 1's episodes appear as E02 before E01, and only E01 has a tvg-logo, so the asserts
     * can show sorting and where the season's icon comes from.
     */
    private static final String PLAYLIST = "#EXTM3U\n"
            + "#EXTINF:-1 tvg-id=\"news.uk\" tvg-name=\"News HD\" tvg-logo=\"http://h/news.png\" group-title=\"UK, News\",News HD\n"
            + "http://h/live/u/p/101.ts\n"
            + "#EXTINF:-1 tvg-name=\"Sport\" group-title=\"UK, News\",\n"
            + "http://h/live/u/p/102.ts\n"
            + "#EXTINF:-1 tvg-logo=\"http://h/film.jpg\" group-title=\"Films\",The Film (2020)\n"
            + "http://h/movie/u/p/201.mkv\n"
            + "#EXTINF:-1 group-title=\"Shows\",Show S01 E02\n"
            + "http://h/series/u/p/302.mp4\n"
            + "#EXTINF:-1 tvg-logo=\"http://h/show.jpg\" group-title=\"Shows\",Show S01 E01\n"
            + "http://h/series/u/p/301.mp4\n"
            + "#EXTINF:-1 group-title=\"Shows\",Show S02 E01\n"
            + "http://h/series/u/p/303.mp4\n";

    @Test
    public void playlistParsesIntoLiveFilmAndSeriesEntries() throws Exception {
        M3UPlaylist playlist = new M3UParser().parseFile(
                new ByteArrayInputStream(PLAYLIST.getBytes(StandardCharsets.UTF_8)));
        List<M3UItem> items = playlist.getPlaylistItems();
        // Six entries yield 2 live, 1 movie and 2 season items, because S01 E01 and E02 merge into
        // one.
        assertEquals(5, items.size());

        M3UItem news = items.get(0);
        assertEquals("live", news.getStreamType());
        assertEquals("UK, News", news.getCategory());
        assertEquals("News HD", news.getItemName());
        assertEquals("http://h/news.png", news.getItemIcon());
        assertEquals("http://h/live/u/p/101.ts", news.getItemUrl());
        // A live item carries no episode list.
        assertNull(news.getSeriesEpisodesList());
        // An empty title falls back to tvg-name.
        assertEquals("Sport", items.get(1).getItemName());

        M3UItem film = items.get(2);
        assertEquals("movie", film.getStreamType());
        assertEquals("Films", film.getCategory());
        assertEquals("The Film (2020)", film.getItemName());

        // The episodes of one season become one entry, in episode order.
        M3UItem season1 = items.get(3);
        assertEquals("series", season1.getStreamType());
        // The title "Show S01 E02" yields the name "Show - Season 1".
        assertEquals("Show - Season 1", season1.getItemName());
        assertEquals("Season 1", season1.getSeasonName());
        assertEquals(2, season1.getSeriesEpisodeCount());
        assertEquals("http://h/show.jpg", season1.getItemIcon());
        // The episode list is stored as JSON text; decoded, it lists 301 before 302 even though
        // the file gives 302 first.
        assertEquals(Arrays.asList("http://h/series/u/p/301.mp4", "http://h/series/u/p/302.mp4"),
                new Gson().fromJson(season1.getSeriesEpisodesList(), List.class));
        assertEquals("Show - Season 2", items.get(4).getItemName());
        // Season 2 has its single episode, E01.
        assertEquals(1, items.get(4).getSeriesEpisodeCount());
    }
}
