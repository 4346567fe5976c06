/*
 * Wraps another KeyListener and forwards every call to it, except key-down events for the delete
 * keys, which DeleteKeyHandler gets first.
 */
package emoji.widget;

import helpers.KeyListenerHelper;

import input.DeleteKeyHandler;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class EmojiKeyListener implements KeyListener {
    public final KeyListener mKeyListener;
    public final KeyListenerHelper helper = new KeyListenerHelper(29);

    public EmojiKeyListener(KeyListener keyListener) {
        this.mKeyListener = keyListener;
    }

    @Override // android.text.method.KeyListener
    public final void clearMetaKeyState(View view, Editable editable, int i) {
        this.mKeyListener.clearMetaKeyState(view, editable, i);
    }

    @Override // android.text.method.KeyListener
    public final int getInputType() {
        return this.mKeyListener.getInputType();
    }

    @Override // android.text.method.KeyListener
    public final boolean onKeyDown(View view, Editable editable, int i, KeyEvent keyEvent) {
        this.helper.getClass();
        // Key code 67 is KeyEvent.KEYCODE_DEL and 112 is KEYCODE_FORWARD_DEL; the handler gets
        // false for the first and true for the second, and any other key counts as unhandled.
        boolean handled = i != 67 ? i != 112 ? false : DeleteKeyHandler.handleDelete(editable, keyEvent, true) : DeleteKeyHandler.handleDelete(editable, keyEvent, false);
        if (handled) {
            // When the delete was handled here, the meta state is adjusted as after any keypress,
            // and returning true keeps the wrapped listener from also acting.
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
            return true;
        } else {
            // Unhandled keys go to the wrapped listener unchanged.
            return this.mKeyListener.onKeyDown(view, editable, i, keyEvent);
        }
    }

    @Override // android.text.method.KeyListener
    public final boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return this.mKeyListener.onKeyOther(view, editable, keyEvent);
    }

    @Override // android.text.method.KeyListener
    public final boolean onKeyUp(View view, Editable editable, int i, KeyEvent keyEvent) {
        return this.mKeyListener.onKeyUp(view, editable, i, keyEvent);
    }
}
