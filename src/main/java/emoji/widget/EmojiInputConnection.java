/*
 * Wraps an InputConnection so that delete requests first go to DeleteTextHelper with the view's
 * editable text. They reach the wrapped connection only when that helper does not handle them.
 * When k_2.j is set and k_2.a().b() returns 1, the constructor also writes two emojiCompat entries
 * into the EditorInfo extras.
 */
package emoji.widget;

import callbacks.TrackItemClickCallback;

import compat.CompatHelper;

import emojidata.EmojiMetadata;

import flatbuf.BufferTable;

import helpers.DeleteTextHelper;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

import androidx.emoji2.text.k_2;

import java.nio.ByteBuffer;

public final class EmojiInputConnection extends InputConnectionWrapper {
    public final TextView textView;
    public final DeleteTextHelper textHelper = new DeleteTextHelper(29);

    public EmojiInputConnection(TextView textView, InputConnection inputConnection, EditorInfo editorInfo) {
        // Passing false marks the wrapper as not mutable, so its target connection stays fixed.
        super(inputConnection, false);
        this.textView = textView;
        if (k_2.j != null) {
            k_2 emojiCompat = k_2.a();
            if (emojiCompat.b() != 1 || editorInfo == null) {
                return;
            }
            // Extras may be null on a fresh EditorInfo, so a Bundle is created before anything is
            // written.
            if (editorInfo.extras == null) {
                editorInfo.extras = new Bundle();
            }
            CompatHelper helper = emojiCompat.e;
            helper.getClass();
            BaseBundle baseBundle = editorInfo.extras;
            BufferTable table = (EmojiMetadata) ((TrackItemClickCallback) helper.repository).metadataList;
            // A zero table offset means the metadata int is absent, and 0 is written; otherwise
            // the int is read from the buffer at offset plus table.position.
            int offset = table.vtableOffset(4);
            baseBundle.putInt("android.support.text.emoji.emojiCompat_metadataVersion", offset != 0 ? ((ByteBuffer) table.buffer).getInt(offset + table.position) : 0);
            BaseBundle baseBundle2 = editorInfo.extras;
            ((k_2) helper.owner).getClass();
            baseBundle2.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);
        }
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        boolean handled = DeleteTextHelper.handleDeleteSurroundingText(this, this.textView.getEditableText(), beforeLength, afterLength, false);
        // A true result from the helper is returned directly; false falls through to the wrapped
        // connection.
        return !handled ? super.deleteSurroundingText(beforeLength, afterLength) : handled;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        // Same path as deleteSurroundingText, except true is passed where that method passes
        // false.
        boolean handled = DeleteTextHelper.handleDeleteSurroundingText(this, this.textView.getEditableText(), beforeLength, afterLength, true);
        return !handled ? super.deleteSurroundingTextInCodePoints(beforeLength, afterLength) : handled;
    }
}
