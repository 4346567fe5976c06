/*
 * Handles clicks for the series screen, and the action code given at construction decides what a
 * click does: 0 reloads the grid from the Room database for the saved playlist, 1 closes the
 * activity, and any other value resets the grid. The listener works directly on the activity's
 * public fields (seriesList, hasSeriesFilter, isGeneralList, binding) and its helper methods, so
 * it shares all of that state with SeriesActivity.
 */
package com.cz.RDTV.Activity;

import android.view.View;

import com.cz.RDTV.Model.M3U.CombineModel_Series;
import com.cz.RDTV.Utlis.AppConstants;
import com.cz.RDTV.Utlis.SettingsHelper;

import java.util.ArrayList;

public final class SeriesActivityActionListener implements View.OnClickListener {
    /**
     * Action code. Only 0 and 1 are matched explicitly, and every other value falls through to the
     * reset branch.
     */
    public final int action;
    public final SeriesActivity activity;

    public SeriesActivityActionListener(SeriesActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        final SeriesActivity activity = this.activity;
        switch (i) {
            case 0:
                // The old list object is emptied before the field is pointed at the DAO result, so
                // any other holder of that same list sees it empty.
                activity.seriesList.clear();
                activity.seriesList = activity.roomDb.getDao().getSeriesByPlaylistId(SettingsHelper.getPlayListId(activity.getApplicationContext()));
                activity.setupSeriesGrid(activity.seriesList, true);
                // Set after the grid is rebuilt, so a later reset click on a non-general list
                // knows a filter is active and refetches.
                activity.hasSeriesFilter = true;
                return;
            case 1:
                activity.finish();
                return;
            default:
                // Non-general list: a reset only does work when a filter was applied; otherwise
                // the click is ignored and no dialog is shown.
                if (!activity.isGeneralList) {
                    if (!activity.hasSeriesFilter) {
                        return;
                    }
                    activity.showLoadingDialog();
                    // Refetches with category id "0" and the flag true, then resets the header
                    // text to the category prompt.
                    activity.fetchSeries("0", true);
                    activity.binding.categoryTitle.setText("Select a Category");
                    return;
                }
                activity.showLoadingDialog();
                // General list: the grid is rebuilt from the shared AppConstants.combinedSeries
                // groups. For example, two groups of 3 and 5 series give one grid of 8, in group
                // order.
                final ArrayList seriesGroups = AppConstants.combinedSeries;
                int index = 0;
                // A null or empty group list returns with the loading dialog hidden, just as the
                // non-empty path hides it.
                if (seriesGroups != null) {
                    if (seriesGroups.size() == 0) {
                        activity.hideLoadingDialog();
                        return;
                    }
                    // Flatten every group's series into one list
                    final ArrayList allSeries = new ArrayList();
                    while (index < AppConstants.combinedSeries.size()) {
                        allSeries.addAll(((CombineModel_Series) AppConstants.combinedSeries.get(index)).getSeriesList());
                        index++;
                    }
                    activity.setupSeriesGrid(allSeries, true);
                    activity.hideLoadingDialog();
                    return;
                }
                activity.hideLoadingDialog();
                return;
        }
    }
}
