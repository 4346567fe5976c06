/*
 * A fragment that lets the user check or uncheck categories in one of three lists, chosen by the
 * listType argument. onCreate stores that argument in type, and onViewCreated loads the matching
 * saved name list into itemList through PrefsCallback. It then builds a CategoryAdapter2 over the
 * category set from AppConstants and passes that same list as the adapter's selectedNames. Edits
 * made through CategoryToggleListener therefore change the list the adapter reads and save it
 * again. The panel is sized to 80% of the screen and centred over a background image taken from
 * the saved theme or the server settings.
 */
package com.cz.RDTV.Dailog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cz.RDTV.PrefsCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.browse.CategoryAdapter2;

import com.cz.RDTV.Activity.MultiClickListener;
import com.cz.RDTV.Model.response.CustomBaseUrlResponse;
import com.cz.RDTV.Model.response.HomepageIcon;
import com.cz.RDTV.R;
import com.cz.RDTV.Utlis.AppConstants;
import com.cz.RDTV.Utlis.ResultCallback;
import com.cz.RDTV.Utlis.SettingsHelper;
import com.google.gson.Gson;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class FilterListDialogFragment extends androidx.fragment.app.Fragment {
    /**
     * Only the adapter for the list named by type is ever assigned; the other two stay null.
     */
    public CategoryAdapter2 filmsAdapter;
    public PrefsCallback prefs;
    public RecyclerView recyclerView;
    public CategoryAdapter2 seriesAdapter;
    public String type;
    /**
     * Holds the saved names for the current list. It is shared with the adapter's selectedNames
     * and edited in place by CategoryToggleListener.
     */
    public ArrayList itemList;
    public CategoryAdapter2 liveAdapter;
    /**
     * Set in onAttach when the activity implements ResultCallback, otherwise null.
     */
    public ResultCallback host;

    /**
     * listType must be "liveList", "filmsList" or "seriesList" for onViewCreated to build a list.
     * Any other value leaves the RecyclerView without an adapter.
     */
    public static FilterListDialogFragment newInstance(String listType) {
        FilterListDialogFragment filterListDialogFragment = new FilterListDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param1", listType);
        bundle.putString("param2", "");
        filterListDialogFragment.setArguments(bundle);
        return filterListDialogFragment;
    }

    @Override
    public final void onAttach(android.content.Context context) {
        super.onAttach(context);
        if (getActivity() instanceof ResultCallback) {
            this.host = (ResultCallback) getActivity();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            this.type = getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.dialog_filter_list, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.requestFocus();
        // Example: on a 1920x1080 screen the panel is 1536x864 pixels, because the product is
        // truncated by the int cast.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8d);
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.8d);
        View touchArea = view.findViewById(R.id.dialog_root);
        View content = view.findViewById(R.id.dialog_content);
        this.recyclerView = view.findViewById(R.id.rv_filter_list);
        this.prefs = new PrefsCallback(getActivity());
        ImageView background = view.findViewById(R.id.iv_background);
        ImageView closeButton = view.findViewById(R.id.btn_close);
        String backgroundUrl = "";
        // Gson returns null for a null JSON string, so a missing preference leads to the guarded
        // branch below being skipped.
        CustomBaseUrlResponse customBaseUrlResponse = (CustomBaseUrlResponse) new Gson().fromJson(SettingsHelper.getStringPref(getActivity(), AppConstants.KEY_BASE_URL_RESPONSE), new FilterListBaseUrlTypeToken().getType());
        if (customBaseUrlResponse != null && customBaseUrlResponse.getUserdetails() != null && customBaseUrlResponse.getUserdetails().getHomepageIcons() != null && customBaseUrlResponse.getUserdetails().getHomepageIcons().size() != 0) {
            HomepageIcon homepageIcon = (HomepageIcon) customBaseUrlResponse.getUserdetails().getHomepageIcons().get(0);
            if (homepageIcon != null) {
                // The first homepage icon's background path is joined to the base url with a "/".
                backgroundUrl = customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getBgImg();
            }
        }
        // A saved CURRENT_THEME takes priority. The server background is only the default when no
        // theme is stored.
        String theme = SettingsHelper.getStringPrefOrDefault(getContext(), "CURRENT_THEME", backgroundUrl);
        // bg_default is shown while the image loads and also if the load fails.
        Glide.with(getActivity()).load(theme).placeholder(R.drawable.bg_default).error(R.drawable.bg_default).into(background);
        touchArea.setOnTouchListener(new ConsumeTouchListener(3));
        // type is read from arguments in onCreate(); a fragment created without arguments leaves it null
        // and this call throws.
        if (this.type.equals("liveList")) {
            this.itemList = this.prefs.getList("liveList");
            ArrayList categories = AppConstants.liveCategories;
            ArrayList hiddenNames = this.itemList;
            CategoryAdapter2 liveCategoryAdapter = new CategoryAdapter2(1);
            liveCategoryAdapter.previousHolder = null;
            liveCategoryAdapter.previousPosition = 0;
            liveCategoryAdapter.focusedPosition = 0;
            liveCategoryAdapter.items = categories;
            liveCategoryAdapter.selectedNames = hiddenNames;
            this.liveAdapter = liveCategoryAdapter;
            this.recyclerView.setAdapter(liveCategoryAdapter);
            RecyclerView recyclerView = this.recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // This list's host is a PrefsCallback built with this fragment and 9, not a
            // CategoryToggleListener, so its toggles do not pass through the code that saves
            // filmsList or seriesHideList.
            this.liveAdapter.host = new PrefsCallback(this, 9);
        } else if (this.type.equals("filmsList")) {
            this.itemList = this.prefs.getList("filmsList");
            ArrayList filmCategories = AppConstants.movieCategories;
            ArrayList hiddenFilms = this.itemList;
            CategoryAdapter2 filmsCategoryAdapter = new CategoryAdapter2(0);
            filmsCategoryAdapter.previousHolder = null;
            filmsCategoryAdapter.previousPosition = 0;
            filmsCategoryAdapter.focusedPosition = 0;
            filmsCategoryAdapter.items = filmCategories;
            filmsCategoryAdapter.selectedNames = hiddenFilms;
            this.filmsAdapter = filmsCategoryAdapter;
            this.recyclerView.setAdapter(filmsCategoryAdapter);
            RecyclerView filmsRecyclerView = this.recyclerView;
            filmsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // Mode 1 falls into CategoryToggleListener's default branch, which saves under
            // "filmsList".
            this.filmsAdapter.host = new CategoryToggleListener(this, 1);
        } else if (this.type.equals("seriesList")) {
            // The series list is loaded from and saved under "seriesHideList", not under the type
            // value "seriesList".
            this.itemList = this.prefs.getList("seriesHideList");
            ArrayList seriesCategories = AppConstants.seriesCategories;
            ArrayList hiddenSeries = this.itemList;
            CategoryAdapter2 seriesCategoryAdapter = new CategoryAdapter2(2);
            seriesCategoryAdapter.previousHolder = null;
            seriesCategoryAdapter.previousPosition = 0;
            seriesCategoryAdapter.focusedPosition = 0;
            seriesCategoryAdapter.items = seriesCategories;
            seriesCategoryAdapter.selectedNames = hiddenSeries;
            this.seriesAdapter = seriesCategoryAdapter;
            this.recyclerView.setAdapter(seriesCategoryAdapter);
            RecyclerView seriesRecyclerView = this.recyclerView;
            seriesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // Mode 0 makes CategoryToggleListener save under "seriesHideList", matching the key
            // loaded above.
            this.seriesAdapter.host = new CategoryToggleListener(this, 0);
        }
        closeButton.setOnClickListener(new MultiClickListener(this, 1));
        // The content panel gets the 80% size and is centred, which requires dialog_content's
        // parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        content.setLayoutParams(layoutParams);
        // Focus goes to the list last, so it holds focus when the panel first shows.
        this.recyclerView.requestFocus();
    }
}
