/*
 * Robolectric tests drive SeriesActivity and SeriesDetailsActivity on a 1280x720 dp screen against
 * the stub server started in setUp, with an xc playlist saved for its port. Each test opens a
 * screen, then waits with TestSupport.waitUntil for the asynchronous loads to land (an adapter
 * present and the loading dialog gone) before reading rows. Rows are read and clicked through the
 * texts and click helpers shared from FilmsTest. Grids and episode lists are compared as ordered
 * lists of visible titles. Favourites are seeded and checked through the Room DAO. The
 * general-playlist tests bypass the server by setting AppConstants.combinedSeries and the
 * playerListType preference.
 */
package com.cz.RDTV.series;

import static com.cz.RDTV.films.FilmsTest.NO_RESPONSE;
import static com.cz.RDTV.films.FilmsTest.click;
import static com.cz.RDTV.films.FilmsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.SpinnerAdapter;

import com.cz.RDTV.PrefsCallback;

import com.cz.RDTV.Activity.SeriesActivity;
import com.cz.RDTV.Activity.SeriesDetailsActivity;
import com.cz.RDTV.Activity.VideoPlayActivity;
import com.cz.RDTV.Model.M3U.CombineModel_Series;
import com.cz.RDTV.Model.MDFilmCategory;
import com.cz.RDTV.Model.MDSeries;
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

/** The series browser and details behind the check (an "xc" playlist on the stub), on a TV-sized screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp")
public class SeriesTest {
    /**
     * Full grid in the order the xc playlist yields it; the first test asserts exactly this list
     * after opening.
     */
    private static final List<String> ALL = Arrays.asList("Lighthouse Tales", "Robot Garden");
    /**
     * subList(1, 2) is a one-element view holding "Robot Garden", and List.equals compares element
     * by element, so it matches a grid showing only that title.
     */
    private static final List<String> KIDS = ALL.subList(1, 2);
    /**
     * Put into the details intent and expected back verbatim in plotText.
     */
    private static final String PLOT = "Each episode a new visitor brings a new secret to the island.";
    /**
     * Set per test by setUp; detailsIntent uses it to point the cover URL at the running server.
     */
    private int port;

    @Before
    public void setUp() throws Exception {
        // The server must be up first, because savedXcPlaylist stores a playlist that points at
        // the port it returns.
        port = TestSupport.startServer();
        TestSupport.savedXcPlaylist(port);
    }

    @After
    public void tearDown() {
        // Runs after every test, failing ones included, as JUnit's @After does.
        TestSupport.cleanUp();
    }

    // The server's categories, a grid per category, a poster opens the details.
    @Test
    public void categoriesGridAndPosterOpensDetails() throws Exception {
        // openSeries returns only once the adapter exists and the loader is closed, so the two
        // lists below are already filled.
        SeriesActivity series = openSeries();
        assertEquals(Arrays.asList("Mystery", "Kids"), texts(series.binding.categoryRecycler, R.id.tv_name));
        assertEquals(ALL, grid(series));

        // A category click reloads the grid asynchronously, hence the wait instead of a direct
        // assertEquals.
        click(series.binding.categoryRecycler, R.id.tv_name, "Kids");
        assertTrue(TestSupport.waitUntil(() -> grid(series).equals(KIDS), 10000));
        // The all-series entry brings the grid back to both titles.
        series.binding.allSeriesText.performClick();
        assertTrue(TestSupport.waitUntil(() -> grid(series).equals(ALL), 10000));

        click(series.binding.seriesRecycler, R.id.tv_item_title, "Lighthouse Tales");
        // getNextStartedActivity pops the intent Robolectric recorded for the click; its "data"
        // extra carries the clicked MDSeries, and 501 is the id of "Lighthouse Tales".
        Intent next = shadowOf((Application) TestSupport.context()).getNextStartedActivity();
        assertEquals(SeriesDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(501, ((MDSeries) next.getParcelableExtra("data")).series_id);
    }

    // The hidden list (any case) leaves its categories out; search filters the grid and clearing
    // restores it; the favourites filter shows the series saved for this playlist (playListId 1) only.
    @Test
    public void hiddenListSearchAndFavouritesFilter() throws Exception {
        // Stored before the activity starts, so it is read during the first load.
        new PrefsCallback(TestSupport.context()).putList("seriesHideList", new ArrayList<>(Arrays.asList("MYSTERY")));
        // Series 502 is saved for playlist 1 and series 501 for playlist 2, so the favourites
        // filter must show "Robot Garden" and leave "Lighthouse Tales" out.
        dao().addSeries(saved(502, ALL.get(1), 1));
        dao().addSeries(saved(501, ALL.get(0), 2));
        SeriesActivity series = openSeries();
        assertEquals(Arrays.asList("Kids"), texts(series.binding.categoryRecycler, R.id.tv_name));
        // The lower-case query "robot" has to match "Robot Garden", so the filter cannot be a
        // case-sensitive match.
        series.binding.searchEdit.setText("robot");
        assertTrue(TestSupport.waitUntil(() -> grid(series).equals(KIDS), 10000));
        series.binding.searchEdit.setText("");
        assertTrue(TestSupport.waitUntil(() -> grid(series).equals(ALL), 10000));
        // Checked without waiting, so the favourites filter must apply synchronously on the click.
        series.binding.seriesFavouritesButton.performClick();
        assertEquals(KIDS, grid(series));
    }

    @Test
    public void noServerGivesToastAndClosesTheLoadingDialogs() throws Exception {
        // With the server stopped before either screen is built, every request fails; both screens
        // must show NO_RESPONSE and remove the dialog tagged showLoadingDialog.
        StubServer.stop();
        SeriesActivity series = Robolectric.buildActivity(SeriesActivity.class).setup().get();
        assertTrue(TestSupport.waitUntil(() -> NO_RESPONSE.equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertNull(series.getSupportFragmentManager().findFragmentByTag("showLoadingDialog"));
        // Clears the first toast so the second wait cannot pass on it.
        ShadowToast.reset();
        SeriesDetailsActivity details = Robolectric.buildActivity(SeriesDetailsActivity.class, detailsIntent()).setup().get();
        assertTrue(TestSupport.waitUntil(() -> NO_RESPONSE.equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertNull(details.getSupportFragmentManager().findFragmentByTag("showLoadingDialog"));
    }

    // A "general" playlist: "All" in the hidden list hides the all-series entry; a group shows its
    // own series even when a group before it is hidden (fails: ItemClickListener picks by row).
    @Test
    public void generalPlaylistHidesAllAndAGroupShowsItsOwnSeries() throws Exception {
        // commit() writes synchronously, so the activity reads "general" when it starts.
        TestSupport.prefs().edit().putString("playerListType", "general").commit();
        // Two groups of one series each: "Mystery" holds id 1 and "Kids" holds id 2.
        AppConstants.combinedSeries = new ArrayList<>(Arrays.asList(
                group("Mystery", show(1, ALL.get(0))), group("Kids", show(2, ALL.get(1)))));
        // "All" hides the all-series entry and "Mystery" hides the first group, so "Kids" is shown
        // as row 0 while it is the second entry of combinedSeries.
        new PrefsCallback(TestSupport.context()).putList("seriesHideList", new ArrayList<>(Arrays.asList("All", "Mystery")));
        SeriesActivity series = openSeries();
        assertEquals(View.GONE, series.binding.allSeriesText.getVisibility());
        assertEquals(Arrays.asList("Kids"), texts(series.binding.categoryRecycler, R.id.tv_name));
        assertEquals(KIDS, grid(series));
        // Its poster opens details that ask nothing and list the stored episode URLs.
        click(series.binding.seriesRecycler, R.id.tv_item_title, ALL.get(1));
        // Builds the details screen from the very intent the poster click recorded.
        SeriesDetailsActivity details = Robolectric.buildActivity(SeriesDetailsActivity.class,
                shadowOf((Application) TestSupport.context()).getNextStartedActivity()).setup().get();
        assertEquals(View.GONE, details.binding.seasonLayout.getVisibility());
        // The two names follow the positions of the two URLs in the episode list that show()
        // builds.
        assertEquals(Arrays.asList("Episode 1", "Episode 2"), episodes(details));
        click(details.binding.episodesList, R.id.tv_item_title, "Episode 2");
        // Episode 2 plays the second stored URL, passed as direct_source.
        assertEquals("http://127.0.0.1/series/2/2.mp4",
                shadowOf((Application) TestSupport.context()).getNextStartedActivity().getStringExtra("direct_source"));

        // "Kids" sits at row 0 of the category list here, while its series are in combinedSeries
        // index 1.
        click(series.binding.categoryRecycler, R.id.tv_name, "Kids");
        assertEquals("the clicked group's series", KIDS, grid(series));
    }

    // A general playlist without series groups: the all-series entry closes the loader it shows again.
    @Test
    public void generalPlaylistWithoutGroupsClosesTheLoaderOnAllSeries() {
        TestSupport.prefs().edit().putString("playerListType", "general").commit();
        // combinedSeries is not set, so the playlist has no series groups.
        SeriesActivity series = Robolectric.buildActivity(SeriesActivity.class).setup().get();
        series.binding.allSeriesText.performClick();
        // Runs the main-looper tasks posted by the click, so the loader has already been dismissed
        // when loadingDialog is checked.
        shadowOf(series.getMainLooper()).idle();
        assertNull(series.loadingDialog);
    }

    // Name, cover, plot and rating; the season spinner lists that season's episodes; an
    // episode plays its stream.
    @Test
    public void detailsShowSeriesInfoSeasonsListTheirEpisodesAndAnEpisodePlays() throws Exception {
        // openDetails waits until loadingDialog is null, so the series info has been applied.
        SeriesDetailsActivity details = openDetails();
        assertEquals(ALL.get(0), details.binding.nameText.getText().toString());
        assertEquals(PLOT, details.binding.plotText.getText().toString());
        // The intent's rating "8" is shown as text and as 8 stars on the bar, within 0.01.
        assertEquals("8", details.binding.ratingText.getText().toString());
        assertEquals(8f, details.binding.ratingBar.getRating(), 0.01f);
        // The cover is fetched from the stub URL built in detailsIntent and only becomes a
        // BitmapDrawable once that load finishes.
        assertTrue(TestSupport.waitUntil(() -> details.binding.coverImage.getDrawable() instanceof BitmapDrawable, 10000));

        SpinnerAdapter seasons = details.binding.seasonSpinner.getAdapter();
        // Two seasons; the first is selected by default, so its three episodes are listed at once.
        assertEquals(2, seasons.getCount());
        assertEquals(Arrays.asList("S01E01 - Arrival", "S01E02 - The Keeper's Log", "S01E03 - Low Tide"), episodes(details));
        // Selecting season index 1 reloads the episode list asynchronously.
        details.binding.seasonSpinner.setSelection(1);
        assertTrue(TestSupport.waitUntil(() -> episodes(details).equals(
                Arrays.asList("S02E01 - Return", "S02E02 - Fog Bank")), 10000));

        click(details.binding.episodesList, R.id.tv_item_title, "S02E02 - Fog Bank");
        Intent play = shadowOf((Application) TestSupport.context()).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        // An xc episode is played by stream id and extension; direct_source stays empty, unlike
        // the general-playlist episode above.
        assertEquals("series", play.getStringExtra("videoType"));
        assertEquals("50202", play.getStringExtra("streamId"));
        assertEquals(".mkv", play.getStringExtra("extension"));
        assertEquals("", play.getStringExtra("direct_source"));
    }

    // The toggle stores the series for the playlist and removes it; a saved series opens as a
    // favourite.
    @Test
    public void favouriteToggleStoresAndRemovesTheSeries() throws Exception {
        SeriesDetailsActivity details = openDetails();
        // The toggle marks the button selected and saves the series under playlist 1, the saved
        // playlist's id.
        details.binding.favoriteButton.performClick();
        assertTrue(details.binding.favoriteButton.isSelected());
        assertEquals(501, dao().getSeriesByPlaylistId(1).get(0).series_id);

        // A fresh details screen reads the database to set its favourite state on opening.
        SeriesDetailsActivity again = openDetails();
        assertTrue(again.binding.favoriteButton.isSelected());
        again.binding.favoriteButton.performClick();
        assertFalse(again.binding.favoriteButton.isSelected());
        // Toggling off deletes the row, leaving playlist 1 with no saved series.
        assertTrue(dao().getSeriesByPlaylistId(1).isEmpty());
    }

    /**
     * Builds the details screen for series 501 and fails with "series info loads" if the loader is
     * still open after 10000 ms.
     */
    private SeriesDetailsActivity openDetails() throws Exception {
        SeriesDetailsActivity details = Robolectric.buildActivity(SeriesDetailsActivity.class, detailsIntent()).setup().get();
        assertTrue("series info loads", TestSupport.waitUntil(() -> details.loadingDialog == null, 10000));
        return details;
    }

    /** What a poster of the grid hands to the details (the get_series entry of 501). */
    private Intent detailsIntent() {
        // The cover points at the stub's image path for 501 on this test's port, so it loads only
        // while the server runs.
        MDSeries series = new MDSeries(ALL.get(0), "series", TestSupport.base(port) + "/images/series/501.jpg", "", 501, null, 0, null);
        series.plot = PLOT;
        series.rating = "8";
        return new Intent(TestSupport.context(), SeriesDetailsActivity.class).putExtra("data", series);
    }

    private static SeriesActivity openSeries() throws Exception {
        SeriesActivity series = Robolectric.buildActivity(SeriesActivity.class).setup().get();
        // Both conditions must hold within 10000 ms, or the assertion fails with "series load".
        assertTrue("series load", TestSupport.waitUntil(() -> series.seriesAdapter != null && series.loadingDialog == null, 10000));
        return series;
    }

    private static MovieDatabase dao() {
        // The DAO the tests use to seed favourites and to read back what the details screen saved.
        return RoomDB.getInstance(TestSupport.context()).getDao();
    }

    private static CombineModel_Series group(String name, MDSeries... shows) {
        // Wraps the series in a mutable ArrayList under a category of type "series", in the shape
        // combinedSeries holds.
        return new CombineModel_Series(new MDFilmCategory(name, "series"), new ArrayList<>(Arrays.asList(shows)));
    }

    private static MDSeries show(int id, String name) {
        String url = "http://127.0.0.1/series/" + id;
        return new MDSeries(name, "series", "", url + "/1.mp4", id, "Season 1", 2, "[\"" + url + "/1.mp4\",\"" + url + "/2.mp4\"]");
    }

    private static MDSeries saved(int id, String name, int playListId) {
        MDSeries series = show(id, name);
        // The playlist id decides whose favourites list the saved series shows up in.
        series.setPlayListId(playListId);
        return series;
    }

    private static List<String> grid(SeriesActivity series) {
        // Titles of the grid's rows as they are shown, in order.
        return texts(series.binding.seriesRecycler, R.id.tv_item_title);
    }

    private static List<String> episodes(SeriesDetailsActivity details) {
        return texts(details.binding.episodesList, R.id.tv_item_title);
    }
}
