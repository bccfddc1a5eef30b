/*
 * Test helpers that start activities through Robolectric and drive them by text, touch and dialog
 * buttons. start keeps the controller of the activity it built in a static field, so a later pause
 * or resume acts on the most recent start. follow chains screens by starting whatever the given
 * activity last launched.
 */
package disin.b4a.mase;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Starts the app's screens as Android does and drives them as a user would. */
final class Screens {
    static ActivityController<? extends Activity> controller;

    /** Starts the activity an intent names and lets its layout wait run activity_create. */
    static Activity start(Intent intent) throws ClassNotFoundException {
        // Needs an explicit intent: with no component, getComponent is null and this throws.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        controller = Robolectric.buildActivity(type, intent).setup();
        // Advances the main looper by 100 ms, running whatever is posted to be due in that time.
        idle(100);
        return controller.get();
    }

    /** The screen that the activity started last. */
    static Activity follow(Activity from) throws ClassNotFoundException {
        return start(shadowOf(from).getNextStartedActivity());
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Searches depth-first in child order for an exact text match and returns the first hit or
     * null; click then fails on null.
     */
    static View byText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()))
            return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    static void click(Activity activity, String text) {
        byText(activity.getWindow().getDecorView(), text).performClick();
    }

    /** Answers the next dialog with the button (DialogInterface.BUTTON_*) once it shows. */
    static void answer(int button) {
        // Posted rather than run now, so it must be called before the click that shows the dialog,
        // and it runs when the looper next drains.
        BA.handler.post(() -> ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick());
    }

    static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    static Bitmap canvas(Object panel) {
        // Expects the panel's background to be a BitmapDrawable; otherwise the cast fails.
        return ((BitmapDrawable) ((View) panel).getBackground()).getBitmap();
    }
}
