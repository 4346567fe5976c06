/*
 * Handles clicks on the films screen by switching on an action code. Code 0 replaces the grid with
 * the movies of the saved playlist and sets isFiltered, code 1 closes the screen, and any other
 * code resets the grid. The reset depends on two activity flags: isGeneralPlaylist selects
 * flattening every AppConstants.combinedMovies entry into one list, and otherwise isFiltered, set
 * by code 0, decides whether category "0" is reloaded.
 */
package com.cz.RDTV.Activity;

import android.view.View;

import com.cz.RDTV.Model.M3U.CombineModel_Movies;
import com.cz.RDTV.Utlis.AppConstants;
import com.cz.RDTV.Utlis.SettingsHelper;

import java.util.ArrayList;

public final class FilmsClickListener implements View.OnClickListener {

    public final FilmsActivity activity;
    public final int action;

    public FilmsClickListener(FilmsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                FilmsActivity filmsActivity = activity;
                // clear() empties the list object held before the DAO call, and the field then
                // points at the new list the DAO returns.
                filmsActivity.movies.clear();

                // Get playlist movies
                final int playlistId = SettingsHelper.getPrefs(filmsActivity).getInt("playListId", 0);

                filmsActivity.movies = filmsActivity.roomDb.getDao().getPlaylistMovies(playlistId);

                // Send data to adapter
                filmsActivity.showMovies(filmsActivity.movies, true);

                // Mark the list as filtered by playlist
                filmsActivity.isFiltered = true;
                break;
            case 1:
                activity.finish();
                break;
            default:
                final FilmsActivity childActivity = activity;
                if (childActivity.isGeneralPlaylist) {
                    childActivity.showLoading();
                    // Movies are appended in the order of the combined entries, so two entries
                    // holding 3 and 5 movies give one list of 8.
                    ArrayList generalMoviesList = new ArrayList<>();
                    // With no combined movies the loader is hidden again and nothing changes.
                    if (AppConstants.combinedMovies != null && AppConstants.combinedMovies.size() != 0) {
                        for (CombineModel_Movies movies : (ArrayList<CombineModel_Movies>) AppConstants.combinedMovies) {
                            generalMoviesList.addAll(movies.getMoviesList());
                        }
                        childActivity.showMovies(generalMoviesList, true);
                        childActivity.hideLoading();
                    } else {
                        childActivity.hideLoading();
                    }
                } else {
                    // Reload all categories only while the playlist filter is active
                    if (childActivity.isFiltered) {
                        // Load categories
                        childActivity.showLoading();
                        // The loader shown above is left for the category load to hide. The title
                        // goes back to its prompt because the grid no longer reflects a chosen
                        // category.
                        childActivity.loadMoviesByCategory("0", true);
                        childActivity.binding.categoryTitle.setText("Select a Category");
                    }
                }
                break;
        }
    }
}
