/*
 * Handles clicks in three ways, picked by mode. Modes 0 and 1 are rows in a track dialog: data[0]
 * is the picked row, which is stored on the VideoPlayActivity reached through the
 * TrackSelectionClickListener in target. The activity's DefaultTrackSelector parameters are then
 * rewritten, a player button is recolored and the Dialog in extra is dismissed. Any other mode
 * finds a public method, named by extra and taking a View, on the Context chain of the View in
 * data. It caches that method in source and its owner in target, then invokes it.
 */
package com.cz.RDTV.Activity;

import com.google.android.exoplayer2.source.TrackGroup;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageButton;

import com.cz.RDTV.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Click listener that switches on mode: 0 picks a text track, 1 picks an audio track group, and any
 * other mode resolves and calls a method by name on the view's Context, the way android:onClick
 * does.
 */
public final class OptionClickListener implements View.OnClickListener{

    /**
     * 0 selects text, 1 selects audio; the View-and-name constructor sets 2, which falls into the
     * default reflective branch.
     */
    public final int mode;

    /*
     trackselection
     0
     1

     videoview
      * 2
      update view to parentview
     */

    public Object source;
    /**
     * In modes 0 and 1 this holds the TrackSelectionClickListener. In the default mode it starts
     * null and becomes the Context that owns the resolved method, while source above caches the
     * Method itself.
     */
    public Object target;
    /**
     * In modes 0 and 1 an int[] whose element 0 is the picked row; otherwise the View whose
     * Context chain is searched.
     */
    public final Object data;
    /**
     * The Dialog dismissed after a pick, or the method name to look up.
     */
    public final Object extra;
    
    

    /**
     * source must match the mode: a List of language strings (null entries allowed) for mode 0, or
     * a List of TrackGroup for mode 1.
     */
    public OptionClickListener(View.OnClickListener listener, int[] data, Dialog extra, ArrayList source,int mode) {
        this.mode=mode;
        target = listener;
        this.data = data;
        this.extra = extra;
        this.source = source;
    }

    /**
     * source and target stay null, so the method is resolved on the first click; a missing method
     * only shows up then, as IllegalStateException.
     */
    public OptionClickListener(View view,String methodName) {
        mode=2;
        data=view;
        extra=methodName;
    }

    @Override
    public final void onClick(View view) {
        switch (mode){
            case 0:
                TrackSelectionClickListener trackSelectionClickListener= (TrackSelectionClickListener) target;
                VideoPlayActivity videoPlayActivity=trackSelectionClickListener.activity;
                // Subtitle rows index source directly: row 3 reads element 3. Row 0 turns text off
                // and never reads the list.
                videoPlayActivity.subtitleIndex=((int[])data)[0];
                VideoPlayActivity playerActivity=trackSelectionClickListener.activity;  
                if (videoPlayActivity.subtitleIndex==0) {
                    // buildUponParameters starts from the current parameters, so only renderer 2,
                    // the one this branch treats as text, changes; every other setting is kept.
                    DefaultTrackSelector.Parameters.Builder defaultBuilder = videoPlayActivity.trackSelector.buildUponParameters();
                    defaultBuilder.setRendererDisabled(2, true);
                    videoPlayActivity.trackSelector.setParameters(defaultBuilder);
                    playerActivity.subtitleChosen=false;
                    

                    final ImageButton subButton=((PlayerView) playerActivity.binding.playerView).findViewById(R.id.exo_subtitle);
                    subButton.setImageTintList(ColorStateList.valueOf(playerActivity.getResources().getColor(R.color.gray)));
                }else{
                    DefaultTrackSelector.Parameters parameters = videoPlayActivity.trackSelector.getParameters();
                    DefaultTrackSelector.Parameters.Builder parametersBuilder = parameters.buildUpon();
                    // Re-enables the renderer, because an earlier row-0 pick may have disabled it.
                    parametersBuilder.setRendererDisabled(2, false);
                    final String language= (String) ((List)source).get(playerActivity.subtitleIndex);
                    // A null entry gives an empty preference array, which clears any preferred
                    // text language instead of asking for one.
                    if (language == null) {
                        parametersBuilder.setPreferredTextLanguages(new String[0]);
                    } else {
                        parametersBuilder.setPreferredTextLanguages(new String[]{language});
                    }
                    DefaultTrackSelector.Parameters trackSelectionParameters = parametersBuilder.build();
                    playerActivity.trackSelector.setParameters(trackSelectionParameters);
                    // The tint and the subtitleChosen flag track whether a manual text choice is active:
                    // gray for default, solid for a picked language.
                    playerActivity.subtitleChosen=true;
                    final ImageButton subButton=((PlayerView) playerActivity.binding.playerView).findViewById(R.id.exo_subtitle);
                    subButton.setImageTintList(ColorStateList.valueOf(playerActivity.getResources().getColor(R.color.solid)));
                }
                ((Dialog)extra).dismiss();
                break;
            case 1:
                TrackSelectionClickListener trackSelectionClickListener1= (TrackSelectionClickListener) target;
                VideoPlayActivity videoPlayActivity1=trackSelectionClickListener1.activity;
                videoPlayActivity1.audioTrackIndex=((int[])data)[0];
                // Audio rows are offset by one because row 0 is "Disable"; index 3 reads track group
                // 2. At index 0 groupIndex is -1, but that branch never reads it.
                int groupIndex = videoPlayActivity1.audioTrackIndex - 1;
                VideoPlayActivity playerActivity1=trackSelectionClickListener1.activity;
                if(videoPlayActivity1.audioTrackIndex==0){
                    DefaultTrackSelector.Parameters.Builder defaultBuilder = videoPlayActivity1.trackSelector.buildUponParameters();
                    // Row 0 disables renderer 1, the one this branch treats as audio; all other
                    // parameters are carried over.
                    defaultBuilder.setRendererDisabled(1, true);
                    videoPlayActivity1.trackSelector.setParameters(defaultBuilder);
                    playerActivity1.audioTrackChosen=false;
                    final ImageButton audioButton=((PlayerView) playerActivity1.binding.playerView).findViewById(R.id.exo_video);
                    audioButton.setImageTintList(ColorStateList.valueOf(playerActivity1.getResources().getColor(R.color.gray)));
                }else{
                    DefaultTrackSelector.Parameters parameters = videoPlayActivity1.trackSelector.getParameters();
                    DefaultTrackSelector.Parameters.Builder parametersBuilder = parameters.buildUpon();
                    parametersBuilder.setRendererDisabled(1, false);
                    // The unchecked cast needs a List<TrackGroup>; picked row 1 maps to group 0
                    // through groupIndex.
                    TrackGroup trackGroup = ((List<TrackGroup>)source).get(groupIndex);
                     
                    // override resolution
                    TrackSelectionOverride override = new TrackSelectionOverride(trackGroup, 0);
                     // Clearing every override of this track type first keeps only the new group
                     // forced. Track 0 in that group is the one selected.
                     parametersBuilder.clearOverridesOfType(override.getType());
                     parametersBuilder.addOverride(override);
                    // apply rules for change resolution
                    DefaultTrackSelector.Parameters trackSelectionParameters = parametersBuilder.build();
                    playerActivity1.trackSelector.setParameters(trackSelectionParameters);
                    playerActivity1.audioTrackChosen=true;
                    final ImageButton audioButton=((PlayerView) playerActivity1.binding.playerView).findViewById(R.id.exo_video);
                    audioButton.setImageTintList(ColorStateList.valueOf(playerActivity1.getResources().getColor(R.color.solid)));
                }

                ((Dialog)extra).dismiss();
                break;
            default:
                // source is null only until the first successful lookup; later clicks reuse the
                // cached Method and target.
                if (source == null) {
                    Context context = ((View) data).getContext();
                    Method method = null;
                    while (context != null) {
                        try {
                            // Restricted contexts are skipped. getMethod matches only public
                            // methods, inherited ones included, whose single parameter is View.
                            if (!context.isRestricted()) {
                                method = context.getClass().getMethod((String) extra, View.class);
                                if (method != null) {
                                    source = method;
                                    target = context;
                                    break;
                                }
                            }
                        } catch (NoSuchMethodException ignored) {
                            // Failed to find method, keep searching up the hierarchy.
                        }

                        if (context instanceof ContextWrapper) {
                            context = ((ContextWrapper) context).getBaseContext();
                        } else {
                            // Can't search up the hierarchy, null out and fail.
                            context = null;
                        }
                    }

                    if (method == null) {
                        // The view's resource entry name is added to the message only when it has
                        // an id.
                        final int id = ((View) data).getId();
                        final String idText = id == View.NO_ID ? "" : (" with id '"
                                + ((View) data).getContext().getResources().getResourceEntryName(id) + "'");
                        throw new IllegalStateException("Could not find method " + extra
                                + "(View) in a parent or ancestor Context for android:onClick "
                                + "attribute defined on view " + data.getClass() + idText);
                    }
                }

                // The clicked view is passed, not data; an exception thrown inside the handler
                // arrives as the cause of InvocationTargetException.
                try {
                    ((Method) source).invoke(target, view);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(
                            "Could not execute non-public method for android:onClick", e);
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException(
                            "Could not execute method for android:onClick", e);
                }
                break;

        }

    }
}
