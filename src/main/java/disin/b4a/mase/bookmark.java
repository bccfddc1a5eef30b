/*
 * Shows the list of saved favourites from fav.txt and, when a row is tapped, hands its number to
 * siglock and opens it. onCreate sets up a full-screen BALayout and posts WaitForLayout.
 * WaitForLayout polls until the layout has a size, then calls afterFirstLayout, which builds
 * activityBA, runs the globals and raises activity_create and activity_resume through processBA.
 * activity_create loads the bookmark layout and adds one row per map entry. lstmenu_itemclick
 * writes the tapped key into siglock._favouritenumber, starts siglock and finishes this screen.
 * The other overrides pass lifecycle, key and menu events on to processBA as hooks or events.
 */
package disin.b4a.mase;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class bookmark extends Activity implements B4AActivity{
	/**
	 * The instance now on screen. It is set in onCreate and onResume and cleared in onPause. The
	 * static subs and the posted runnables act only through it, and they skip their work when it
	 * is null or points at another instance.
	 */
	public static bookmark mostCurrent;
	/**
	 * Reset to false by every onCreate and set once WaitForLayout has handed off, so each new
	 * instance gets its own setup exactly once.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of this process. While it is true, onCreate
	 * builds processBA; after that, onCreate finishes an older paused instance instead.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime, built only on the first creation and reused by later instances; every
	 * event and hook below is raised through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime tied to layout. It is null until afterFirstLayout, and onResume uses
	 * that null to tell a first start from a return.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so the next onCreate can finish
     * it; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lstmenu = null;
/**
 * These fields are never assigned and stay null. Calling the static getObject through them is
 * legal Java, because a static call does not dereference the field.
 */
public disin.b4a.mase.main _main = null;
public disin.b4a.mase.siglock _siglock = null;
public disin.b4a.mase.sigcup _sigcup = null;
public disin.b4a.mase.rahnama _rahnama = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "disin.b4a.mase", "disin.b4a.mase.bookmark");
			processBA.loadHtSubs(this.getClass());
			// The display density is passed to BALayout once per process, and all later layouts
			// scale by it.
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			// Finishing the older paused instance leaves only one bookmark alive. previousOne is
			// set only for an instance that paused without finishing.
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
				BA.LogInfo("Killing previous instance (bookmark).");
				previous.finish();
			}
		}
		processBA.runHook("oncreate", this, null);
		// Android requires requestFeature before setContentView, so the no-title and full-screen
		// window setup must stay ahead of the content view.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mostCurrent = this;
		// Clears the shared activityBA until afterFirstLayout publishes one for this instance.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// Setup needs a measured layout, so WaitForLayout first runs after 5 ms and reposts itself
		// until the width is nonzero.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}

	private void afterFirstLayout() {
		// A newer instance may have become mostCurrent before this posted call ran; only the
		// current one is set up.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "disin.b4a.mase", "disin.b4a.mase.bookmark");
		// A weak reference lets shared runtime code reach this activity's BA without keeping the
		// activity alive.
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		Msgbox.isDismissing = false;
		if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "disin.b4a.mase.bookmark", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
		// Process globals run before the module globals and before activity_create, so the event
		// subs can rely on both. The call ends in main, whose flag limits the process globals to
		// one run per process.
		initializeProcessGlobals();
		initializeGlobals();
		BA.LogInfo("** Activity (bookmark) Create, isFirst = " + isFirst + " **");
		// The argument is isFirst, so activity_create receives true only on the first creation in
		// this process.
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again so that activity_resume is raised only if this instance is still current
		// after the activity_create handlers have run.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (bookmark) Resume **");
		processBA.raiseEvent(null, "activity_resume");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				// Rebuilds the options menu now that handlers may have registered items through
				// addMenuItem. The call is made by reflection and only on Honeycomb or later; any
				// failure is printed and ignored.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

/**
 * Loads the bookmark layout. Only if fav.txt exists in the internal directory does it read the
 * file as a map and add one two-line row per entry, with the key as the first line, the value as
 * the second and the key again as the row's value.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.collections.Map _map1 = null;
int _i = 0;
mostCurrent._activity.LoadLayout("bookmark",mostCurrent.activityBA);
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"fav.txt")) { 
_map1 = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"fav.txt");
{
final int step5 = 1;
// The limit is size minus 1, so a map of 3 entries visits i = 0, 1, 2, and an empty map gives a
// limit of -1 and adds no row. The step is always 1, so only the first half of the loop condition
// can hold.
final int limit5 = (int) (_map1.getSize()-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
// The key is stored as the row's value; lstmenu_itemclick later converts it to the favourite
// number.
mostCurrent._lstmenu.AddTwoLines2(BA.ObjectToCharSequence(_map1.GetKeyAt(_i)),BA.ObjectToCharSequence(_map1.GetValueAt(_i)),_map1.GetKeyAt(_i));
}
};
 };
return "";
}
public static String  _globals() throws Exception{
// The globals event runs before activity_create, so lstmenu exists before rows are added to it.
mostCurrent._lstmenu = new anywheresoftware.b4a.objects.ListViewWrapper();
return "";
}
public static String  _lstmenu_itemclick(int _position,Object _value) throws Exception{
// _value is the map key stored with the row. It is converted to a number and the int cast drops
// any fraction, so a key of "7" sets 7.
siglock._favouritenumber = (int)(BA.ObjectToNumber(_value));
// The static field is written before siglock is started. Finishing this activity afterwards
// removes the list from the back stack.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._siglock.getObject()));
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
@Override
public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
	// Whether an activity_keypress sub exists is looked up on the first key event only and then
	// cached.
	if (onKeySubExist == null)
		onKeySubExist = processBA.subExists("activity_keypress");
	if (onKeySubExist) {
		// From JELLY_BEAN_MR2 on, Back is reported as handled at once and the event is raised
		// later from the handler, so the sub's answer never reaches the system. runDirectly
		// finishes the activity itself if the sub declines.
		if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
				android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
			HandleKeyDelayed hk = new HandleKeyDelayed();
			hk.kc = keyCode;
			BA.handler.post(hk);
			return true;
		}
		else {
			// Other keys, and Back on older versions, are handled synchronously, so a false result
			// lets the default key handling run.
			boolean res = new HandleKeyDelayed().runDirectly(keyCode);
			if (res)
				return true;
		}
	}
	return super.onKeyDown(keyCode, event);
}
private class HandleKeyDelayed implements Runnable {
	int kc;
	public void run() {
		runDirectly(kc);
	}
	public boolean runDirectly(int keyCode) {
		Boolean res =(Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		// A null or true result means the sub consumed the key. A false result on Back finishes
		// the activity directly; for any other key it returns false.
		if (res == null || res == true)
			return true;
		else {
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
		}
		return false;
		
	}
	
}
@Override
public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
	// Same one-time cached lookup as for key presses, here for activity_keyup.
	if (onKeyUpSubExist == null)
		onKeyUpSubExist = processBA.subExists("activity_keyup");
	if (onKeyUpSubExist) {
		Boolean res =(Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		if (res == null || res == true)
			return true;
		
	}
	return super.onKeyUp(keyCode, event);
}
@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null if the pause comes before afterFirstLayout ran, so no pause
        // event is raised for an instance that was never created.
        if (_activity == null)
        return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (bookmark) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing tells the sub whether the activity is closing for good rather than just
        // being hidden.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so that the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // activityBA is null on a first start, where afterFirstLayout raises activity_resume
        // itself. Otherwise the resume is posted, so it runs after this lifecycle call has
        // returned.
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}

    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Drops the resume if the activity paused again or was replaced before the message
			// ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (bookmark) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	public static void initializeProcessGlobals() {
		try {
			// Looks up the main class from the package name and calls its initializeProcessGlobals
			// by reflection. Any failure is rethrown unchecked, which stops activity setup.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a sub exists for its click. Both
            // calls go through reflection, and errors are printed, not thrown.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true supplies the whole menu. Otherwise, no registered items means
        // no menu is shown.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
			return false;
		for (B4AMenuItem bi : menuItems) {
			android.view.MenuItem mi = menu.add(bi.title);
			if (bi.drawable != null)
				mi.setIcon(bi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Each item raises "<eventName>_click", with the name lowercased using BA.cul to match
			// the lowercase event names used throughout.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
@Override
protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
 @Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
 }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class so that other modules can pass it to StartActivity.
     */
    public static Class<?> getObject() {
		return bookmark.class;
	}
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

	private static class WaitForLayout implements Runnable {
		public void run() {
			// Stops once setup has already run for this creation, or when no instance is current,
			// for example after an early pause.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// The width stays 0 until the first layout pass, so the runnable reposts itself every
			// 5 ms until then.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size before afterFirstLayout runs.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
}
