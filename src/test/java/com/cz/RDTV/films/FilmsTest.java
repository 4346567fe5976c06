/*
 * Robolectric tests that drive FilmsActivity and FilmDetailActivity against a stub server, which
 * each test starts on a fresh port and points a saved xc playlist at. Before a list is read, the
 * main looper is idled so posted adapter updates run, and rows are then found by the text they
 * show. Network-backed changes are polled with TestSupport.waitUntil for up to 10 s. Favourites
 * are checked through the Room DAO. General-playlist cases write the playerListType pref and
 * AppConstants.combinedMovies before the activity is built, because the screen reads both at
 * start.
 */
package com.cz.RDTV.films;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cz.RDTV.PrefsCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.cz.RDTV.Activity.FilmDetailActivity;
import com.cz.RDTV.Activity.FilmsActivity;
import com.cz.RDTV.Activity.FilmsCategoryResponseListener;
import com.cz.RDTV.Activity.VideoPlayActivity;
import com.cz.RDTV.Model.M3U.CombineModel_Movies;
import com.cz.RDTV.Model.MDFilmCategory;
import com.cz.RDTV.Model.MDMovies;
import com.cz.RDTV.R;
import com.cz.RDTV.RoomDatabse.RoomDB;
import com.cz.RDTV.TestSupport;
import com.cz.RDTV.Utlis.AppConstants;

import dao.MovieDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/** The film browser and details behind the check (an "xc" playlist on the stub), on a TV-sized screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp")
public class FilmsTest {
    /**
     * The exact toast text expected when a request to the stopped stub fails.
     */
    public static final String NO_RESPONSE = "No response from server";
    /**
     * The titles in the order the "All" grid is expected to list them.
     */
    private static final List<String> ALL = Arrays.asList(
            "The Quiet Harbour", "Paper Cities", "Uncle Bernard's Bakery", "The Wrong Wedding");
    /**
     * subList(2, 4) keeps elements 2 and 3, "Uncle Bernard's Bakery" and "The Wrong Wedding", as a
     * view backed by ALL.
     */
    private static final List<String> COMEDIES = ALL.subList(2, 4);
    /**
     * Set in setUp and read again by detailIntent, so the poster URL points at the same stub.
     */
    private int port;

    @Before
    public void setUp() throws Exception {
        // The server must be running before the playlist is saved, since the playlist is built
        // from its port.
        port = TestSupport.startServer();
        TestSupport.savedXcPlaylist(port);
    }

    @After
    public void tearDown() {
        // Runs after every test, including the one that stops the stub itself.
        TestSupport.cleanUp();
    }

    // "All" above the server's categories, a grid per category, a poster opens the detail.
    @Test
    public void categoriesGridAndPosterOpensDetail() throws Exception {
        FilmsActivity films = openFilms();
        // Compares child indexes in the shared parent, so this checks that the All button sits
        // above the category list.
        ViewGroup column = (ViewGroup) films.binding.allButton.getParent();
        assertTrue(column.indexOfChild(films.binding.allButton) < column.indexOfChild(films.binding.categoryList));
        assertEquals(Arrays.asList("Drama", "Comedy"), texts(films.binding.categoryList, R.id.tv_name));
        assertEquals(ALL, grid(films));

        click(films.binding.categoryList, R.id.tv_name, "Comedy");
        // A category click reloads the grid asynchronously, so the test polls instead of asserting
        // at once.
        assertTrue(TestSupport.waitUntil(() -> grid(films).equals(COMEDIES), 10000));
        films.binding.allButton.performClick();
        assertTrue(TestSupport.waitUntil(() -> grid(films).equals(ALL), 10000));

        click(films.binding.movieGrid, R.id.tv_item_title, "Paper Cities");
        // The click only records the intent under Robolectric; no detail activity is created here.
        Intent next = shadowOf(films).getNextStartedActivity();
        assertEquals(FilmDetailActivity.class.getName(), next.getComponent().getClassName());
        // The stream id travels inside the parcelled MDMovies under the "data" extra.
        assertEquals(1002, ((MDMovies) next.getParcelableExtra("data")).stream_id);
    }

    // The hidden list (any case) leaves its categories out; search filters the grid and clearing
    // restores it; the favourites filter shows the films saved for this playlist (playListId 1) only.
    @Test
    public void hiddenListSearchAndFavouritesFilter() throws Exception {
        // Stored in lower case while the server sends "Comedy", so the hiding match is expected to
        // ignore case.
        new PrefsCallback(TestSupport.context()).putList("filmsList", new ArrayList<>(Arrays.asList("comedy")));
        // Two films are saved under playlists 1 and 2; only the one under playlist 1 should show
        // in favourites.
        dao().addMovieToList(saved(1003, ALL.get(2), 1));
        dao().addMovieToList(saved(1001, ALL.get(0), 2));
        FilmsActivity films = openFilms();
        assertEquals(Arrays.asList("Drama"), texts(films.binding.categoryList, R.id.tv_name));
        // "WED" matches only "The Wrong Wedding", and only when case is ignored.
        films.binding.searchInput.setText("WED");
        assertTrue(TestSupport.waitUntil(() -> grid(films).equals(Arrays.asList("The Wrong Wedding")), 10000));
        films.binding.searchInput.setText("");
        assertTrue(TestSupport.waitUntil(() -> grid(films).equals(ALL), 10000));
        films.binding.favouritesButton.performClick();
        // No polling here, so the favourites filter is expected to be applied once grid() idles
        // the looper.
        assertEquals(Arrays.asList(ALL.get(2)), grid(films));
    }

    @Test
    public void noServerGivesToastAndClosesTheLoadingDialogs() throws Exception {
        // Stopping the stub before any activity exists makes the first request of each screen
        // fail.
        StubServer.stop();
        FilmsActivity films = Robolectric.buildActivity(FilmsActivity.class).setup().get();
        assertTrue(TestSupport.waitUntil(() -> NO_RESPONSE.equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The loader is a fragment tagged "showLoadingDialog"; null means it was dismissed after
        // the failure.
        assertNull(films.getSupportFragmentManager().findFragmentByTag("showLoadingDialog"));
        // Clears the films screen's toast so the next wait sees only the detail screen's own.
        ShadowToast.reset();
        FilmDetailActivity detail = Robolectric.buildActivity(FilmDetailActivity.class, detailIntent()).setup().get();
        assertTrue(TestSupport.waitUntil(() -> NO_RESPONSE.equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertNull(detail.getSupportFragmentManager().findFragmentByTag("showLoadingDialog"));
    }

    // A "general" playlist: "All" in the hidden list hides the All button; a group shows its own
    // films even when a group before it is hidden (fails: ItemClickListener picks the group by row).
    @Test
    public void generalPlaylistHidesAllAndAGroupShowsItsOwnFilms() throws Exception {
        // commit() writes synchronously, so the activity built next already reads "general".
        TestSupport.prefs().edit().putString("playerListType", "general").commit();
        AppConstants.combinedMovies = new ArrayList<>(Arrays.asList(
                group("Drama", film(1, ALL.get(0)), film(2, ALL.get(1))),
                group("Comedy", film(3, ALL.get(2)), film(4, ALL.get(3)))));
        // Hiding "All" removes the button, and hiding "Drama" leaves Comedy as the first and only
        // category shown.
        new PrefsCallback(TestSupport.context()).putList("filmsList", new ArrayList<>(Arrays.asList("All", "Drama")));
        FilmsActivity films = openFilms();
        assertEquals(View.GONE, films.binding.allButton.getVisibility());
        assertEquals(Arrays.asList("Comedy"), texts(films.binding.categoryList, R.id.tv_name));
        assertEquals(COMEDIES, grid(films));
        // Its poster opens a detail that asks nothing, hides the info block and plays the film's URL.
        click(films.binding.movieGrid, R.id.tv_item_title, ALL.get(3));
        // The intent the poster click recorded is used to build a real detail activity.
        FilmDetailActivity detail = Robolectric.buildActivity(FilmDetailActivity.class,
                shadowOf(films).getNextStartedActivity()).setup().get();
        assertEquals(View.GONE, detail.binding.controlsLayout.getVisibility());
        detail.binding.watchButton.performClick();
        // Film 4's URL comes out unchanged as direct_source.
        assertEquals("http://127.0.0.1/movie/4.mp4", shadowOf(detail).getNextStartedActivity().getStringExtra("direct_source"));

        click(films.binding.categoryList, R.id.tv_name, "Comedy");
        // Comedy is row 0 of the shown list but the second entry of combinedMovies; the grid is
        // expected to keep its comedies.
        assertEquals("the clicked group's films", COMEDIES, grid(films));
    }

    // A general playlist without film groups: "All" closes the loader it shows again.
    @Test
    public void generalPlaylistWithoutGroupsClosesTheLoaderOnAll() {
        TestSupport.prefs().edit().putString("playerListType", "general").commit();
        FilmsActivity films = Robolectric.buildActivity(FilmsActivity.class).setup().get();
        films.binding.allButton.performClick();
        // Runs the posted work so that the dismissal of the loader has happened before the null
        // check.
        shadowOf(getMainLooper()).idle();
        assertNull(films.loadingDialog);
    }

    // A category answer that ends in a newline is read as the list it is.
    @Test
    public void categoryAnswerEndingInANewlineLoads() throws Exception {
        FilmsActivity films = openFilms();
        // Calls the listener directly with a body that has a trailing "\n", bypassing the network.
        new FilmsCategoryResponseListener(films, "0").onResponse("[{\"category_id\":\"1\",\"category_name\":\"Drama\"}]\n");
        assertEquals(Arrays.asList("Drama"), texts(films.binding.categoryList, R.id.tv_name));
        // A null latest toast means no toast at all was shown during the test, including any parse
        // error.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    // The detail shows get_vod_info; watch plays the film's stream.
    @Test
    public void detailShowsVodInfoAndWatchPlaysTheFilm() throws Exception {
        FilmDetailActivity detail = openDetail();
        assertEquals(ALL.get(0), text(detail.binding.titleText));
        assertEquals(ALL.get(0), text(detail.binding.titleView));
        assertEquals("A lighthouse keeper finds a message in a bottle and follows it along the coast.", text(detail.binding.plotView));
        assertEquals("Ana Reyes, Tom Blake", text(detail.binding.castView));
        assertEquals("Mira Holt", text(detail.binding.directorView));
        assertEquals("01:44:00", text(detail.binding.durationView));
        assertEquals("2019-05-17", text(detail.binding.releaseDateView));
        assertEquals("7.2", text(detail.binding.ratingView));
        // A float rating needs a tolerance; 7.2 from the info is expected on the bar within 0.05.
        assertEquals(7.2f, detail.binding.ratingBar.getRating(), 0.05f);
        assertEquals("PG-13", text(detail.binding.mpaaView));
        // The poster loads asynchronously from the stub's image URL set in detailIntent.
        assertTrue(TestSupport.waitUntil(() -> detail.binding.posterImage.getDrawable() instanceof BitmapDrawable, 10000));

        detail.binding.watchButton.performClick();
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("movie", play.getStringExtra("videoType"));
        assertEquals(1001, play.getIntExtra("stream_id", -1));
        assertEquals(".mp4", play.getStringExtra("extension"));
        // detailIntent passes "" as the film URL, and that empty value is forwarded unchanged
        // alongside the id and extension.
        assertEquals("", play.getStringExtra("direct_source"));
    }

    // The toggle stores the film for the playlist and removes it; a saved film opens as a favourite.
    @Test
    public void favouriteToggleStoresAndRemovesTheFilm() throws Exception {
        FilmDetailActivity detail = openDetail();
        detail.binding.favoriteButton.performClick();
        assertTrue(detail.binding.favoriteButton.isSelected());
        // The saved playlist is expected to have id 1, so the stored row is found under 1.
        assertEquals(1001, dao().getPlaylistMovies(1).get(0).stream_id);

        // A new activity for the same film must read the stored row to show the toggle as
        // selected.
        FilmDetailActivity again = openDetail();
        assertTrue(again.binding.favoriteButton.isSelected());
        again.binding.favoriteButton.performClick();
        assertFalse(again.binding.favoriteButton.isSelected());
        assertTrue(dao().getPlaylistMovies(1).isEmpty());
    }

    private FilmDetailActivity openDetail() throws Exception {
        FilmDetailActivity detail = Robolectric.buildActivity(FilmDetailActivity.class, detailIntent()).setup().get();
        // loadingDialog returns to null once get_vod_info has answered, which is the point where
        // the fields are filled.
        assertTrue("vod info loads", TestSupport.waitUntil(() -> detail.loadingDialog == null, 10000));
        return detail;
    }

    /** What a poster of the grid hands to the detail. */
    private Intent detailIntent() {
        // The constructor order matches film(): name, type, icon URL, stream URL and then id.
        MDMovies movie = new MDMovies(ALL.get(0), "movie", TestSupport.base(port) + "/images/movie/1001.jpg", "", 1001);
        return new Intent(TestSupport.context(), FilmDetailActivity.class).putExtra("data", movie);
    }

    private static FilmsActivity openFilms() throws Exception {
        FilmsActivity films = Robolectric.buildActivity(FilmsActivity.class).setup().get();
        // Both conditions are needed: the adapter exists once data arrives, and the loader clears
        // afterwards.
        assertTrue("films load", TestSupport.waitUntil(() -> films.movieAdapter != null && films.loadingDialog == null, 10000));
        return films;
    }

    private static MovieDatabase dao() {
        // Uses the same Room instance the activities use, so rows written here are visible to
        // them.
        return RoomDB.getInstance(TestSupport.context()).getDao();
    }

    private static CombineModel_Movies group(String name, MDMovies... films) {
        return new CombineModel_Movies(new MDFilmCategory(name, "movie"), new ArrayList<>(Arrays.asList(films)));
    }

    private static MDMovies film(int id, String name) {
        // The icon is left empty; the URL embeds the id, so each film plays a distinct address.
        return new MDMovies(name, "movie", "", "http://127.0.0.1/movie/" + id + ".mp4", id);
    }

    private static MDMovies saved(int id, String name, int playListId) {
        MDMovies movie = film(id, name);
        movie.setPlayListId(playListId);
        return movie;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static List<String> grid(FilmsActivity films) {
        return texts(films.binding.movieGrid, R.id.tv_item_title);
    }

    /** The texts the list's rows show (the series test uses it too). */
    public static List<String> texts(RecyclerView list, int textId) {
        // Idling first lets pending adapter notifications and layout run before the children are
        // counted.
        shadowOf(getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        // Only attached child views are read, so the rows must fit on the 1280x720 dp screen from
        // @Config to be counted.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** Clicks the row that shows the text. */
    public static void click(RecyclerView list, int textId, String text) {
        // indexOf returns the first row with that text, and -1 makes the assertion below fail with
        // the missing text.
        int i = texts(list, textId).indexOf(text);
        assertTrue("row " + text, i >= 0);
        ((View) list.getChildAt(i).findViewById(textId).getParent()).performClick();
    }
}
