package databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the playlist screen (layout activity_change_server). ChangeServerActivity finds
 * the views and stores them in these fields.
 */
public final class ActivityChangeServerBinding {
    // Opens the provider portal.
    public CardView portalButton;
    // Filters the playlist list.
    public EditText searchInput;
    public FrameLayout dialogContainer;
    public ImageView backButton;
    public ImageView backgroundImage;
    // Info block shown until the playlist list arrives.
    public LinearLayout sessionInfo;
    public RecyclerView serviceList;
    public TextView currentServiceText;
    public TextView macAddressText;

    /**
     * Fields start null and are not final; ChangeServerActivity assigns each one after finding it,
     * so reading a field before that assignment gives null.
     */
    public ActivityChangeServerBinding() {
    }
}
