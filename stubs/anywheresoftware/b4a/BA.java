// Stand-in for the B4A runtime's BA (written for this project): raises an event by calling the
// module's static method "_" + the lower-cased sub name with the event's arguments.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    public static Context applicationContext;
    public final Context context;
    public final Activity activity;
    public final BALayout vg;
    public final String className;
    public final SharedProcessBA sharedProcessBA;

    /** What a module's process BA and its activity BAs share. */
    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        final HashMap<String, Method> subs = new HashMap<>();
        final HashMap<Integer, IOnActivityResult> results = new HashMap<>();
        boolean paused = true;
        int lastRequestCode;
    }

    public interface IOnActivityResult {
        void ResultArrived(int resultCode, Intent data);
    }

    public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.vg = vg;
        this.className = className;
        applicationContext = context.getApplicationContext();
        sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
    }

    public void loadHtSubs(Class<?> module) {
        for (Method m : module.getMethods())
            if (Modifier.isStatic(m.getModifiers()) && m.getName().startsWith("_"))
                sharedProcessBA.subs.put(m.getName().substring(1), m);
    }

    public boolean subExists(String sub) {
        return sharedProcessBA.subs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** Events other than those allowed during a pause are dropped while the activity is paused. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing,
            Object... params) {
        Method sub = sharedProcessBA.subs.get(event.toLowerCase(cul));
        if (sub == null || (sharedProcessBA.paused && !allowDuringPause))
            return null;
        try {
            return sub.invoke(null, params);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Always returns false and runs nothing, whereas the B4A runtime calls a module's hook sub of
     * that name when one exists.
     */
    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    public void setActivityPaused(boolean paused) {
        sharedProcessBA.paused = paused;
    }

    /** Starts the intent from the live activity; the result comes back through onActivityResult. */
    public void startActivityForResult(IOnActivityResult callback, Intent intent) {
        int requestCode = ++sharedProcessBA.lastRequestCode;
        sharedProcessBA.results.put(requestCode, callback);
        sharedProcessBA.activityBA.get().activity.startActivityForResult(intent, requestCode);
    }

    /** The callback runs once the activity has resumed. */
    public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        final IOnActivityResult callback = sharedProcessBA.results.remove(requestCode);
        if (callback != null)
            handler.post(() -> callback.ResultArrived(resultCode, data));
    }

    /**
     * Only logs the exception; the B4A runtime also keeps it for the LastException keyword.
     */
    public void setLastException(Exception e) {
        Log.w("B4A", e);
    }

    /**
     * Always false here; the B4A runtime reports true when the app runs in its rapid debugger
     * shell mode.
     */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String message) {
        Log.i("B4A", message);
    }

    public static String NumberToString(int value) {
        return String.valueOf(value);
    }

    public static double ObjectToNumber(Object value) {
        return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(String.valueOf(value));
    }

    public static CharSequence ObjectToCharSequence(Object value) {
        return value instanceof CharSequence ? (CharSequence) value : String.valueOf(value);
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> type, String name) {
        return Enum.valueOf(type, name);
    }
}
