/*
 * Handles player-screen clicks by mode. Mode 0 leaves playback, mode 1 opens a subtitle picker,
 * and any other mode opens an audio-track picker. Both pickers walk the mapped track info of the
 * activity's track selector and collect one display name per track group of the wanted renderer
 * type, after a leading "Disable" entry. They then show the names in a dialog sized to 80% of the
 * screen. The chosen position sits in a one-element array shared by TrackItemClickCallback and
 * OptionClickListener, and Cancel uses DialogCancelListener. While no mapped track info exists,
 * the picker modes do nothing.
 */
package com.cz.RDTV.Activity;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.browse.VideoSourceAdapter;
import com.cz.RDTV.R;
import listeners.TrackItemClickCallback;

import java.util.ArrayList;
import java.util.Locale;

public final class TrackSelectionClickListener implements View.OnClickListener {
    public final int mode;
    public final VideoPlayActivity activity;

    public TrackSelectionClickListener(VideoPlayActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // The resume position is saved before the player is stopped and released, and the
                // activity finishes last.
                activity.saveResumePosition();
                activity.player.stop();
                activity.player.release();
                activity.finish();
                break;
            }
            case 1: {
                // subtitleNames and subtitleGroups are not index-aligned: names start with "Disable" at
                // index 0, so group k sits at name index k+1.
                ArrayList<String> subtitleNames = new ArrayList<>();
                ArrayList<TrackGroup> subtitleGroups = new ArrayList<>();
                subtitleNames.add("Disable");
                // The OK listener takes the groups' language codes, lined up with the names; the
                // null at index 0 stands for "Disable".
                ArrayList<String> subtitleLanguages = new ArrayList<>();
                subtitleLanguages.add(null);
                // Null until tracks are mapped; the whole branch is then skipped with no toast or
                // dialog.
                MappingTrackSelector.MappedTrackInfo currentMappedTrackInfo = activity.trackSelector.getCurrentMappedTrackInfo();
                if (currentMappedTrackInfo != null) {
                    for (int rendererIndex = 0; rendererIndex < currentMappedTrackInfo.getRendererCount(); ++rendererIndex) {
                        TrackGroupArray trackGroups = currentMappedTrackInfo.getTrackGroups(rendererIndex);
                        if (trackGroups.length != 0) {
                            int trackType = currentMappedTrackInfo.getRendererType(rendererIndex);
                            // Only text renderers contribute, and each of their track groups
                            // becomes one list entry.
                            if (trackType == C.TRACK_TYPE_TEXT) {
                                for (int groupIndex = 0; groupIndex < trackGroups.length; ++groupIndex) {
                                    TrackGroup trackGroup = trackGroups.get(groupIndex);
                                    String trackName = null;
                                    // trackName carries over from track to track within a group,
                                    // and the numbered fallback applies only while it is still
                                    // empty. A group of two tracks with no language or label
                                    // therefore gets "Subtitle 1": it is set at the first track
                                    // and kept at the second.
                                    for (int trackIndex = 0; trackIndex < trackGroup.length; ++trackIndex) {
                                        // Exceptions from reading a format or building the Locale
                                        // are swallowed, and trackName keeps its previous value.
                                        try {
                                            if (!TextUtils.isEmpty(trackGroup.getFormat(trackIndex).language)) {
                                                // getDisplayLanguage names the code in the device's
                                                // default locale; for example, "fr" gives "French"
                                                // on an English device.
                                                Locale locale = new Locale(trackGroup.getFormat(trackIndex).language.toString());
                                                trackName = locale.getDisplayLanguage();
                                            }
                                            if (!TextUtils.isEmpty(trackGroup.getFormat(trackIndex).label)) {
                                                trackName = trackName + " " + trackGroup.getFormat(trackIndex).label;
                                            }
                                        } catch (Exception unused) {
                                        }
                                        if (TextUtils.isEmpty(trackName)) {
                                            trackName = "Subtitle " + (trackIndex + 1);
                                        }
                                    }
                                    subtitleNames.add(trackName);
                                    // The language code of the group's last track is taken,
                                    // keeping this list one entry longer than the group list,
                                    // matching the names.
                                    subtitleLanguages.add(trackGroup.getFormat(trackGroup.length - 1).language);
                                    subtitleGroups.add(trackGroup);
                                }
                            }
                        }
                    }
                    if (subtitleNames.size() == 0) {
                        Toast.makeText(activity, "No Subtitle Found !", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // 80% of each screen dimension; for example, 1920x1080 gives a 1536x864
                    // dialog.
                    int dialogWidth = (int) ((double) activity.getResources().getDisplayMetrics().widthPixels * 0.8);
                    int dialogHeight = (int) ((double) activity.getResources().getDisplayMetrics().heightPixels * 0.8);
                    Dialog dialog = new Dialog(activity);
                    dialog.setContentView(R.layout.dialoge_videoplayer_select);
                    // A transparent window background lets the layout's own background show.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.getWindow().setLayout(dialogWidth, dialogHeight);
                    ImageView logo = (ImageView) dialog.findViewById(R.id.tikLogo);
                    TextView title = (TextView) dialog.findViewById(R.id.nameDialog);
                    RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recycler);
                    View cancel = dialog.findViewById(R.id.cancel);
                    View okButton = dialog.findViewById(R.id.okHere);
                    title.setText("Subtitle");
                    try {
                        // The logo shows the player's background image only when it is a
                        // BitmapDrawable. Otherwise the cast throws and the logo keeps its layout
                        // default.
                        Bitmap logoBitmap = ((BitmapDrawable) ((ImageView) activity.binding.backgroundImage).getDrawable()).getBitmap();
                        logo.setImageBitmap(logoBitmap);
                    } catch (Exception unused) {
                    }
                    // The starting highlight comes from subtitleIndex, which is reset to 0
                    // ("Disable") unless a subtitle was chosen. The one-element array lets the item
                    // callback and the OK listener share and update the chosen position.
                    if (!activity.subtitleChosen) {
                        activity.subtitleIndex = 0;
                    }
                    int[] adapterPosition = new int[]{activity.subtitleIndex};
                    // The subtitle callback gets the name list, while the OK listener gets the
                    // language codes. The audio branch passes the track groups instead, so the two
                    // branches are not interchangeable.
                    final VideoSourceAdapter adapter = new VideoSourceAdapter(activity, subtitleNames, adapterPosition[0], new TrackItemClickCallback(this, adapterPosition, dialog, subtitleNames, 10));
                    recyclerView.setAdapter(adapter);
                    recyclerView.requestFocus();
                    // Cancel closes the dialog without touching the activity's subtitle state.
                    cancel.setOnClickListener(new DialogCancelListener(dialog, 0));
                    okButton.setOnClickListener(new OptionClickListener(this, adapterPosition, dialog, subtitleLanguages, 0));
                    dialog.show();
                }
                break;
            }
            default: {
                ArrayList<String> audioTrackNames = new ArrayList<>();
                ArrayList<TrackGroup> audioTrackGroups = new ArrayList<>();
                // "Disable" sits at index 0, so audio group k appears at name index k+1, and a
                // size of 1 means no audio group was found.
                audioTrackNames.add("Disable");
                MappingTrackSelector.MappedTrackInfo currentMappedTrackInfo = activity.trackSelector.getCurrentMappedTrackInfo();
                if (currentMappedTrackInfo != null) {
                    for (int rendererIndex = 0; rendererIndex < currentMappedTrackInfo.getRendererCount(); ++rendererIndex) {
                        TrackGroupArray trackGroups = currentMappedTrackInfo.getTrackGroups(rendererIndex);
                        if (trackGroups.length != 0) {
                            int rendererType = currentMappedTrackInfo.getRendererType(rendererIndex);
                            // Only audio renderers are listed; text and video groups are skipped.
                            if (rendererType == C.TRACK_TYPE_AUDIO) {
                                for (int groupIndex = 0; groupIndex < trackGroups.length; ++groupIndex) {
                                    TrackGroup trackGroup = trackGroups.get(groupIndex);
                                    String trackName = null;
                                    for (int trackIndex = 0; trackIndex < trackGroup.length; ++trackIndex) {
                                        try {
                                            if (!TextUtils.isEmpty(trackGroup.getFormat(trackIndex).language)) {
                                                Locale locale = new Locale(trackGroup.getFormat(trackIndex).language.toString());
                                                trackName = locale.getDisplayLanguage();
                                            }
                                            if (!TextUtils.isEmpty(trackGroup.getFormat(trackIndex).label)) {
                                                trackName = trackName + " " + trackGroup.getFormat(trackIndex).label;
                                            }
                                        } catch (Exception unused) {
                                        }
                                        if (TextUtils.isEmpty(trackName)) {
                                            // Same naming rule as for subtitles, with "Audio Track
                                            // n" as the fallback.
                                            trackName = "Audio Track " + (trackIndex + 1);
                                        }
                                    }
                                    audioTrackNames.add(trackName);
                                    audioTrackGroups.add(trackGroup);
                                }
                            }
                        }
                    }
                    // Only the "Disable" entry exists, so a toast replaces the dialog.
                    if (audioTrackNames.size() == 1) {
                        Toast.makeText(activity, "No Any Other Audio Track Found", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    int dialogWidth = (int) ((double) activity.getResources().getDisplayMetrics().widthPixels * 0.8);
                    int dialogHeight = (int) ((double) activity.getResources().getDisplayMetrics().heightPixels * 0.8);
                    Dialog dialog = new Dialog(activity);
                    dialog.setContentView(R.layout.dialoge_videoplayer_select);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.getWindow().setLayout(dialogWidth, dialogHeight);
                    ImageView logo = (ImageView) dialog.findViewById(R.id.tikLogo);
                    TextView title = (TextView) dialog.findViewById(R.id.nameDialog);
                    RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recycler);
                    View cancel = dialog.findViewById(R.id.cancel);
                    View okButton = dialog.findViewById(R.id.okHere);
                    title.setText("Audio Track");
                    try {
                        Bitmap logoBitmap = ((BitmapDrawable) ((ImageView) activity.binding.backgroundImage).getDrawable()).getBitmap();
                        logo.setImageBitmap(logoBitmap);
                    } catch (Exception unused) {
                    }
                    // The selection position comes from audioTrackIndex and is reset to 0 unless
                    // an audio track was chosen.
                    if (!activity.audioTrackChosen) {
                        activity.audioTrackIndex = 0;
                    }
                    // Shared by the item callback and the OK listener so that both see the latest
                    // highlighted row.
                    int[] adapterPosition = new int[]{activity.audioTrackIndex};
                    final VideoSourceAdapter adapter = new VideoSourceAdapter(activity, audioTrackNames, adapterPosition[0], new TrackItemClickCallback(this, adapterPosition, dialog, audioTrackGroups, 11));
                    recyclerView.setAdapter(adapter);
                    recyclerView.requestFocus();
                    // Mode 1 of DialogCancelListener also just cancels the dialog.
                    cancel.setOnClickListener(new DialogCancelListener(dialog, 1));
                    // The OK listener gets the audio track groups, not language codes, together
                    // with the shared position array.
                    okButton.setOnClickListener(new OptionClickListener(this, adapterPosition, dialog, audioTrackGroups, 1));
                    dialog.show();
                }
                break;
            }
        }
    }
}
