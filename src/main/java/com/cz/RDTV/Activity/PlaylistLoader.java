/*
 * Runs on a worker thread and turns a cached M3U file into the app-wide category lists in
 * AppConstants. A first pass collects distinct category names in the order they first appear. A
 * second pass scans all items once per category and builds that category's channels, movies or
 * series, giving each a numeric stream id made from idPrefix and running counters. The fresh lists
 * replace the previous ones and are aliased as the combined lists. Type 0 then finishes the
 * ChangeServerActivity host, and any other type clears MainActivity's playlistLoadPending. Both
 * paths then post a UI action, which also runs after an empty parse or an exception.
 */
package com.cz.RDTV.Activity;

import android.util.Log;

import com.cz.RDTV.Model.M3U.CombineModel_Live;
import com.cz.RDTV.Model.M3U.CombineModel_Movies;
import com.cz.RDTV.Model.M3U.CombineModel_Series;
import com.cz.RDTV.Model.M3U.M3UItem;
import com.cz.RDTV.Model.M3U.M3UParser;
import com.cz.RDTV.Model.M3U.M3UPlaylist;
import com.cz.RDTV.Model.MDFilmCategory;
import com.cz.RDTV.Model.MDLIveTv;
import com.cz.RDTV.Model.MDLiveCategory;
import com.cz.RDTV.Model.MDMovies;
import com.cz.RDTV.Model.MDSeries;
import com.cz.RDTV.Utlis.AppConstants;

import androidx.appcompat.app.AppCompatActivity;
import tasks.UiAction;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

// Parses a downloaded playlist file and groups its entries into live, movie and series categories
public final class PlaylistLoader implements Runnable {
    /**
     * 0 selects the ChangeServerActivity path; any other value treats the host as a MainActivity.
     */
    public final int type;
    public final AppCompatActivity activity;
    public final File file;
    /**
     * Digits placed before each counter in stream ids; a null value makes every id fail to parse.
     */
    public final Integer idPrefix;

    public PlaylistLoader(AppCompatActivity activity, File file, Integer idPrefix, int type) {
        this.type = type;
        this.activity = activity;
        this.file = file;
        this.idPrefix = idPrefix;
    }

    @Override
    public final void run() {
        AppCompatActivity host = activity;
        Integer idPrefix = this.idPrefix;
        File file = this.file;
        switch (type) {
            case 0:
                // The cast throws ClassCastException if type 0 is paired with another activity.
                ChangeServerActivity activity = (ChangeServerActivity) (host);
                {
                    try {
                        M3UParser m3UParser = new M3UParser();
                        Log.d("TAG", "filterGeneralFile: Started");
                        // Any failure from here on, including a missing file or a parse error,
                        // skips the rest of the try block and lands in the catch. AppConstants
                        // then stays as it was, unless the new lists were already assigned.
                        M3UPlaylist m3UPlaylist = m3UParser.parseFile(new FileInputStream(file));
                        Log.d("TAG", "filterGeneralFile: parsed");
                        // A null playlist, a null item list or an empty one leaves the previous
                        // category lists in place and does not finish the activity.
                        if (m3UPlaylist != null) {
                            if (m3UPlaylist.getPlaylistItems() != null) {
                                if (m3UPlaylist.getPlaylistItems().size() != 0) {
                                    // New list objects replace the old ones, so code still holding
                                    // the previous lists keeps the old content.
                                    AppConstants.liveCategories = new ArrayList<>();
                                    AppConstants.movieCategories = new ArrayList<>();
                                    AppConstants.seriesCategories = new ArrayList<>();
                                    AppConstants.liveCategories.clear();
                                    AppConstants.movieCategories.clear();
                                    AppConstants.seriesCategories.clear();
                                    // seenCategories only guards the first pass against repeats;
                                    // categories holds the order that the later pass follows.
                                    ArrayList<String> seenCategories = new ArrayList<>();
                                    ArrayList<MDLiveCategory> categories = new ArrayList<>();
                                    ArrayList<MDLIveTv> allChannels = new ArrayList<>();
                                    // Each category is recorded once, with the stream type of its
                                    // first item: items [A live, B movie, A movie] give category A
                                    // as live and B as movie.
                                    for (M3UItem item : m3UPlaylist.getPlaylistItems()) {
                                        if (!seenCategories.contains(item.getCategory())) {
                                            categories.add(new MDLiveCategory(item.getCategory(), item.getStreamType()));
                                            seenCategories.add(item.getCategory());
                                        }
                                    }
                                    Log.d("TAG", "filterGeneralFile: cat list " + categories.size());
                                    // The counters run across all categories and are not reset per
                                    // category, so ids keep growing through the whole playlist.
                                    int liveStreamId = 0;
                                    int movieStreamId = 0;
                                    int seriesStreamId = 0;
                                    for (MDLiveCategory catModel : categories) {
                                        // The copy keeps only the name and type of the first-pass
                                        // entry.
                                        MDLiveCategory category = new MDLiveCategory();
                                        category.setCategory_name(catModel.getCategory_name());
                                        category.stream_type = catModel.getStream_type();
                                        ArrayList<MDLIveTv> liveChannels = new ArrayList<>();
                                        ArrayList<MDMovies> movies = new ArrayList<>();
                                        ArrayList<MDSeries> seriesItems = new ArrayList<>();
                                        // Every item is scanned again for each category, so the
                                        // work grows with categories times items.
                                        for (M3UItem item : m3UPlaylist.getPlaylistItems()) {
                                            // Names compare exactly, case included, so "News" and
                                            // "news" form separate categories.
                                            if (item.getCategory().equals(catModel.category_name)) {
                                                // The id is the decimal text of idPrefix followed by
                                                // the counter: prefix 12 and counter 7 give "127",
                                                // that is 127. Text beyond the int range, such as
                                                // prefix 99999 with counter 100000, throws
                                                // NumberFormatException and aborts the rebuild.
                                                int streamID = Integer.parseInt(idPrefix + "" + liveStreamId);
                                                // allChannels takes every matching item with the
                                                // live-counter id, whatever its type; only its size
                                                // is used, in the log below.
                                                allChannels.add(new MDLIveTv(item.getItemName(), item.getStreamType(), item.getItemIcon(), item.getItemUrl(), streamID));
                                                // Live is decided by the item's own type, but movie
                                                // and series by the category's type from the first
                                                // pass. So in a category first seen as live, a later
                                                // movie item falls through every branch and ends up
                                                // in no grouped list.
                                                if (item.getStreamType().equals("live")) {
                                                    liveChannels.add(new MDLIveTv(item.getItemName(), item.getStreamType(), item.getItemIcon(), item.getItemUrl(), streamID));
                                                    liveStreamId++;
                                                } else if (catModel.getStream_type().equals("movie")) {
                                                    // Movie ids reuse the prefix with their own counter,
                                                    // so a movie and a live channel can share an id:
                                                    // with prefix 1, the first of each is 10.
                                                    streamID = Integer.parseInt(idPrefix + "" + movieStreamId);
                                                    movieStreamId++;
                                                    movies.add(new MDMovies(item.getItemName(), item.getStreamType(),
                                                            item.getItemIcon(), item.getItemUrl(), streamID));

                                                } else if (catModel.getStream_type().equals("series")) {
                                                    streamID = Integer.parseInt(idPrefix + "" + seriesStreamId);
                                                    seriesStreamId++;
                                                    // Series entries also carry the item's season name,
                                                    // episode count and episode list.
                                                    seriesItems.add(new MDSeries(item.getItemName(), item.getStreamType(), item.getItemIcon(), item.getItemUrl(), streamID,
                                                            item.getSeasonName(), item.getSeriesEpisodeCount(),
                                                            item.getSeriesEpisodesList()));
                                                }
                                            }
                                        }
                                        // Only the category's first-seen type decides which list
                                        // it joins. A live item inside a movie category is
                                        // gathered in liveChannels, which this category never
                                        // stores, and categories of any other type get no entry.
                                        if (catModel.getStream_type().equals("live"))
                                            AppConstants.liveCategories.add(new CombineModel_Live(category, liveChannels));
                                        else if (catModel.getStream_type().equals("movie"))
                                            AppConstants.movieCategories.add(new CombineModel_Movies(new MDFilmCategory(category.getCategory_name(), category.getStream_type()), movies));
                                        else if (catModel.getStream_type().equals("series")){
                                            AppConstants.seriesCategories.add(new CombineModel_Series(new MDFilmCategory(category.getCategory_name(), category.getStream_type()), seriesItems));
                                        }
                                    }
                                    // The browsers read a general playlist's groups from the combined
                                    // lists.
                                    AppConstants.combinedLive = AppConstants.liveCategories;
                                    // As on the line above, plain assignment shares the list
                                    // objects rather than copying them, so a change through either
                                    // name shows in both.
                                    AppConstants.combinedMovies = AppConstants.movieCategories;
                                    AppConstants.combinedSeries = AppConstants.seriesCategories;
                                    Log.d("TAG", "filterGeneralFile: " + categories.size() + " channel" + allChannels.size());
                                    Log.d("TAG", "filterGeneralFile: " + "live_listCatChannel:" + AppConstants.liveCategories.size() + " movies_listCatChannel:" + AppConstants.movieCategories.size() + " series_listCatChannel:" + AppConstants.seriesCategories.size());
                                    // The host closes only after a non-empty playlist was grouped
                                    // without an exception.
                                    activity.finish();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("TAG", "filterGeneralFile: " + e.getMessage());
                    }
                    // Sits after the try and catch, so the action given 21 is posted to the UI
                    // thread on every outcome.
                    activity.runOnUiThread(new UiAction(activity, 21));
                }
                break;
            default:
                // Runs the same parsing and grouping as type 0, with identical id, type and
                // category rules.
                MainActivity mainActivity = (MainActivity) (host);
                {
                    try {
                        M3UParser m3UParser = new M3UParser();
                        Log.d("TAG", "filterGeneralFile: Started");
                        // As in type 0, any exception ends the rebuild and skips clearing
                        // playlistLoadPending.
                        M3UPlaylist m3UPlaylist = m3UParser.parseFile(new FileInputStream(file));
                        Log.d("TAG", "filterGeneralFile: parsed");
                        if (m3UPlaylist != null) {
                            if (m3UPlaylist.getPlaylistItems() != null) {
                                // An empty or null result also leaves playlistLoadPending
                                // unchanged.
                                if (m3UPlaylist.getPlaylistItems().size() != 0) {
                                    // As in type 0, fresh lists replace the old ones before
                                    // grouping starts.
                                    AppConstants.liveCategories = new ArrayList<>();
                                    AppConstants.movieCategories = new ArrayList<>();
                                    AppConstants.seriesCategories = new ArrayList<>();
                                    AppConstants.liveCategories.clear();
                                    AppConstants.movieCategories.clear();
                                    AppConstants.seriesCategories.clear();
                                    ArrayList<String> seenCategories = new ArrayList<>();
                                    ArrayList<MDLiveCategory> categories = new ArrayList<>();
                                    ArrayList<MDLIveTv> allChannels = new ArrayList<>();
                                    for (M3UItem item : m3UPlaylist.getPlaylistItems()) {
                                        if (!seenCategories.contains(item.getCategory())) {
                                            categories.add(new MDLiveCategory(item.getCategory(), item.getStreamType()));
                                            seenCategories.add(item.getCategory());
                                        }
                                    }
                                    Log.d("TAG", "filterGeneralFile: cat list " + categories.size());
                                    int liveStreamId = 0;
                                    int movieStreamId = 0;
                                    int seriesStreamId = 0;
                                    // Categories are processed in first-seen order, so the stored
                                    // lists follow the playlist's grouping order.
                                    for (MDLiveCategory catModel : categories) {
                                        MDLiveCategory category = new MDLiveCategory();
                                        category.setCategory_name(catModel.getCategory_name());
                                        category.stream_type = catModel.getStream_type();
                                        ArrayList<MDLIveTv> liveChannels = new ArrayList<>();
                                        ArrayList<MDMovies> movies = new ArrayList<>();
                                        ArrayList<MDSeries> seriesItems = new ArrayList<>();
                                        for (M3UItem item : m3UPlaylist.getPlaylistItems()) {
                                            if (item.getCategory().equals(catModel.category_name)) {
                                                // Ids use the same concatenation as type 0, with
                                                // counters shared by all categories.
                                                int streamID = Integer.parseInt(idPrefix + "" + liveStreamId);
                                                allChannels.add(new MDLIveTv(item.getItemName(), item.getStreamType(), item.getItemIcon(), item.getItemUrl(), streamID));
                                                // Again the live check uses the item's type, while
                                                // movie and series use the category's type.
                                                if (item.getStreamType().equals("live")) {
                                                    liveChannels.add(new MDLIveTv(item.getItemName(), item.getStreamType(), item.getItemIcon(), item.getItemUrl(), streamID));
                                                    liveStreamId++;
                                                } else if (catModel.getStream_type().equals("movie")) {
                                                    streamID = Integer.parseInt(idPrefix + "" + movieStreamId);
                                                    movieStreamId++;
                                                    movies.add(new MDMovies(item.getItemName(), item.getStreamType(),
                                                            item.getItemIcon(), item.getItemUrl(), streamID));

                                                } else if (catModel.getStream_type().equals("series")) {
                                                    streamID = Integer.parseInt(idPrefix + "" + seriesStreamId);
                                                    seriesStreamId++;
                                                    seriesItems.add(new MDSeries(item.getItemName(), item.getStreamType(), item.getItemIcon(), item.getItemUrl(), streamID,
                                                            item.getSeasonName(), item.getSeriesEpisodeCount(),
                                                            item.getSeriesEpisodesList()));
                                                }
                                            }
                                        }
                                        // Categories whose first-seen type is not live, movie or
                                        // series are left out.
                                        if (catModel.getStream_type().equals("live"))
                                            AppConstants.liveCategories.add(new CombineModel_Live(category, liveChannels));
                                        else if (catModel.getStream_type().equals("movie"))
                                            AppConstants.movieCategories.add(new CombineModel_Movies(new MDFilmCategory(category.getCategory_name(), category.getStream_type()), movies));
                                        else if (catModel.getStream_type().equals("series")) {
                                            AppConstants.seriesCategories.add(new CombineModel_Series(new MDFilmCategory(category.getCategory_name(), category.getStream_type()), seriesItems));
                                        }
                                    }
                                    AppConstants.combinedLive = AppConstants.liveCategories;
                                    AppConstants.combinedMovies = AppConstants.movieCategories;
                                    AppConstants.combinedSeries = AppConstants.seriesCategories;
                                    // This matches case 0 except that it clears playlistLoadPending
                                    // instead of finishing the activity.
                                    mainActivity.playlistLoadPending = false;
                                    Log.d("TAG", "filterGeneralFile: " + categories.size() + " channel" + allChannels.size());
                                    Log.d("TAG", "filterGeneralFile: " + "live_listCatChannel:" + AppConstants.liveCategories.size() + " movies_listCatChannel:" + AppConstants.movieCategories.size() + " series_listCatChannel:" + AppConstants.seriesCategories.size());
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("TAG", "filterGeneralFile: " + e.getMessage());
                    }
                    // Posted on every outcome (success, empty file or exception), with 24 in place
                    // of type 0's 21.
                    mainActivity.runOnUiThread(new UiAction(mainActivity, 24));
                }
                break;
        }
    }
}
