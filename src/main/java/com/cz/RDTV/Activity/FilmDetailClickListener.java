/*
 * Handles clicks on the film detail screen by switching on the action code fixed at construction.
 * The favourite toggle reads and flips the activity's inPlaylist flag and writes through the Room
 * DAO, so the flag decides whether a click adds or deletes. Playback builds an Intent for
 * VideoPlayActivity, from the movie model in one case and from the raw movieDataJson in the other.
 */
package com.cz.RDTV.Activity;

import android.content.Intent;
import android.view.View;

import com.cz.RDTV.R;
import com.cz.RDTV.Utlis.SettingsHelper;

import org.json.JSONException;

/**
 * Click handler for the film detail screen; the action code fixed at construction picks the
 * behaviour: 0 toggles the favourite, 1 closes, 2 plays from the movie model, anything else plays
 * from movieDataJson.
 */
public final class FilmDetailClickListener implements View.OnClickListener {

    public final FilmDetailActivity activity;
    public final int action;

    public FilmDetailClickListener(FilmDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                FilmDetailActivity filmDetailActivity = activity;
                // The playlist field is reloaded for the id stored under "playListId" (0 when
                // unset), but the add-or-remove choice below uses only inPlaylist, not this list.
                filmDetailActivity.playlist = filmDetailActivity.roomDb.getDao().getPlaylistMovies(SettingsHelper.getPrefs(filmDetailActivity).getInt("playListId", 0));

                // Because only inPlaylist is consulted, it must agree with the database for clicks
                // to alternate between add and delete.
                if (!filmDetailActivity.inPlaylist) {
                    filmDetailActivity.roomDb.getDao().addMovieToList(filmDetailActivity.movie);
                    //Fill heart button
                    filmDetailActivity.binding.favoriteButton.setBackgroundResource(R.drawable.ic_heart_fill_shape);
                    filmDetailActivity.binding.favoriteButton.setPressed(true);
                    filmDetailActivity.binding.favoriteButton.setSelected(true);
                    filmDetailActivity.inPlaylist = true;

                } else {

                    //Transparent heart button
                    filmDetailActivity.binding.favoriteButton.setBackgroundResource(R.drawable.ic_heart_transparent_shape);
                    filmDetailActivity.binding.favoriteButton.setPressed(false);
                    filmDetailActivity.binding.favoriteButton.setSelected(false);
                    // Removal is keyed by stream_id alone, while the add above passes the whole
                    // movie object.
                    filmDetailActivity.roomDb.getDao().deleteMovieFromList(filmDetailActivity.movie.stream_id);
                    filmDetailActivity.inPlaylist = false;
                }
                break;
            case 1:
                activity.finish();
                break;
            case 2:
                try {
                    Intent intent = new Intent(activity, VideoPlayActivity.class);
                    // Concatenating with "" makes both extras Strings, and a null field arrives as
                    // the text "null". The default branch below sends stream_id as an int instead.
                    intent.putExtra("direct_source", "" + activity.movie.direct_source);
                    intent.putExtra("stream_id", "" + activity.movie.stream_id);
                    intent.putExtra("videoType", "movie");
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                Intent intent = new Intent(activity, VideoPlayActivity.class);
                try {
                    // The cleaned container_extension gets a leading dot, so "mkv" is sent as
                    // ".mkv" when cleanText leaves it unchanged.
                    intent.putExtra("extension", ".".concat(activity.textCleaner.cleanText(activity.movieDataJson.getString("container_extension"))));
                    // A blank or whitespace-only direct_source is sent as an empty string and is
                    // not passed through textCleaner.
                    if (activity.movieDataJson.getString("direct_source").trim().equalsIgnoreCase("")) {
                        intent.putExtra("direct_source", "");
                    } else intent.putExtra("direct_source", activity.textCleaner.cleanText(activity.movieDataJson.getString("direct_source")));
                    // getInt throws JSONException when stream_id is missing or not numeric, and
                    // the catch then skips startActivity.
                    intent.putExtra("stream_id", activity.movieDataJson.getInt("stream_id"));
                    intent.putExtra("videoType", "movie");
                    activity.startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
