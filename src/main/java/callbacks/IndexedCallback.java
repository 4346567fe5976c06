package callbacks;

import android.widget.Filter;

import androidx.recyclerview.widget.RecyclerView;

import app.browse.LiveTvAdapter;
import app.browse.MovieGridAdapter;
import app.browse.PlaylistAdapter;

import com.cz.RDTV.Model.MDLIveTv;
import com.cz.RDTV.Model.MDMovies;
import com.cz.RDTV.Model.MDSeries;
import com.cz.RDTV.Model.MDUserData;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Search filter of the browse lists. The case picks the adapter and the name that is matched:
 * 1 films grid (MovieGridAdapter, MDMovies.name), 2 live channels (LiveTvAdapter, MDLIveTv.name),
 * 3 ChangeServerActivity's playlists (PlaylistAdapter, MDUserData.playlistName), 4 series grid
 * (MovieGridAdapter, MDSeries.name). Matching ignores case and runs over the adapter's full copy;
 * the matches replace the shown list, so an empty query brings every item back.
 */
public final class IndexedCallback extends Filter {
    /**
     * The adapter's class must match kind (MovieGridAdapter for 1 and 4, LiveTvAdapter for 2,
     * PlaylistAdapter for 3), or the first filter run throws ClassCastException.
     */
    public final Object adapter;
    public final int kind;

    public IndexedCallback(Object adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    /**
     * The full list the adapter keeps next to the shown one.
     */
    private ArrayList allItems() {
        // Any kind other than 2 or 3 reads the grid adapter, which is why films and series share
        // one case.
        switch (kind) {
            case 2:
                return ((LiveTvAdapter) adapter).allItems;
            case 3:
                return ((PlaylistAdapter) adapter).allItems;
            default:
                return ((MovieGridAdapter) adapter).allItems;
        }
    }

    private String nameOf(Object item) {
        if (item == null) {
            return null;
        }
        // Any kind other than 1 to 3 reads items as MDSeries.
        switch (kind) {
            case 1:
                return ((MDMovies) item).name;
            case 2:
                return ((MDLIveTv) item).name;
            case 3:
                return ((MDUserData) item).playlistName;
            default:
                return ((MDSeries) item).name;
        }
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        ArrayList all = allItems();
        ArrayList matches = new ArrayList();
        // A null full list gives an empty result, which clears the shown list.
        if (all != null) {
            // A null query counts as empty and keeps every item. Both sides are lower-cased with
            // Locale.ROOT, so matching does not depend on the device language.
            String query = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT);
            for (Object item : all) {
                String name = nameOf(item);
                // An empty query keeps everything; otherwise the name must contain the text.
                if (query.isEmpty() || (name != null && name.toLowerCase(Locale.ROOT).contains(query))) {
                    matches.add(item);
                }
            }
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // performFiltering runs on the filter's worker thread and only reads the full copy. The
        // shown list is swapped here, on the UI thread.
        ArrayList shown = (ArrayList) results.values;
        switch (kind) {
            case 2:
                ((LiveTvAdapter) adapter).items = shown;
                break;
            case 3:
                ((PlaylistAdapter) adapter).items = shown;
                break;
            default:
                ((MovieGridAdapter) adapter).items = shown;
                break;
        }
        ((RecyclerView.Adapter) adapter).notifyDataSetChanged();
    }
}
