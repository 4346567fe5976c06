package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.RDTV.R;

/**
 * View binding of the two browse screens. The films screen inflates activity_films through
 * inflate() and reads its views under the films names; the series screen finds the views of
 * activity_series itself, passes them to the public constructor in id order and reads them under
 * the series names. An instance holds the views of one layout; the other layout's fields are null.
 */
public final class FilmsBinding {
    // Both screens.
    public final FrameLayout rootView;
    public final ImageView backgroundImage;
    // The name of the chosen category, or "Select a Category".
    public final TextView categoryTitle;

    // activity_films (FilmsActivity).
    public final EditText searchInput;
    public final FrameLayout dialogContainer;
    // Back arrow: closes the screen.
    public final ImageView backButton;
    // Shows the favourites of the playlist.
    public final LinearLayout favouritesButton;
    public final RecyclerView categoryList;
    public final RecyclerView movieGrid;
    // Shows every item again.
    public final TextView allButton;

    // activity_series (SeriesActivity).
    public final EditText searchEdit;
    public final FrameLayout loadingContainer;
    // Back arrow: closes the screen.
    public final ImageView seriesBackButton;
    // Shows the favourites of the playlist.
    public final LinearLayout seriesFavouritesButton;
    public final RecyclerView categoryRecycler;
    public final RecyclerView seriesRecycler;
    // Shows every series again.
    public final TextView allSeriesText;

    /** The views of activity_series, as SeriesActivity finds them. */
    public FilmsBinding(FrameLayout rootView, EditText searchEdit, FrameLayout loadingContainer, ImageView seriesBackButton,
            ImageView backgroundImage, LinearLayout seriesFavouritesButton, RecyclerView categoryRecycler, RecyclerView seriesRecycler,
            TextView allSeriesText, TextView titleText) {
        // The parameter order is the id order of activity_series. backgroundImage comes fifth and
        // the title last, unlike the films constructor. titleText lands in categoryTitle, the
        // field both screens share.
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.categoryTitle = titleText;
        // A series binding holds no films views. Reading any of these from SeriesActivity gives
        // null, not an exception.
        this.searchInput = null;
        this.dialogContainer = null;
        this.backButton = null;
        this.favouritesButton = null;
        this.categoryList = null;
        this.movieGrid = null;
        this.allButton = null;
        this.searchEdit = searchEdit;
        this.loadingContainer = loadingContainer;
        this.seriesBackButton = seriesBackButton;
        this.seriesFavouritesButton = seriesFavouritesButton;
        this.categoryRecycler = categoryRecycler;
        this.seriesRecycler = seriesRecycler;
        this.allSeriesText = allSeriesText;
    }

    /** The views of activity_films. */
    private FilmsBinding(FrameLayout rootView, ImageView backgroundImage, TextView categoryTitle, EditText searchInput,
            FrameLayout dialogContainer, ImageView backButton, LinearLayout favouritesButton, RecyclerView categoryList,
            RecyclerView movieGrid, TextView allButton) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.categoryTitle = categoryTitle;
        this.searchInput = searchInput;
        this.dialogContainer = dialogContainer;
        this.backButton = backButton;
        this.favouritesButton = favouritesButton;
        this.categoryList = categoryList;
        this.movieGrid = movieGrid;
        this.allButton = allButton;
        // Likewise, the series fields are null in a binding from inflate() or bind().
        this.searchEdit = null;
        this.loadingContainer = null;
        this.seriesBackButton = null;
        this.seriesFavouritesButton = null;
        this.categoryRecycler = null;
        this.seriesRecycler = null;
        this.allSeriesText = null;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static FilmsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FilmsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always activity_films. The series screen cannot get its binding through inflate() or
        // bind(), which look for the films ids.
        View root = inflater.inflate(R.layout.activity_films, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds an inflated activity_films. The views are looked up in id order. */
    public static FilmsBinding bind(View root) {
        // Each find throws on the first missing id, so the error names the first missing view in
        // this order.
        EditText searchInput = (EditText) find(root, R.id.et_search);
        FrameLayout dialogContainer = (FrameLayout) find(root, R.id.fl_dialog_container);
        ImageView backButton = (ImageView) find(root, R.id.iv_back);
        ImageView backgroundImage = (ImageView) find(root, R.id.iv_background);
        LinearLayout favouritesButton = (LinearLayout) find(root, R.id.ll_action);
        RecyclerView categoryList = (RecyclerView) find(root, R.id.rv_categories);
        RecyclerView movieGrid = (RecyclerView) find(root, R.id.rv_grid);
        TextView allButton = (TextView) find(root, R.id.tv_all);
        TextView categoryTitle = (TextView) find(root, R.id.tv_name);
        // The private constructor takes backgroundImage and categoryTitle right after the root,
        // not in lookup order. Match the arguments by name when adding a view.
        return new FilmsBinding((FrameLayout) root, backgroundImage, categoryTitle, searchInput, dialogContainer,
                backButton, favouritesButton, categoryList, movieGrid, allButton);
    }

    // Like a generated binding, a view the layout lacks fails at once with its resource name.
    private static View find(View root, int id) {
        View view = root.findViewById(id);
        // Thrown before any binding is built, so bind() returns a full films binding or nothing.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
