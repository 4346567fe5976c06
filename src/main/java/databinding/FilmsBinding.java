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
 * View binding of the two browse screens: the films screen inflates activity_films through
 * inflate(), the series screen finds the views of activity_series itself and passes them in id
 * order. Both layouts hold the same ids.
 */
public final class FilmsBinding {
    public final FrameLayout rootView;
    public final EditText searchInput;
    public final FrameLayout dialogContainer;
    // Back arrow: closes the screen.
    public final ImageView searchIcon;
    public final ImageView backgroundImage;
    // Shows the favourites of the playlist.
    public final LinearLayout filterLayout;
    public final RecyclerView categoryList;
    public final RecyclerView movieGrid;
    // Shows every item again.
    public final TextView allButton;
    public final TextView categoryTitle;

    public FilmsBinding(FrameLayout rootView, EditText searchInput, FrameLayout dialogContainer, ImageView searchIcon,
            ImageView backgroundImage, LinearLayout filterLayout, RecyclerView categoryList, RecyclerView movieGrid,
            TextView allButton, TextView categoryTitle) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.dialogContainer = dialogContainer;
        this.searchIcon = searchIcon;
        this.backgroundImage = backgroundImage;
        this.filterLayout = filterLayout;
        this.categoryList = categoryList;
        this.movieGrid = movieGrid;
        this.allButton = allButton;
        this.categoryTitle = categoryTitle;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static FilmsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FilmsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_films, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FilmsBinding bind(View root) {
        return new FilmsBinding((FrameLayout) root,
                (EditText) find(root, R.id.et_search),
                (FrameLayout) find(root, R.id.fl_dialog_container),
                (ImageView) find(root, R.id.iv_back),
                (ImageView) find(root, R.id.iv_background),
                (LinearLayout) find(root, R.id.ll_action),
                (RecyclerView) find(root, R.id.rv_categories),
                (RecyclerView) find(root, R.id.rv_grid),
                (TextView) find(root, R.id.tv_all),
                (TextView) find(root, R.id.tv_name));
    }

    // Like a generated binding, a view the layout lacks fails at once with its resource name.
    private static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
