/*
 * Stores favourites through the real RoomDB singleton, built on the Robolectric application
 * context, and reads them back. The tests check that rows are filtered by playListId and are
 * deleted by item id. The @After step closes the database and clears the singleton, so each test
 * starts with a freshly built instance.
 */
package com.cz.RDTV.RoomDatabse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cz.RDTV.Model.MDLIveTv;
import com.cz.RDTV.Model.MDMovies;
import com.cz.RDTV.Model.MDSeries;

import dao.MovieDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class FavouritesDaoTest {

    @After
    public void closeDatabase() {
        // Closing and then nulling the instance makes the next getInstance build a new database
        // instead of reusing a closed one.
        RoomDB.instance.close();
        RoomDB.instance = null;
    }

    @Test
    public void favouriteMovieIsReadBackForItsPlaylistAndRemovedById() {
        MovieDatabase dao = RoomDB.getInstance(RuntimeEnvironment.getApplication()).getDao();
        MDMovies movie = new MDMovies("The Film", "movie", "http://h/film.jpg", "", 201);
        movie.setPlayListId(7);
        dao.addMovieToList(movie);

        ArrayList<MDMovies> favourites = dao.getPlaylistMovies(7);
        assertEquals(1, favourites.size());
        assertEquals(201, favourites.get(0).stream_id);
        assertEquals("The Film", favourites.get(0).getName());
        // Playlist 8 returns nothing, which shows reads are filtered by playListId.
        assertTrue(dao.getPlaylistMovies(8).isEmpty());

        // The delete takes only the stream id, not the playlist.
        dao.deleteMovieFromList(201);
        assertTrue(dao.getPlaylistMovies(7).isEmpty());
    }

    @Test
    public void favouriteChannelAndSeriesAreStoredPerPlaylist() {
        MovieDatabase dao = RoomDB.getInstance(RuntimeEnvironment.getApplication()).getDao();
        MDLIveTv channel = new MDLIveTv("News", "live", "", "", 101);
        channel.setPlayListId(3);
        dao.addLive(channel);
        MDSeries series = new MDSeries("Show", "series", "", "http://h/1.mp4", 301, "Season 1", 1, "[\"http://h/1.mp4\"]");
        series.setPlayListId(3);
        dao.addSeries(series);

        assertEquals(101, dao.getFavourites(3).get(0).stream_id);
        assertEquals("[\"http://h/1.mp4\"]", dao.getSeriesByPlaylistId(3).get(0).getSeriesEpisodesList());

        // The channel and the series are each removed by their own id, after which neither list
        // for playlist 3 has any rows.
        dao.removeLive(101);
        dao.removeSeries(301);
        assertTrue(dao.getFavourites(3).isEmpty());
        assertTrue(dao.getSeriesByPlaylistId(3).isEmpty());
    }
}
