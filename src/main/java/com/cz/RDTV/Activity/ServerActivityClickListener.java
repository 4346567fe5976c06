/*
 * Serves several buttons of ChangeServerActivity, with action choosing the effect. 0 closes the
 * activity, 1 copies deviceId to the clipboard and shows a toast, and any other value opens a
 * fixed web page through an ACTION_VIEW intent.
 */
package com.cz.RDTV.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public final class ServerActivityClickListener implements View.OnClickListener {
    public final int action;
    public final ChangeServerActivity activity;

    public ServerActivityClickListener(ChangeServerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.finish();
                return;
            case 1:
                {
                    // copy
                    ChangeServerActivity activity = this.activity;
                    // CLIPBOARD_SERVICE yields a ClipboardManager, so the cast holds.
                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The label "device_id" is only a description for the clip; the copied text is
                    // deviceId.
                    ClipData clip = ClipData.newPlainText("device_id", activity.deviceId);
                    clipboard.setPrimaryClip(clip);
                    // The toast's context is the activity's self field, not the listener.
                    Toast.makeText(activity.self, "Copied to Clip board", Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                // open link in browser
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.provider.example"));
                // If no installed app can handle the view intent, startActivity throws
                // ActivityNotFoundException.
                activity.startActivity(intent);
        }
    }
}
