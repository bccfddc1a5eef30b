// Stand-in for the B4A runtime's Msgbox (written for this project): shows a dialog modally, taking
// the main thread's messages until the dialog is gone.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
    public static boolean isDismissing;
    private static Dialog visible;

    public static void dismiss(boolean all) {
        if (visible != null) {
            isDismissing = true;
            visible.dismiss();
        }
    }

    /** Returns once the dialog is dismissed, which a button's click does. */
    public static void showAndWait(Dialog dialog) {
        final boolean[] gone = {false};
        dialog.setOnDismissListener(d -> gone[0] = true);
        dialog.show();
        visible = dialog;
        try {
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            MessageQueue queue = Looper.myQueue();
            while (!gone[0]) {
                Message message = (Message) next.invoke(queue);
                if (message == null)
                    break;
                message.getTarget().dispatchMessage(message);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            visible = null;
        }
    }
}
