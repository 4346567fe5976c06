/*
 * Text watcher that passes each newly inserted range of an EditText through k_2.a().f() while
 * k_2.a().b() returns 1. While that value is 0 or 3, it registers an EditTextInitCallback through
 * g() instead. processIfLoaded does the same processing for the whole text and keeps the
 * selection.
 */
package emoji.widget;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.k_2;

public final class EmojiTextWatcher implements TextWatcher {
    public final EditText editText;
    public boolean enabled = true;
    /**
     * Always false, so onTextChanged depends only on k_2.j being non-null.
     */
    public final boolean forceEmoji = false;
    public EditTextInitCallback spanWatcher;

    public EmojiTextWatcher(EditText editText) {
        this.editText = editText;
    }

    public static void processIfLoaded(EditText editText, int loadState) {
        // Only a state of 1 on a non-null, attached EditText is processed.
        if (loadState != 1 || editText == null || !editText.isAttachedToWindow()) {
            return;
        }
        Editable editableText = editText.getEditableText();
        // The selection is read before processing and reapplied after, as a range when both ends
        // are at least 0, otherwise as a cursor at the valid end.
        int selectionStart = Selection.getSelectionStart(editableText);
        int selectionEnd = Selection.getSelectionEnd(editableText);
        k_2 emojiCompat = k_2.a();
        int length = 0;
        if (editableText != null) {
            emojiCompat.getClass();
            length = editableText.length();
        }
        emojiCompat.f(editableText, 0, length);
        if (selectionStart >= 0 && selectionEnd >= 0) {
            Selection.setSelection(editableText, selectionStart, selectionEnd);
        } else if (selectionStart >= 0) {
            Selection.setSelection(editableText, selectionStart);
        } else if (selectionEnd >= 0) {
            Selection.setSelection(editableText, selectionEnd);
        }
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        EditText editText = this.editText;
        // Edits that remove more characters than they insert (before greater than count) are
        // ignored, as are non-Spannable text and a disabled watcher.
        if (editText.isInEditMode() || !this.enabled || !(this.forceEmoji || k_2.j != null) || before > count || !(charSequence instanceof Spannable)) {
            return;
        }
        int loadState = k_2.a().b();
        if (loadState != 0 && loadState != 3) {
            if (loadState != 1) {
                return;
            }
            // Only the inserted range is processed; e.g. typing 2 characters at 5 covers 5 to 7.
            k_2.a().f((Spannable) charSequence, start, count + start);
            return;
        }
        k_2 emojiCompat = k_2.a();
        // Created once and reused on later changes.
        if (this.spanWatcher == null) {
            this.spanWatcher = new EditTextInitCallback(editText);
        }
        emojiCompat.g(this.spanWatcher);
    }
}
