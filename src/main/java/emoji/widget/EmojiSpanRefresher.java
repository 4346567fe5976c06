/*
 * Callback that, when a() runs, passes a TextView's whole text through k_2.a().f() and puts the
 * result back with the selection it had. It holds the view and its EmojiInputFilter only weakly,
 * so a pending callback does not keep them from being garbage collected.
 */
package emoji.widget;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import androidx.emoji2.text.k_2;

import java.lang.ref.WeakReference;

public final class EmojiSpanRefresher extends androidx.emoji2.text.h_2 {
    public final WeakReference viewRef;
    public final WeakReference filterRef;

    public EmojiSpanRefresher(TextView textView, EmojiInputFilter emojiInputFilter) {
        this.viewRef = new WeakReference(textView);
        this.filterRef = new WeakReference(emojiInputFilter);
    }

    @Override // androidx.emoji2.text.h_2
    public final void a() {
        TextView textView = (TextView) this.viewRef.get();
        InputFilter inputFilter = (InputFilter) this.filterRef.get();
        // Nothing happens if either object has been collected.
        if (inputFilter != null && textView != null) {
            InputFilter[] filters = textView.getFilters();
            if (filters != null) {
                for (int i = 0; i < filters.length; i++) {
                    // Acts only if this exact filter instance is still installed on the view, and
                    // returns after the first match.
                    if (filters[i] == inputFilter) {
                        // A detached view is left as it is.
                        if (textView.isAttachedToWindow()) {
                            k_2 emojiCompat = k_2.a();
                            CharSequence text = textView.getText();
                            int length = 0;
                            if (text != null) {
                                emojiCompat.getClass();
                                length = text.length();
                            }
                            CharSequence processed = emojiCompat.f(text, 0, length);
                            // The selection is read from the processed text before setText and
                            // reapplied afterwards. A range is restored when both ends are at
                            // least 0; otherwise the cursor goes to whichever end is valid.
                            int selectionStart = Selection.getSelectionStart(processed);
                            int selectionEnd = Selection.getSelectionEnd(processed);
                            textView.setText(processed);
                            // Restoring the selection only applies when the processed text is
                            // Spannable.
                            if (processed instanceof Spannable) {
                                Spannable spannable = (Spannable) processed;
                                if (selectionStart >= 0 && selectionEnd >= 0) {
                                    Selection.setSelection(spannable, selectionStart, selectionEnd);
                                } else if (selectionStart >= 0) {
                                    Selection.setSelection(spannable, selectionStart);
                                } else if (selectionEnd >= 0) {
                                    Selection.setSelection(spannable, selectionEnd);
                                }
                            }
                        }
                        return;
                    }
                }
            }
        }
    }
}
