/*
 * Runs the start screen: its buttons open siglock, bookmark or rahnama, launch a store page for
 * this package, show a bundled sample image, or close the screen, and an image opens another store
 * page. The lifecycle matches the other activities. The first onCreate builds processBA,
 * WaitForLayout polls until the layout is measured, and afterFirstLayout creates activityBA, runs
 * the globals and raises activity_create and activity_resume. main also owns
 * initializeProcessGlobals. The other activities reach it by reflection, and it runs every
 * module's _process_globals once per process, guarded by processGlobalsRun. Key, menu and
 * lifecycle overrides pass events on to processBA.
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

public class main extends Activity implements B4AActivity{
	/**
	 * Current on-screen instance. onCreate and onResume set it and onPause clears it; the static
	 * button subs act through it, so they assume an instance is current.
	 */
	public static main mostCurrent;
	/**
	 * Reset in each onCreate and set by WaitForLayout just before setup, so setup runs once per
	 * creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create; it decides between building processBA and
	 * finishing a stale instance in onCreate.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals. Once it is true, later calls from any activity skip the
     * module globals.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime shared by all later instances of main; it is built only while isFirst
	 * is true.
	 */
	public static BA processBA;
	/**
	 * Null until afterFirstLayout builds it, and onResume checks that to decide whether to post a
	 * resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Remembers an instance that paused without finishing, so the next onCreate can finish it;
     * onDestroy sets it back to null.
     */
    public static WeakReference<Activity> previousOne;

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * These fields are never assigned. The button subs call the static getObject through them, which
 * Java permits on a null reference.
 */
public disin.b4a.mase.siglock _siglock = null;
public disin.b4a.mase.sigcup _sigcup = null;
public disin.b4a.mase.bookmark _bookmark = null;
public disin.b4a.mase.rahnama _rahnama = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "disin.b4a.mase", "disin.b4a.mase.main");
			processBA.loadHtSubs(this.getClass());
			// The density from the display metrics is given to BALayout once, on the first
			// creation in the process.
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			// A non-first creation finishes the older paused instance, if it is still reachable
			// and is not this one.
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
				BA.LogInfo("Killing previous instance (main).");
				previous.finish();
			}
		}
		processBA.runHook("oncreate", this, null);
		// requestFeature has to come before setContentView, so keep these window calls ahead of
		// it.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mostCurrent = this;
		// No activityBA is published until the new one exists in afterFirstLayout.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// The first check runs after 5 ms; WaitForLayout keeps reposting until the layout is
		// measured.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}

	private void afterFirstLayout() {
		// Skips setup if another instance became current while the layout check was pending.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "disin.b4a.mase", "disin.b4a.mase.main");
		// Published as a weak reference so that shared code does not keep this activity alive.
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		Msgbox.isDismissing = false;
		if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "disin.b4a.mase.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
		// Must run before initializeGlobals and activity_create, so that the process globals exist
		// when the event subs use them.
		initializeProcessGlobals();
		initializeGlobals();
		BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
		// isFirst is passed as the first-time flag, so only the process's first activity_create
		// sees true.
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Rechecked after activity_create so that a replaced instance does not raise
		// activity_resume.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (main) Resume **");
		processBA.raiseEvent(null, "activity_resume");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				// Rebuilds the options menu by reflection on Honeycomb and later; exceptions are
				// only printed.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

public static String  _activity_create(boolean _firsttime) throws Exception{
// Loads the main layout, which holds the buttons and image whose click subs follow.
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
return "";
}
public static String  _button1_click() throws Exception{
// Starts siglock. main is not finished, so Back returns here; bookmark and rahnama, by contrast,
// finish after starting siglock.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._siglock.getObject()));
return "";
}
public static String  _button2_click() throws Exception{
// Opens the bookmark list, which starts siglock itself when a row is tapped.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._bookmark.getObject()));
return "";
}
public static String  _button3_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._rahnama.getObject()));
return "";
}
public static String  _button4_click() throws Exception{
// Builds an EDIT-action intent for a custom-scheme details URI naming this package. If no
// installed app handles it, StartActivity throws and the catch shows a short toast instead.
anywheresoftware.b4a.objects.IntentWrapper _rate = null;
try { 
_rate = new anywheresoftware.b4a.objects.IntentWrapper();
_rate.Initialize("android.intent.action.EDIT","bazaar://details?id=disin.b4a.mase");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_rate.getObject()));
 } 
       catch (Exception e10) {
			// Records the caught exception on processBA before the toast is shown.
			processBA.setLastException(e10);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("لطفا ابتدا برنامه بازار را نصب کنید",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _button5_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _sample = null;
_sample = new anywheresoftware.b4a.objects.IntentWrapper();
// Creates the mase folder under the external root only when it is missing.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"mase")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"mase");
 };
// Copies sign.png from the assets on every click, so the viewer is always given the bundled file.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sign.png",anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"mase/sign.png");
_sample.Initialize("android.intent.action.VIEW","file://"+anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"mase/sign.png"));
_sample.SetType("image/*");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_sample.getObject()));
return "";
}
public static String  _button6_click() throws Exception{
// Finishes only this activity; the other activities are left as they are.
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
return "";
}
public static String  _imageview12_click() throws Exception{
// PhoneIntents builds the intents used below; OpenBrowser wraps the given URI in a view intent.
anywheresoftware.b4a.phone.Phone.PhoneIntents _i = null;
_i = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
try { 
// If no app handles the first URI, the catch records the exception, shows a long toast and starts
// a second OpenBrowser intent.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_i.OpenBrowser("bazaar://details?id=estiker.b4a.sooti")));
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("بازار روی دستگاه شما نصب نیست ، مرورگر را انتخاب کنید",anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_i.OpenBrowser("http://details?id=estiker.b4a.sooti")));
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
@Override
public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
	// The existence of activity_keypress is looked up once and cached for later key events.
	if (onKeySubExist == null)
		onKeySubExist = processBA.subExists("activity_keypress");
	if (onKeySubExist) {
		// On JELLY_BEAN_MR2 and later, Back is consumed right away and the sub is run later from
		// the handler. If the sub returns false, runDirectly finishes the activity.
		if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
				android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
			HandleKeyDelayed hk = new HandleKeyDelayed();
			hk.kc = keyCode;
			BA.handler.post(hk);
			return true;
		}
		else {
			// Other keys are handled synchronously; a false result falls through to the default
			// Activity handling.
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
		// Null or true counts as consumed. False on Back finishes the activity; false on any other
		// key returns false.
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
	// Same one-time cached lookup as for activity_keypress, used for key-up events.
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
        // No pause event is raised if setup never ran, because _activity is still null.
        if (_activity == null)
        return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The finishing flag is passed so the sub can tell a close from a move to the background.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A paused instance that is not finishing is kept weakly so the next onCreate can finish
        // it.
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
        // On a first start activityBA is still null and afterFirstLayout raises the resume. Later
        // resumes are posted to run after onResume returns.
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
			// A resume queued for an instance that is no longer current is dropped.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (main) Resume **");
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
		// Every activity ends up here, so the module globals run once per process, whichever
		// activity starts first.
		if (main.processGlobalsRun == false) {
			main.processGlobalsRun = true;
			try {
				// Runs in a fixed order: main, siglock, sigcup, bookmark, rahnama. An exception
				// from any of them skips the rest and is rethrown unchecked, and the flag stays
				// set.
				main._process_globals();
				siglock._process_globals();
				sigcup._process_globals();
				bookmark._process_globals();
				rahnama._process_globals();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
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
            // The home button is enabled by reflection only when activity_actionbarhomeclick
            // exists; errors are printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook returning true takes over the whole menu; without registered items the method
        // returns false and no menu is shown.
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
			// The click listener raises the item's event name, lowercased with BA.cul and suffixed
			// with "_click".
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
     * Returns main's class so that other modules can start it through StartActivity.
     */
    public static Class<?> getObject() {
		return main.class;
	}
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// Width 0 means the layout has not been measured yet; the check repeats every 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Sets the layout params to the measured height and width before setup begins.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
}
