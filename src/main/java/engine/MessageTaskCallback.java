/*
 * Bridges Handler messages to MainThreadTask: a message whose what is 1 has its obj run as a task
 * and is reported as handled.
 */
package engine;

import android.os.Handler;
import android.os.Message;

public final class MessageTaskCallback implements Handler.Callback {
    public MessageTaskCallback() {
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Other codes return false, so the Handler goes on to its own handleMessage.
        if (message.what != 1) {
            return false;
        }
        ((MainThreadTask) message.obj).execute();
        return true;
    }
}
