/*
 * Handles clicks on the live TV list screen, where kind selects the control: 0 stops playback and
 * closes the screen, 1 shows the current playlist's favourites, 2 toggles full-screen playback, 3
 * shows all channels, 4 opens the search dialog, and any other value toggles the selected channel
 * as a favourite. The favourite toggle reads the selected channel from AppConstants.liveChannels
 * at selectedIndex, and kind 1 replaces that list with the favourites. Favourites are stored in a
 * Room database per playlist id, and each delete or insert runs inside its own transaction.
 */
package com.cz.RDTV.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.RDTV.Dailog.SearchDialogFragment;
import com.cz.RDTV.Model.M3U.CombineModel_Live;
import com.cz.RDTV.Model.MDLIveTv;
import com.cz.RDTV.R;
import com.cz.RDTV.RoomDatabse.RoomDB;
import com.cz.RDTV.Utlis.AppConstants;
import com.cz.RDTV.Utlis.SettingsHelper;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.ArrayList;
import java.util.Iterator;

import dao.LiveTvDeleteStatement;
import dao.LiveTvInsertAdapter;
import dao.MovieDatabase;
import com.google.android.exoplayer2.ExoPlayer;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LiveTvClickListener implements View.OnClickListener {
    /**
     * Selects which control this listener serves; onClick switches on it.
     */
    public final int kind;
    public final LiveTvListActivity activity;

    public LiveTvClickListener(LiveTvListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                LiveTvListActivity liveActivity = this.activity;
                // Playback is halted and the controller hidden before finish; when no player
                // exists, the screen closes directly.
                if (liveActivity.player != null) {
                    ExoPlayer player = liveActivity.player;
                    player.setPlayWhenReady(false);
                    ExoPlayer releasedPlayer = liveActivity.player;
                    releasedPlayer.stop();
                    ((PlayerView) liveActivity.binding.playerView).hideController();
                }

                liveActivity.finish();
                return;
            }
            case 1: {
                LiveTvListActivity liveActivity = this.activity;
                MovieDatabase liveDao = liveActivity.roomDb.getDao();
                // Favourites are looked up by the playlist id from settings, so each playlist
                // keeps its own set.
                int playListId = SettingsHelper.getPlayListId(liveActivity.activity);
                ArrayList favourites = liveDao.getFavourites(playListId);
                // The favourites become the global channel list, so selectedIndex and the
                // favourite toggle below refer to this list afterward.
                AppConstants.liveChannels = favourites;
                liveActivity.showLiveList(favourites, true);
                return;
            }
            case 2: {
                LiveTvListActivity liveActivity = this.activity;
                // Entering full screen hides the category, list and details panels, shows the
                // full-screen panel and posts a UiAction to run after 5000 ms.
                if (!liveActivity.isFullscreen) {
                    liveActivity.binding.categoryPanel.setVisibility(View.GONE);
                    ((FrameLayout) liveActivity.binding.listContainer).setVisibility(View.GONE);
                    liveActivity.binding.detailsPanel.setVisibility(View.GONE);
                    liveActivity.binding.fullscreenPanel.setVisibility(View.VISIBLE);
                    (new Handler()).postDelayed(new tasks.UiAction(this, 23), 5000L);
                    liveActivity.isFullscreen = true;
                } else {
                    // Leaving full screen restores the panels and hides the player controls.
                    liveActivity.binding.categoryPanel.setVisibility(View.VISIBLE);
                    ((FrameLayout) liveActivity.binding.listContainer).setVisibility(View.VISIBLE);
                    liveActivity.binding.detailsPanel.setVisibility(View.VISIBLE);
                    liveActivity.binding.fullscreenPanel.setVisibility(View.GONE);
                    ((PlayerView) liveActivity.binding.playerView).hideController();
                    liveActivity.isFullscreen = false;
                    // Scroll back to the selected channel and focus it
                    ((RecyclerView) liveActivity.binding.channelRecycler).scrollToPosition(liveActivity.selectedIndex);
                    // The view holder is null when the row is not laid out yet right after
                    // scrolling, and then no focus is requested.
                    RecyclerView.ViewHolder viewHolder = ((RecyclerView) liveActivity.binding.channelRecycler).findViewHolderForAdapterPosition(liveActivity.selectedIndex);
                    if (viewHolder != null) {
                        viewHolder.itemView.requestFocus();
                    }
                }
                return;
            }
            case 3: {
                LiveTvListActivity liveActivity = this.activity;
                // In combined mode, the channels of every CombineModel_Live entry are flattened
                // into one list; with no combined data, the loader is only shown and hidden.
                if (liveActivity.isCombinedMode) {
                    liveActivity.showLoadingDialog();
                    if (AppConstants.combinedLive != null && AppConstants.combinedLive.size() != 0) {
                        ArrayList channels = new ArrayList();
                        Iterator iterator = AppConstants.combinedLive.iterator();

                        while (iterator.hasNext()) {
                            CombineModel_Live combined = (CombineModel_Live) iterator.next();
                            channels.addAll(combined.getMdlIveTv());
                        }

                        liveActivity.showLiveList(channels, true);
                        liveActivity.hideLoadingDialog();
                    } else {
                        liveActivity.hideLoadingDialog();
                    }
                } else {
                    if (liveActivity.searchPending) {
                        liveActivity.searchPending = false;
                    }

                    // Outside combined mode, category id "0" is requested with the flag true,
                    // while LiveTvCallbacks passes false when loading a real category.
                    liveActivity.showLoadingDialog();
                    liveActivity.loadChannels("0", true);
                }

                // searchPending is cleared on both paths once all channels are requested.
                liveActivity.searchPending = false;
                return;
            }
            case 4: {
                LiveTvListActivity liveActivity = this.activity;
                liveActivity.disableFocus();
                // The search dialog is created with param1 "showSearchDialog" and an empty param2,
                // and placed in the dialog container under the same tag.
                androidx.fragment.app.Fragment searchDialog = new SearchDialogFragment();
                Bundle arguments = new Bundle();
                arguments.putString("param1", "showSearchDialog");
                arguments.putString("param2", "");
                searchDialog.setArguments(arguments);
                liveActivity.loadingDialog = searchDialog;
                androidx.fragment.app.FragmentManager fragmentManager = liveActivity.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(liveActivity.binding.dialogContainer.getId(), liveActivity.loadingDialog, "showSearchDialog");
                transaction.commitAllowingStateLoss();
                // searchPending is set after the commit and cleared by the all-channels and
                // add-favourite paths.
                liveActivity.searchPending = true;
                return;
            }
            default: {
                LiveTvListActivity liveActivity = this.activity;
                // A selectedIndex of -1 means no channel is selected, and only a toast is shown.
                if (liveActivity.selectedIndex != -1) {
                    // Toggle whether the selected channel is stored for the current playlist
                    liveActivity.favouriteChannels = liveActivity.roomDb.getDao().getFavourites(SettingsHelper.getPlayListId(liveActivity.activity));
                    liveActivity.inFavourites = false;
                    // inFavourites marks the channel as found among the favourites and is reset after
                    // the delete, so it holds its value only during this toggle.
                    Iterator iterator = liveActivity.favouriteChannels.iterator();

                    MDLIveTv channel;
                    while (iterator.hasNext()) {
                        channel = (MDLIveTv) iterator.next();
                        // Channels match by stream_id alone: a selected channel with stream_id 42
                        // is a favourite if any stored row has 42.
                        if (((MDLIveTv) AppConstants.liveChannels.get(liveActivity.selectedIndex)).stream_id == channel.stream_id) {
                            liveActivity.inFavourites = true;
                            break;
                        }
                    }

                    // If the channel is found, the button switches to the off drawable and the row
                    // is deleted; if not, the button switches to the on drawable and the channel
                    // is inserted.
                    if (liveActivity.inFavourites) {
                        liveActivity.binding.favouriteButton.setBackgroundResource(R.drawable.ic_fav_live_off);
                        liveActivity.binding.favouriteButton.setPressed(false);
                        liveActivity.binding.favouriteButton.setSelected(false);
                        MovieDatabase liveDao = liveActivity.roomDb.getDao();
                        int streamId = ((MDLIveTv) AppConstants.liveChannels.get(liveActivity.selectedIndex)).stream_id;
                        RoomDB database = (RoomDB) liveDao.database;
                        // Room's guard, which throws when a suspending transaction is active, runs
                        // before the blocking transaction begins.
                        database.assertNotSuspendingTransaction();
                        SharedSQLiteStatement deleteStatement = (LiveTvDeleteStatement) liveDao.deleteStatement;
                        // The shared delete statement is borrowed and takes the stream id as its
                        // only bound argument; it is released in the finally block so later
                        // deletes can reuse it.
                        SupportSQLiteStatement statement = deleteStatement.acquire();
                        statement.bindLong(1, streamId);
                        database.beginTransaction();

                        try {
                            statement.executeUpdateDelete();
                            // Marking success before endTransaction commits the delete; if
                            // executeUpdateDelete throws, endTransaction rolls it back.
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                            deleteStatement.release(statement);
                        }

                        liveActivity.inFavourites = false;
                    } else {
                        liveActivity.binding.favouriteButton.setBackgroundResource(R.drawable.ic_fav_live_on);
                        liveActivity.binding.favouriteButton.setPressed(true);
                        liveActivity.binding.favouriteButton.setSelected(true);
                        ((MDLIveTv) AppConstants.liveChannels.get(liveActivity.selectedIndex)).setPlayListId(SettingsHelper.getPlayListId(liveActivity.activity));
                        MovieDatabase liveDao = liveActivity.roomDb.getDao();
                        channel = (MDLIveTv) AppConstants.liveChannels.get(liveActivity.selectedIndex);
                        RoomDB database = (RoomDB) liveDao.database;
                        database.assertNotSuspendingTransaction();
                        database.beginTransaction();

                        try {
                            LiveTvInsertAdapter insertionAdapter = (LiveTvInsertAdapter) liveDao.insertionAdapter;
                            // The insert runs in its own transaction and is committed only if
                            // insert returns without throwing.
                            insertionAdapter.insert(channel);
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }

                        liveActivity.searchPending = false;
                        liveActivity.inFavourites = true;
                    }
                } else {
                    Toast.makeText(liveActivity.activity, "Please select a channel", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }
}
