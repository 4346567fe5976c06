/*
 * Forwards emoji setup calls to an EmojiTextViewHelper only when k_2.j is non-null; otherwise
 * filters pass through as the same array and refresh requests are ignored.
 */
package emoji.widget;

import textsupport.EmojiHelperBase;

import android.text.InputFilter;
import android.widget.TextView;

import androidx.emoji2.text.k_2;

public final class EmojiTextViewDelegate extends EmojiHelperBase {
    public final EmojiTextViewHelper helper;

    public EmojiTextViewDelegate(TextView textView) {
        super(0);
        this.helper = new EmojiTextViewHelper(textView);
    }

    @Override // textsupport.EmojiHelperBase
    public final void setEnabled(boolean enabled) {
        if (!(k_2.j != null)) {
            // Without k_2.j only the flag is stored, so the transformation method and filters are
            // left as they are.
            this.helper.enabled = enabled;
            return;
        }
        this.helper.setEnabled(enabled);
    }

    @Override // textsupport.EmojiHelperBase
    public final InputFilter[] wrapFilters(InputFilter[] inputFilterArr) {
        return !(k_2.j != null) ? inputFilterArr : this.helper.wrapFilters(inputFilterArr);
    }

    @Override // textsupport.EmojiHelperBase
    public final void refreshTransformation(boolean refresh) {
        if (k_2.j != null) {
            this.helper.refreshTransformation(refresh);
        }
    }
}
