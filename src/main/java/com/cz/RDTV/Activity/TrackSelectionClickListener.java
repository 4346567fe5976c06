package com.cz.RDTV.Activity;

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

import androidx.recyclerview.widget.RecyclerView;

import app.browse.VideoSourceAdapter;
import com.cz.RDTV.R;
import listeners.TrackItemClickCallback;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Click handler shared by the player controls; mode picks the action: 0 exits the player, 1 opens
 * the subtitle picker, any other value opens the audio track picker.
 */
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
                int i = VideoPlayActivity.DEFAULT_VALUE;
                // The resume position is saved before the player calls run and before finish(), so
                // it is read while the player still holds the current position.
                activity.saveResumePosition();
                activity.player.stop();
                activity.player.release();
                activity.finish();
                break;
            }
            case 1: {
                // subtitleNames and arrayList are not index-aligned: names start with "Disable" at
                // index 0, so group k sits at name index k+1.
                ArrayList<String> subtitleNames = new ArrayList<>();
                ArrayList<TrackGroup> arrayList = new ArrayList<>();
                subtitleNames.add("Disable");
                // The OK listener takes the groups' language codes, lined up with the names; the
                // null at index 0 stands for "Disable".
                ArrayList<String> subtitleLanguages = new ArrayList<>();
                subtitleLanguages.add(null);
                MappingTrackSelector.MappedTrackInfo currentMappedTrackInfo = activity.trackSelector.getCurrentMappedTrackInfo();
                if (currentMappedTrackInfo != null) {
                    // With no mapped track info the loop and the dialog are skipped entirely, and
                    // the click does nothing visible.
                    for (int rendererIndex = 0; rendererIndex < currentMappedTrackInfo.getRendererCount(); ++rendererIndex) {
                        TrackGroupArray trackGroups = currentMappedTrackInfo.getTrackGroups(rendererIndex);
                        if (trackGroups.length != 0) {
                            int trackType = currentMappedTrackInfo.getRendererType(rendererIndex);
                            // 3 is the text (subtitle) renderer type
                            if (trackType == 3) {
                                for (int groupIndex = 0; groupIndex < trackGroups.length; ++groupIndex) {
                                    TrackGroup trackGroup = trackGroups.get(groupIndex);
                                    String trackName = null;
                                    // Only the last track of a group decides its label, because
                                    // trackName is overwritten on each pass. A language-less track
                                    // with a label yields "null <label>", since trackName is still
                                    // null when concatenated.
                                    for (int trackIndex = 0; trackIndex < trackGroup.length; ++trackIndex) {
                                        try {
                                            if (!TextUtils.isEmpty(trackGroup.getFormat(trackIndex).language)) {
                                                // Any exception while building a name is swallowed;
                                                // the fallback below then supplies "Subtitle N" if
                                                // the name is still empty.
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
                                    subtitleLanguages.add(trackGroup.getFormat(trackGroup.length - 1).language);
                                    arrayList.add(trackGroup);
                                }
                            }
                        }
                    }
                    // This never fires, because "Disable" is always added first and the size is at
                    // least 1. The audio branch compares against 1 for that reason.
                    if (subtitleNames.size() == 0) {
                        androidx.emoji2.text.j_2.h(activity, "No Subtitle Found !");
                        return;
                    }
                    // The dialog takes 80% of each screen dimension; on a 1920x1080 display that
                    // is 1536x864.
                    int i1 = (int) ((double) activity.getResources().getDisplayMetrics().widthPixels * 0.8);
                    int i2 = (int) ((double) activity.getResources().getDisplayMetrics().heightPixels * 0.8);
                    Dialog dialog = new Dialog(activity);
                    dialog.setContentView(R.layout.dialoge_videoplayer_select);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.getWindow().setLayout(i1, i2);
                    ImageView logo = (ImageView) dialog.findViewById(R.id.tikLogo);
                    TextView textView = (TextView) dialog.findViewById(R.id.nameDialog);
                    RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recycler);
                    View cancel = dialog.findViewById(R.id.cancel);
                    View okHere = dialog.findViewById(R.id.okHere);
                    textView.setText("Subtitle");
                    // Copying the activity's logo is best effort: a non-bitmap drawable or a
                    // missing view just leaves the dialog logo empty.
                    try {
                        Bitmap logoBitmap = ((BitmapDrawable) ((ImageView) activity.binding.logoView).getDrawable()).getBitmap();
                        logo.setImageBitmap(logoBitmap);
                    } catch (Exception unused) {
                    }
                    // The starting highlight comes from errorCount, which is reset to 0
                    // ("Disable") unless playback has ended. The one-element array lets the item
                    // callback and the OK listener share and update the chosen position.
                    if (!activity.ended) {
                        activity.errorCount = 0;
                    }
                    int[] adapterPosition = new int[]{activity.errorCount};
                    // The subtitle callback gets the name list, while the OK listener gets the
                    // language codes. The audio branch passes the track groups instead, so the two
                    // branches are not interchangeable.
                    final VideoSourceAdapter adapter = new VideoSourceAdapter(activity, subtitleNames, adapterPosition[0], new TrackItemClickCallback(this, adapterPosition, dialog, subtitleNames, 10));
                    recyclerView.setAdapter(adapter);
                    recyclerView.requestFocus();
                    cancel.setOnClickListener(new DialogCancelListener(dialog, 0));
                    okHere.setOnClickListener(new OptionClickListener(this, adapterPosition, dialog, subtitleLanguages, 0));
                    dialog.show();
                }
                break;
            }
            default: {
                ArrayList<String> audioTrackNames = new ArrayList<>();
                ArrayList<TrackGroup> audioTrackGroups = new ArrayList<>();
                audioTrackNames.add("Disable");
                MappingTrackSelector.MappedTrackInfo currentMappedTrackInfo1 = activity.trackSelector.getCurrentMappedTrackInfo();
                if (currentMappedTrackInfo1 != null) {
                    // Same scan as the subtitle branch but limited to renderer type 1, with the
                    // same last-track-wins naming.
                    for (int rendererIndex = 0; rendererIndex < currentMappedTrackInfo1.getRendererCount(); ++rendererIndex) {
                        TrackGroupArray trackGroups = currentMappedTrackInfo1.getTrackGroups(rendererIndex);
                        if (trackGroups.length != 0) {
                            int rendererType = currentMappedTrackInfo1.getRendererType(rendererIndex);
                            // 1 is the audio renderer type
                            if (rendererType == 1) {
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
                                            trackName = "Audio Track " + (trackIndex + 1);
                                        }
                                    }
                                    audioTrackNames.add(trackName);
                                    audioTrackGroups.add(trackGroup);
                                }
                            }
                        }
                    }
                    // A size of 1 means only the "Disable" entry exists, so no audio track was
                    // found.
                    if (audioTrackNames.size() == 1) {
                        androidx.emoji2.text.j_2.h(activity, "No Any Other Audio Track Found");
                        return;
                    }
                    int i2 = (int) ((double) activity.getResources().getDisplayMetrics().widthPixels * 0.8);
                    int i3 = (int) ((double) activity.getResources().getDisplayMetrics().heightPixels * 0.8);
                    Dialog dialog1 = new Dialog(activity);
                    dialog1.setContentView(R.layout.dialoge_videoplayer_select);
                    dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog1.getWindow().setLayout(i2, i3);
                    ImageView imageView = (ImageView) dialog1.findViewById(R.id.tikLogo);
                    TextView textView1 = (TextView) dialog1.findViewById(R.id.nameDialog);
                    RecyclerView recyclerView1 = (RecyclerView) dialog1.findViewById(R.id.recycler);
                    View cancel = dialog1.findViewById(R.id.cancel);
                    View okHere = dialog1.findViewById(R.id.okHere);
                    textView1.setText("Audio Track");
                    try {
                        Bitmap logoHere = ((BitmapDrawable) ((ImageView) activity.binding.logoView).getDrawable()).getBitmap();
                        imageView.setImageBitmap(logoHere);
                    } catch (Exception unused) {
                    }
                    // The selection position comes from retryCount and is reset to 0 unless
                    // buffering is in progress.
                    if (!activity.buffering) {
                        activity.retryCount = 0;
                    }
                    int[] adapterPosition = new int[]{activity.retryCount};
                    final VideoSourceAdapter adapter = new VideoSourceAdapter(activity, audioTrackNames, adapterPosition[0], new TrackItemClickCallback(this, adapterPosition, dialog1, audioTrackGroups, 11));
                    recyclerView1.setAdapter(adapter);
                    recyclerView1.requestFocus();
                    cancel.setOnClickListener(new DialogCancelListener(dialog1, 1));
                    okHere.setOnClickListener(new OptionClickListener(this, adapterPosition, dialog1, audioTrackGroups, 1));
                    dialog1.show();
                }
                break;
            }
        }
    }
}
