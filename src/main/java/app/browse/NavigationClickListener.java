/*
 * Handles clicks for browse rows and the search dialog by switching on actionType: 0 plays an
 * episode, 1 opens movie details, 2 opens series details, and any other value runs a search. owner
 * and payload are plain Objects cast in each case. Each creator must therefore pass the matching
 * pair (EpisodeAdapter with MDEpisode, MovieGridAdapter with MDMovies or MDSeries,
 * SearchDialogFragment with EditText), or the click throws ClassCastException.
 */
package app.browse;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cz.RDTV.Activity.FilmDetailActivity;
import com.cz.RDTV.Activity.SeriesDetailsActivity;
import com.cz.RDTV.Activity.VideoPlayActivity;
import com.cz.RDTV.Dailog.SearchDialogFragment;
import com.cz.RDTV.Model.MDEpisode;
import com.cz.RDTV.Model.MDMovies;
import com.cz.RDTV.Model.MDSeries;

public final class NavigationClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object owner;
    public final Object payload;

    public NavigationClickListener(int actionType, Object owner, Object payload) {
        this.actionType = actionType;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        switch (actionType) {
            case 0: {
                EpisodeAdapter adapter = (EpisodeAdapter) owner;
                MDEpisode episode = (MDEpisode) payload;

                Intent intent = new Intent(adapter.context, VideoPlayActivity.class);
                // The extension gets a leading dot, e.g. "mkv" becomes ".mkv"; string
                // concatenation turns a null value into the text "null".
                intent.putExtra("extension", "." + episode.container_extension);
                // The id is sent twice: under streamId as-is and under stream_id as a string.
                intent.putExtra("streamId", episode.id);
                intent.putExtra("stream_id", "" + episode.id);
                intent.putExtra("videoType", "series");
                intent.putExtra("direct_source", "" + episode.direct_source);
                // FLAG_ACTIVITY_NEW_TASK is needed when starting an activity from a context that
                // is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                adapter.context.startActivity(intent);
                break;
            }

            case 1: {
                // Cases 1 and 2 open movie or series details, and both pass the adapter's isGeneralPlaylist as
                // playerListType.
                MovieGridAdapter adapter = (MovieGridAdapter) owner;
                MDMovies movie = (MDMovies) payload;

                Intent intent = new Intent(adapter.context, FilmDetailActivity.class);
                // Passing the movie as an extra requires MDMovies to be Parcelable or
                // Serializable; it is stored under the key data.
                intent.putExtra("data", movie);
                intent.putExtra("playerListType", adapter.isGeneralPlaylist);
                adapter.context.startActivity(intent);
                break;
            }

            case 2: {
                MovieGridAdapter adapter = (MovieGridAdapter) owner;
                MDSeries series = (MDSeries) payload;

                Intent intent = new Intent(adapter.context, SeriesDetailsActivity.class);
                intent.putExtra("data", series);
                intent.putExtra("playerListType", adapter.isGeneralPlaylist);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                adapter.context.startActivity(intent);
                break;
            }

            default: {
                SearchDialogFragment fragment = (SearchDialogFragment) owner;
                EditText searchBox = (EditText) payload;

                // Only non-empty text reaches performSearch; an empty box does nothing.
                if (!searchBox.getText().toString().equalsIgnoreCase("") &&
                    !searchBox.getText().toString().equalsIgnoreCase(null)) {
                    fragment.host.performSearch(searchBox.getText().toString());
                }
                break;
            }
        }
    }
}
