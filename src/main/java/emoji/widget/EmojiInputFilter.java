/*
 * Input filter that passes newly entered text through k_2.a().f() once k_2.a().b() returns 1.
 * While that value is 0 or 3, it instead registers an EmojiSpanRefresher through g() and passes
 * the text through unchanged.
 */
package emoji.widget;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.k_2;

public final class EmojiInputFilter implements InputFilter {
    public final TextView textView;
    public EmojiSpanRefresher refresher = null;

    public EmojiInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int destStart, int destEnd) {
        TextView textView = this.textView;
        if (textView.isInEditMode()) {
            return charSequence;
        }
        int loadState = k_2.a().b();
        if (loadState == 0 || loadState == 3) {
            k_2 emojiCompat = k_2.a();
            // The refresher is created once and reused on later calls.
            if (this.refresher == null) {
                this.refresher = new EmojiSpanRefresher(textView, this);
            }
            emojiCompat.g(this.refresher);
            return charSequence;
        } else if (loadState != 1) {
            return charSequence;
        } else {
            // Skipped when the source is null, or when it is the same object as the view's current
            // text and the destination is empty at 0..0.
            if ((destEnd != 0 || destStart != 0 || spanned.length() != 0 || charSequence != textView.getText()) && charSequence != null) {
                // Only the [start, end) slice is processed; e.g. start 2 and end 5 pass a
                // three-character subsequence.
                if (start != 0 || end != charSequence.length()) {
                    charSequence = charSequence.subSequence(start, end);
                }
                return k_2.a().f(charSequence, 0, charSequence.length());
            }
            return charSequence;
        }
    }
}
