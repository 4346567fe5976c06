/*
 * Holds the poster image, title and clickable container of a movie row; MovieGridAdapter mode 0
 * assigns all three after inflating item_movie.
 */
package app.browse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PosterViewHolder extends RecyclerView.ViewHolder {
    public ImageView posterView;
    public TextView titleView;
    public LinearLayout containerLayout;

    public PosterViewHolder(View itemView) {
        super(itemView);
    }
}
