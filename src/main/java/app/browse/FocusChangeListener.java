/*
 * Highlights the list row that gains focus and clears the highlight of the row that had it before,
 * for six row kinds spread over four adapter classes. Each kind casts owner to its adapter and
 * holder to its row type, then updates three fields shared on that adapter: focusedPosition,
 * previousPosition and previousHolder. A row losing focus stores itself in previousHolder. A row
 * gaining focus shifts focusedPosition into previousPosition, resets the stored row's colours and
 * paints itself with #e8004d. The playlist, video source and theme kinds also compare their
 * position with the adapter's selectedPosition to show the chosen row's marker or radio check.
 */
package app.browse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    /**
     * 0 to 2 are CategoryAdapter2 rows with film, live and film grid holders; 3 is a playlist row,
     * 4 a video source and any other value a theme row. The owner and holder must match the kind
     * or the casts throw.
     */
    public final int kind;
    public final RecyclerView.Adapter owner;
    public final RecyclerView.ViewHolder holder;
    /**
     * Adapter position given when the listener was created; this is the value stored as
     * focusedPosition.
     */
    public final int position;

    public FocusChangeListener(RecyclerView.Adapter owner, RecyclerView.ViewHolder holder, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0:
                {
                    // Every kind logs each focus change at debug level under the tag TAG.
                    android.util.Log.d("TAG", "onFocusChange: " + hasFocus);
                    CategoryAdapter2 adapter = (CategoryAdapter2) owner;
                    FilmCategoryHolder holder = (FilmCategoryHolder) this.holder;
                    // previousHolder is only written on focus loss, so when a row gains focus it
                    // holds whichever row last lost focus, or null if none has yet.
                    if (hasFocus) {
                        // Example: focus moves from row 2 to row 5 and row 2's loss is reported
                        // first; row 2 becomes previousHolder, then row 5's gain sets
                        // previousPosition 2 and focusedPosition 5.
                        adapter.previousPosition = adapter.focusedPosition;
                        adapter.focusedPosition = position;
                    } else {
                        adapter.previousHolder = holder;
                    }
                    android.util.Log.d("TAG", "startFocusAnimation hasFocus:" + hasFocus + ", currentlyFocusedPos: " + adapter.focusedPosition + ", previouslyFocusedPos: " + adapter.previousPosition);
                    if (hasFocus) {
                        // previousHolder is cast to this kind's holder type, so one
                        // CategoryAdapter2 list must not mix rows of different kinds.
                        FilmCategoryHolder previous = (FilmCategoryHolder) adapter.previousHolder;
                        if (previous != null) {
                            // The old row loses its background and keeps white text, so only one
                            // row shows the fill.
                            previous.container.setBackground(null);
                            ((FilmCategoryHolder) adapter.previousHolder).titleView.setTextColor(android.graphics.Color.parseColor("#ffffff"));
                        }
                        // setBackgroundColor replaces any drawable background, so the focused row
                        // shows a flat #e8004d fill with white text.
                        holder.container.setBackgroundColor(android.graphics.Color.parseColor("#e8004d"));
                        holder.titleView.setTextColor(android.graphics.Color.parseColor("#ffffff"));
                    }
                    break;
                }
            case 1:
                {
                    android.util.Log.d("TAG", "onFocusChange: " + hasFocus);
                    // Same steps as kind 0, with LiveCategoryHolder rows.
                    CategoryAdapter2 adapter = (CategoryAdapter2) owner;
                    LiveCategoryHolder holder = (LiveCategoryHolder) this.holder;
                    if (hasFocus) {
                        adapter.previousPosition = adapter.focusedPosition;
                        adapter.focusedPosition = position;
                    } else {
                        adapter.previousHolder = holder;
                    }
                    android.util.Log.d("TAG", "startFocusAnimation hasFocus:" + hasFocus + ", currentlyFocusedPos: " + adapter.focusedPosition + ", previouslyFocusedPos: " + adapter.previousPosition);
                    if (hasFocus) {
                        LiveCategoryHolder previous = (LiveCategoryHolder) adapter.previousHolder;
                        if (previous != null) {
                            previous.container.setBackground(null);
                            ((LiveCategoryHolder) adapter.previousHolder).titleView.setTextColor(android.graphics.Color.parseColor("#ffffff"));
                        }
                        holder.container.setBackgroundColor(android.graphics.Color.parseColor("#e8004d"));
                        holder.titleView.setTextColor(android.graphics.Color.parseColor("#ffffff"));
                    }
                    break;
                }
            case 2:
                {
                    android.util.Log.d("TAG", "onFocusChange: " + hasFocus);
                    // Same steps again, with FilmCategoryGridHolder rows.
                    CategoryAdapter2 adapter = (CategoryAdapter2) owner;
                    FilmCategoryGridHolder holder = (FilmCategoryGridHolder) this.holder;
                    if (hasFocus) {
                        adapter.previousPosition = adapter.focusedPosition;
                        adapter.focusedPosition = position;
                    } else {
                        adapter.previousHolder = holder;
                    }
                    android.util.Log.d("TAG", "startFocusAnimation hasFocus:" + hasFocus + ", currentlyFocusedPos: " + adapter.focusedPosition + ", previouslyFocusedPos: " + adapter.previousPosition);
                    if (hasFocus) {
                        FilmCategoryGridHolder previous = (FilmCategoryGridHolder) adapter.previousHolder;
                        if (previous != null) {
                            previous.container.setBackground(null);
                            ((FilmCategoryGridHolder) adapter.previousHolder).titleView.setTextColor(android.graphics.Color.parseColor("#ffffff"));
                        }
                        holder.container.setBackgroundColor(android.graphics.Color.parseColor("#e8004d"));
                        holder.titleView.setTextColor(android.graphics.Color.parseColor("#ffffff"));
                    }
                    break;
                }
            case 3:
                {
                    android.util.Log.d("TAG", "onFocusChange: " + hasFocus);
                    PlaylistAdapter adapter = (PlaylistAdapter) owner;
                    PlaylistHolder holder = (PlaylistHolder) this.holder;
                    int position = this.position;
                    if (hasFocus) {
                        adapter.previousPosition = adapter.focusedPosition;
                        adapter.focusedPosition = position;
                    } else {
                        adapter.previousHolder = holder;
                    }
                    android.util.Log.d("TAG", "startFocusAnimation hasFocus:" + hasFocus + ", currentlyFocusedPos: " + adapter.focusedPosition + ", previouslyFocusedPos: " + adapter.previousPosition);
                    if (hasFocus) {
                        PlaylistHolder previous = adapter.previousHolder;
                        if (previous != null) {
                            // Playlist rows reset to a white overlay with black text instead of a
                            // cleared background.
                            previous.focusOverlay.setBackgroundColor(android.graphics.Color.parseColor("#ffffff"));
                            adapter.previousHolder.titleView.setTextColor(android.graphics.Color.parseColor("#000000"));
                        }
                        holder.focusOverlay.setBackgroundColor(android.graphics.Color.parseColor("#e8004d"));
                        holder.titleView.setTextColor(android.graphics.Color.parseColor("#ffffff"));
                        // A playlist row gets its click listener here, when it gains focus, so a
                        // row that has never taken focus has no click handler from this listener.
                        ItemClickListener listener = new ItemClickListener(adapter, position, 3);
                        holder.container.setOnClickListener(listener);
                    }
                    // Checked on both gain and loss, so the row chosen by click kind 3 shows its
                    // marker the next time focus touches it.
                    if (adapter.selectedPosition == position) {
                        holder.selectedMarker.setVisibility(View.VISIBLE);
                    }
                    break;
                }
            case 4:
                {
                    android.util.Log.d("TAG", "onFocusChange: " + hasFocus);
                    VideoSourceAdapter adapter = (VideoSourceAdapter) owner;
                    RadioHolder holder = (RadioHolder) this.holder;
                    int position = this.position;
                    if (hasFocus) {
                        adapter.previousPosition = adapter.focusedPosition;
                        adapter.focusedPosition = position;
                    } else {
                        adapter.previousHolder = holder;
                    }
                    android.util.Log.d("TAG", "startFocusAnimation hasFocus:" + hasFocus + ", currentlyFocusedPos: " + adapter.focusedPosition + ", previouslyFocusedPos: " + adapter.previousPosition);
                    if (hasFocus) {
                        // Video source rows have no text colour to reset; only the row background
                        // changes.
                        RadioHolder previous = adapter.previousHolder;
                        if (previous != null) {
                            previous.rowView.setBackground(null);
                        }
                        holder.rowView.setBackgroundColor(android.graphics.Color.parseColor("#e8004d"));
                        // A ClickForwarder of kind 1 becomes the row's click listener each time it
                        // gains focus.
                        ClickForwarder forwarder = new ClickForwarder(holder, 1);
                        holder.rowView.setOnClickListener(forwarder);
                    } else {
                        RadioHolder previous = adapter.previousHolder;
                        if (previous != null) {
                            previous.rowView.setBackground(null);
                        }
                        if (holder != null) {
                            holder.rowView.setBackground(null);
                        }
                    }
                    // Checks the radio button of the selected source but never unchecks it here.
                    if (adapter.selectedPosition == position) {
                        holder.radioButton.setChecked(true);
                    }
                    break;
                }
            // Any other kind is a theme row. Like kind 3, it only shows its indicator and never
            // hides it.
            default:
                {
                    android.util.Log.d("TAG", "onFocusChange: " + hasFocus);
                    ThemeAdapter adapter = (ThemeAdapter) owner;
                    ThemeViewHolder holder = (ThemeViewHolder) this.holder;
                    int position = this.position;
                    if (hasFocus) {
                        adapter.previousPosition = adapter.focusedPosition;
                        adapter.focusedPosition = position;
                    } else {
                        adapter.previousHolder = holder;
                    }
                    android.util.Log.d("TAG", "startFocusAnimation hasFocus:" + hasFocus + ", currentlyFocusedPos: " + adapter.focusedPosition + ", previouslyFocusedPos: " + adapter.previousPosition);
                    if (hasFocus) {
                        ThemeViewHolder previous = adapter.previousHolder;
                        if (previous != null) {
                            previous.itemLayout.setBackground(null);
                            adapter.previousHolder.nameView.setTextColor(android.graphics.Color.parseColor("#ffffff"));
                        }
                        // Theme rows use the same colours as the category kinds: cleared
                        // background and white text for the old row.
                        holder.itemLayout.setBackgroundColor(android.graphics.Color.parseColor("#e8004d"));
                        holder.nameView.setTextColor(android.graphics.Color.parseColor("#ffffff"));
                    }
                    if (adapter.selectedPosition == position) {
                        holder.selectedMarker.setVisibility(View.VISIBLE);
                        break;
                    }
                    break;
                }
        }
    }
}
