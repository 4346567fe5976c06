/*
 * Keeps a TextView's emoji handling in line with the enabled flag. When enabled, the
 * transformation method is wrapped in EmojiTransformWrapper and this helper's EmojiInputFilter is
 * added to the filters; when disabled, both are removed. setEnabled applies both steps in turn.
 */
package emoji.widget;

import textsupport.EmojiHelperBase;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class EmojiTextViewHelper extends EmojiHelperBase {
    public boolean enabled;
    public final EmojiInputFilter filter;
    public final TextView textView;

    public EmojiTextViewHelper(TextView textView) {
        super(0);
        this.textView = textView;
        this.enabled = true;
        // One filter instance per helper, so wrapFilters can find it by identity.
        this.filter = new EmojiInputFilter(textView);
    }

    public final void updateTransformationMethod() {
        TextView textView = this.textView;
        TransformationMethod transformationMethod = textView.getTransformationMethod();
        if (this.enabled) {
            // Password transformations are never wrapped, and an existing wrapper is not wrapped
            // again.
            if (!(transformationMethod instanceof EmojiTransformWrapper) && !(transformationMethod instanceof PasswordTransformationMethod)) {
                transformationMethod = new EmojiTransformWrapper(transformationMethod);
            }
        } else {
            // Disabling restores the original method the wrapper holds; any other method is kept.
            transformationMethod = transformationMethod instanceof EmojiTransformWrapper ? ((EmojiTransformWrapper) transformationMethod).original : transformationMethod;
        }
        textView.setTransformationMethod(transformationMethod);
    }

    @Override // textsupport.EmojiHelperBase
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        updateTransformationMethod();
        TextView textView = this.textView;
        textView.setFilters(wrapFilters(textView.getFilters()));
    }

    @Override // textsupport.EmojiHelperBase
    public final InputFilter[] wrapFilters(InputFilter[] inputFilterArr) {
        int i = 0;
        // When disabled, every EmojiInputFilter is removed, not only this helper's; e.g. [A, E, B]
        // with E at index 1 yields [A, B]. With none present, the same array is returned.
        if (!this.enabled) {
            SparseArray sparseArray = new SparseArray(1);
            for (int index = 0; index < inputFilterArr.length; index++) {
                InputFilter inputFilter = inputFilterArr[index];
                if (inputFilter instanceof EmojiInputFilter) {
                    sparseArray.put(index, inputFilter);
                }
            }
            if (sparseArray.size() == 0) {
                return inputFilterArr;
            }
            int length = inputFilterArr.length;
            // Indices recorded in the SparseArray are skipped while copying, so the other filters
            // keep their order.
            InputFilter[] remainingFilters = new InputFilter[inputFilterArr.length - sparseArray.size()];
            int next = 0;
            for (int index = 0; index < length; index++) {
                if (sparseArray.indexOfKey(index) < 0) {
                    remainingFilters[next] = inputFilterArr[index];
                    next++;
                }
            }
            return remainingFilters;
        } else {
            // When enabled, the same array comes back if this helper's filter is already in it.
            // Otherwise a copy one element longer is returned with the filter last, e.g. [A, B]
            // becomes [A, B, filter].
            int length2 = inputFilterArr.length;
            while (true) {
                EmojiInputFilter emojiInputFilter = this.filter;
                if (i >= length2) {
                    InputFilter[] extendedFilters = new InputFilter[inputFilterArr.length + 1];
                    System.arraycopy(inputFilterArr, 0, extendedFilters, 0, length2);
                    extendedFilters[length2] = emojiInputFilter;
                    return extendedFilters;
                } else if (inputFilterArr[i] == emojiInputFilter) {
                    return inputFilterArr;
                } else {
                    i++;
                }
            }
        }
    }

    @Override // textsupport.EmojiHelperBase
    public final void refreshTransformation(boolean refresh) {
        // With false, nothing is changed.
        if (refresh) {
            updateTransformationMethod();
        }
    }
}
