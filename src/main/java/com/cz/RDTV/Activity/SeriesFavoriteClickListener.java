package com.cz.RDTV.Activity;

import android.view.View;

import com.cz.RDTV.R;

/**
 * One listener class serves two buttons, chosen by kind: 0 toggles the favorite, any other value
 * closes the activity.
 */
public final class SeriesFavoriteClickListener implements View.OnClickListener {
    public final int kind;
    public final SeriesDetailsActivity activity;

    public SeriesFavoriteClickListener(SeriesDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        SeriesDetailsActivity seriesDetailsActivity = this.activity;
        switch (i) {
            case 0:
                // isFavorite is the only record of the current state, so the database call, the
                // button look and the flag must change together or the next click toggles the
                // wrong way.
                if (!seriesDetailsActivity.isFavorite) {
                    // Adds the whole series object, while removal below goes by series_id alone.
                    seriesDetailsActivity.roomDB.getDao().addSeries(seriesDetailsActivity.series);
                    // setPressed and setSelected are kept in step with the drawable.
                    seriesDetailsActivity.binding.favoriteButton.setBackgroundResource(R.drawable.ic_fav_on);
                    seriesDetailsActivity.binding.favoriteButton.setPressed(true);
                    seriesDetailsActivity.binding.favoriteButton.setSelected(true);
                    seriesDetailsActivity.isFavorite = true;
                    return;
                }
                seriesDetailsActivity.roomDB.getDao().removeSeries(seriesDetailsActivity.series.series_id);
                seriesDetailsActivity.binding.favoriteButton.setBackgroundResource(R.drawable.ic_fav_off);
                seriesDetailsActivity.binding.favoriteButton.setPressed(false);
                seriesDetailsActivity.binding.favoriteButton.setSelected(false);
                seriesDetailsActivity.isFavorite = false;
                return;
            default:
                seriesDetailsActivity.finish();
                return;
        }
    }
}
