/*
 * Runs a full-screen drawing screen where the user traces strokes on a panel over a background
 * picture, with the underscore-prefixed static handlers raised by event name through the B4A
 * runtime. onCreate builds the process-wide BA once, sets a bare layout and polls until the layout
 * has a size. afterFirstLayout then builds the activity BA, runs the globals setup and raises
 * activity_create and activity_resume, which load the views, wire the canvas into the shared
 * signature data and start the first timer. Handlers reach views only through the static
 * mostCurrent, and they write pen and background choices into static fields of sigcup, which
 * draws, clears and saves the strokes. Two timers run in a chain that swaps and then hides two
 * image views, while the lifecycle overrides forward to runtime events and hooks.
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

/**
 * Activity that also acts as a B4A activity host. The runtime calls its static handlers by name,
 * so a handler's name must match the event string raised for it.
 */
public class siglock extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. Every static handler dereferences it to
	 * reach views, so the handlers expect a live, resumed instance.
	 */
	public static siglock mostCurrent;
	/**
	 * onCreate resets it to false, and WaitForLayout sets it to true once the layout has a
	 * non-zero width. After that, any WaitForLayout runnable still queued returns without acting.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process has been raised. In onCreate it
	 * chooses between building processBA and finishing an older instance, and it reaches the
	 * create handler as _firsttime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built only on the first create in the process and shared by every later instance. All events
	 * and hooks are raised through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA, null until afterFirstLayout builds it. onResume reads null as meaning that
	 * create has not finished.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem and read by onCreateOptionsMenu. If it is still null, no menu
     * is shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so it does not keep that
     * activity alive. A later onCreate finishes that instance, and onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * One bitmap wrapper shared by the favourite load and the picker result. It is also stored as
 * sigcup._background, so re-initializing it changes what that field holds.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _btm = null;
/**
 * Used as a file name: a value n greater than 0 loads mase/n.png from external storage during
 * create.
 */
public static int _favouritenumber = 0;
/**
 * Both timers are initialized to 10000 ms. timer2 starts first and hands off to timer3.
 */
public static anywheresoftware.b4a.objects.Timer _timer2 = null;
public static anywheresoftware.b4a.objects.Timer _timer3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas1 = null;
/**
 * Signature state passed to sigcup on every touch, clear and save. It holds the canvas and panel
 * set up in _activity_create.
 */
public disin.b4a.mase.sigcup._signaturedata _sd = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
/**
 * Favourites map. Each button3 click re-initializes it and may replace it with the contents of
 * fav.txt.
 */
public anywheresoftware.b4a.objects.collections.Map _map1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview6 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button9 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview11 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview12 = null;
public disin.b4a.mase.main _main = null;
public disin.b4a.mase.sigcup _sigcup = null;
public disin.b4a.mase.bookmark _bookmark = null;
public disin.b4a.mase.rahnama _rahnama = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the first instance in the process builds processBA and sets the device scale. Later
		// instances reuse both.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "disin.b4a.mase", "disin.b4a.mase.siglock");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
				BA.LogInfo("Killing previous instance (siglock).");
				previous.finish();
			}
		}
		// The window feature must be requested before setContentView adds content, which is why
		// these calls come before the layout is created below.
		processBA.runHook("oncreate", this, null);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Set before the WaitForLayout runnable is posted, because that runnable reads mostCurrent
		// to find the layout.
		mostCurrent = this;
		// Drops the previous instance's activity BA until afterFirstLayout installs the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Cleared so the posted WaitForLayout will act for this instance. It first retries after 5
		// ms.
		afterFirstLayout = false;
		//the create event is raised once the layout has a size
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}

	private void afterFirstLayout() {
		// If another instance became current while the layout was being measured, this one skips
		// all setup.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "disin.b4a.mase", "disin.b4a.mase.siglock");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		// Resets the view id counter, so views created by this instance's layout are numbered from
		// the start again.
		ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		Msgbox.isDismissing = false;
		// In shell mode the runtime first gets SHELL (first create only) and then CREATE, and the
		// activity wrapper is re-initialized for it.
		if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "disin.b4a.mase.siglock", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
		// Order matters: the globals event runs _globals, which creates the view wrappers that
		// _activity_create uses. Raising create first would dereference null fields.
		initializeProcessGlobals();
		initializeGlobals();
		BA.LogInfo("** Activity (siglock) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after the create event, so the handler sees true only on the first create
		// in the process.
		isFirst = false;
		// The create handler may have let another instance become current. If so, the resume steps
		// below are skipped.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (siglock) Resume **");
		processBA.raiseEvent(null, "activity_resume");
		// On API 11 and later the options menu is invalidated through reflection, so the menu is
		// rebuilt after create. Any failure is only printed.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rct = null;
anywheresoftware.b4a.agraham.reflection.Reflection _reflector = null;
// Both timers fire every 10 s, but only timer2 is enabled here. timer3 is enabled later by
// _timer2_tick.
_timer2.Initialize(processBA,"timer2",(long) (10000));
_timer3.Initialize(processBA,"timer3",(long) (10000));
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Loads the views of layout "sig" into the wrapper fields. The lines below depend on those views,
// so this must come first.
mostCurrent._activity.LoadLayout("sig",mostCurrent.activityBA);
// Initial state: imageview12 is shown and imageview11 hidden. Both option panels stay hidden until
// button1 or button4 is pressed.
mostCurrent._imageview12.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview11.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The canvas draws onto panel1. Giving that canvas and panel to _sd lets sigcup draw the strokes
// there.
mostCurrent._canvas1.Initialize((android.view.View)(mostCurrent._panel1.getObject()));
mostCurrent._sd.Initialize();
mostCurrent._sd.Canvas = mostCurrent._canvas1;
mostCurrent._sd.Panel = mostCurrent._panel1;
// Startup pen: ARGB(255,106,103,56) at 8 dip. The separate sigcup fields get 90,156,113,56 and 20.
// _imageview1_click sets exactly these values again.
mostCurrent._sd.SignatureColor = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (106),(int) (103),(int) (56));
mostCurrent._sd.SignatureWidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8));
sigcup._a = (int) (90);
sigcup._r = (int) (156);
sigcup._g = (int) (113);
sigcup._b = (int) (56);
sigcup._s = (float) (20);
// Stored as the background in sigcup but not drawn at this point.
sigcup._background = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"0.png");
 //area of the canvas the background image is drawn into
_rct = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// The dip bounds given here are all overwritten by the four setters below. The result is left 0,
// top 0, right 85% of the width and bottom 80% of the height, so a 400x600 px activity gives the
// rectangle (0,0,340,480).
_rct.Initialize(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (410)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (570)));
_rct.setBottom(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA));
_rct.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
_rct.setRight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA));
_rct.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
// This runs only when _favouritenumber is positive. _process_globals starts it at 0, so by default no stored
// image is drawn.
if (_favouritenumber>0) { 
// For example, _favouritenumber 5 loads mase/5.png. A null source rect draws the whole bitmap
// scaled into _rct.
_btm = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"mase/"+BA.NumberToString(_favouritenumber)+".png");
mostCurrent._sd.Canvas.DrawBitmap((android.graphics.Bitmap)(_btm.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_rct.getObject()));
 };
 //shows the ad banner at the bottom of the screen
_reflector = new anywheresoftware.b4a.agraham.reflection.Reflection();
// The class and method are looked up by name at run time, with the activity and two position
// strings matched to the three listed parameter types.
_reflector.RunStaticMethod("ir.adad.AdadB4APlugin","createAdView",new Object[]{_reflector.GetActivity(processBA),(Object)("bottom"),(Object)("center")},new String[]{"android.app.Activity","java.lang.String","java.lang.String"});
return "";
}
/**
 * Always returns True, so runDirectly treats every key as consumed and never takes its own
 * back-key finish path. Only the back key opens the dialog.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
int _answer = 0;
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_answer = anywheresoftware.b4a.keywords.Common.Msgbox2("می خواهید به صفحه اصلی برگردید؟","","بله","","خیر",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// On yes, this starts the main screen, stops both timers and finishes this activity. On no,
// nothing changes.
if ((_answer==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE)) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._main.getObject()));
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timer3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
 };
 };
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Both timers are stopped so their ticks do not run against views while the activity is paused.
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timer3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _activity_resume() throws Exception{
// Only timer2 is re-enabled, so the chain restarts at its first step. If both image views were
// already hidden, imageview11 shows again 10 s later and is hidden 10 s after that.
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _btnclear_click() throws Exception{
// Hides both option panels before sigcup clears the drawing.
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
sigcup._clear(mostCurrent.activityBA,mostCurrent._sd);
return "";
}
public static String  _btnsave_click() throws Exception{
int _rndi = 0;
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Creates the mase folder under the external root if it is missing, so the save has a target
// directory.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"mase")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"mase");
 };
// Rnd gives 100 to 998 (the upper bound is excluded), for example "mase/437.png". A repeated draw
// produces the same path as an earlier save.
_rndi = anywheresoftware.b4a.keywords.Common.Rnd((int) (100),(int) (999));
sigcup._save(mostCurrent.activityBA,mostCurrent._sd,anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"mase/"+BA.NumberToString(_rndi)+".png");
anywheresoftware.b4a.keywords.Common.ToastMessageShow("ذخیره شد در: "+anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"mase/"+BA.NumberToString(_rndi)+".png"),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _button1_click() throws Exception{
// Hides the background panel first, so only the pen panel is open.
if (mostCurrent._panel3.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _button2_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _share = null;
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_share = new anywheresoftware.b4a.objects.IntentWrapper();
// The SEND intent is built first, and the stream extra and type are added after the drawing is
// saved.
_share.Initialize("android.intent.action.SEND","");
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"mase")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"mase");
 };
// Uses the fixed name mase/sign.png, so each share replaces the file from the previous share or
// from button5.
sigcup._save(mostCurrent.activityBA,mostCurrent._sd,anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"mase/sign.png");
_share.PutExtra("android.intent.extra.STREAM",_createuri("file://"+anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"mase/sign.png")));
_share.SetType("image/*");
// Shows a chooser with the given title instead of using any default app.
_share.WrapAsIntentChooser("اشتراک گذاری با:");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_share.getObject()));
return "";
}
public static String  _button3_click() throws Exception{
int _rndi = 0;
String _s = "";
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"mase")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"mase");
 };
// Saves under a random number as _btnsave_click does. That number, as text, then becomes the
// favourites key.
_rndi = anywheresoftware.b4a.keywords.Common.Rnd((int) (100),(int) (999));
sigcup._save(mostCurrent.activityBA,mostCurrent._sd,anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"mase/"+BA.NumberToString(_rndi)+".png");
_s = BA.NumberToString(_rndi);
if ((_s).equals("") == false) { 
// Initializing first gives an empty map when fav.txt does not exist yet. Otherwise the file's map
// replaces it.
mostCurrent._map1.Initialize();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"fav.txt")) { 
mostCurrent._map1 = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"fav.txt");
 };
// A new key is added with a fixed label and the whole map is rewritten to fav.txt. For an existing
// key only a toast is shown, although the image has already been saved.
if (mostCurrent._map1.ContainsKey((Object)(_s))==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._map1.Put((Object)(_s),(Object)("عکس مورد علاقه"));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"fav.txt",mostCurrent._map1);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("عکس مورد نظر به علاقه مندی ها اضافه شد",anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("این عکس قبلا وارد لیست شده است",anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
public static String  _button4_click() throws Exception{
// Mirror of _button1_click: closes the pen panel and opens the background panel.
if (mostCurrent._panel2.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _button5_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _sample = null;
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_sample = new anywheresoftware.b4a.objects.IntentWrapper();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"mase")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"mase");
 };
// Copies the bundled sign.png over mase/sign.png, the same path _button2_click shares, and then
// opens it with a VIEW intent.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sign.png",anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"mase/sign.png");
_sample.Initialize("android.intent.action.VIEW","file://"+anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"mase/sign.png"));
_sample.SetType("image/*");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_sample.getObject()));
return "";
}
public static String  _button6_click() throws Exception{
anywheresoftware.b4a.phone.Phone.ContentChooser _c = null;
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_c = new anywheresoftware.b4a.phone.Phone.ContentChooser();
// The event prefix "PicChooser" routes the result to _picchooser_result.
_c.Initialize("PicChooser");
_c.Show(processBA,"image/*","یک عکس انتخاب کنید");
return "";
}
public static String  _button7_click() throws Exception{
// Opens rahnama and finishes this screen, so going back does not return to it.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._rahnama.getObject()));
mostCurrent._activity.Finish();
return "";
}
public static String  _button8_click() throws Exception{
int _answer = 0;
// Same confirm-and-leave flow as the back key in _activity_keypress.
_answer = anywheresoftware.b4a.keywords.Common.Msgbox2("می خواهید به صفحه اصلی برگردید؟","","بلی","","خیر",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if ((_answer==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE)) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._main.getObject()));
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timer3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _button9_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _rate = null;
try { 
_rate = new anywheresoftware.b4a.objects.IntentWrapper();
// EDIT intent with a custom-scheme URI naming this package. If no app can start it, the catch
// shows a toast instead.
_rate.Initialize("android.intent.action.EDIT","bazaar://details?id=disin.b4a.mase");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_rate.getObject()));
 } 
       catch (Exception e10) {
			// The exception is recorded in processBA before the fallback toast is shown.
			processBA.setLastException(e10);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("لطفا ابتدا برنامه بازار را نصب کنید",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static Object  _createuri(String _u) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _reflector = null;
_reflector = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Calls the static android.net.Uri.parse through reflection and returns the Uri as a plain Object
// for PutExtra.
return _reflector.RunStaticMethod("android.net.Uri","parse",new Object[]{(Object)(_u)},new String[]{"java.lang.String"});
}
public static String  _globals() throws Exception{
// Raised as "globals" before activity_create, so each instance gets fresh wrappers before the
// layout loads into them. The module fields are not set here.
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._canvas1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._sd = new disin.b4a.mase.sigcup._signaturedata();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._map1 = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imageview6 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._panel3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._button9 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imageview11 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview12 = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
public static String  _imageview1_click() throws Exception{
// Restores exactly the startup pen values from _activity_create and closes the pen panel.
mostCurrent._sd.SignatureColor = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (106),(int) (103),(int) (56));
mostCurrent._sd.SignatureWidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8));
sigcup._a = (int) (90);
sigcup._r = (int) (156);
sigcup._g = (int) (113);
sigcup._b = (int) (56);
sigcup._s = (float) (20);
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _imageview10_click() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmw = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
// Asset z5.png becomes the background, with sigcup._cek reset to 0. It is drawn in the same 0..85%
// by 0..80% rectangle as at startup, on top of what the canvas already holds.
_bmw = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmw.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"z5.png");
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
sigcup._background = _bmw;
sigcup._cek = (int) (0);
_r.Initialize(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (410)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (570)));
_r.setBottom(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA));
_r.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
_r.setRight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA));
_r.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._sd.Canvas.DrawBitmap((android.graphics.Bitmap)(_bmw.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_r.getObject()));
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _imageview11_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _i = null;
_i = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
try { 
// OpenBrowser builds the view intent for a custom-scheme URI. If starting it throws, a toast is
// shown and a second http URI is tried. An exception from that second start is not caught here.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_i.OpenBrowser("bazaar://details?id=volume.b4a.up")));
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("بازار روی دستگاه شما نصب نیست ، مرورگر را انتخاب کنید",anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_i.OpenBrowser("http://details?id=volume.b4a.up")));
 };
return "";
}
public static String  _imageview12_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _i = null;
_i = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
try { 
// Same two-step attempt as _imageview11_click, but for a different package id.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_i.OpenBrowser("bazaar://details?id=estiker.b4a.sooti")));
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("بازار روی دستگاه شما نصب نیست ، مرورگر را انتخاب کنید",anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_i.OpenBrowser("http://details?id=estiker.b4a.sooti")));
 };
return "";
}
public static String  _imageview2_click() throws Exception{
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Preset: ARGB(150,255,255,255) at 7 dip, with sigcup fields 100,255,255,255 and 7. Only the pen
// panel closes.
mostCurrent._sd.SignatureColor = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),(int) (255),(int) (255),(int) (255));
mostCurrent._sd.SignatureWidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7));
sigcup._a = (int) (100);
sigcup._r = (int) (255);
sigcup._g = (int) (255);
sigcup._b = (int) (255);
sigcup._s = (float) (7);
return "";
}
public static String  _imageview3_click() throws Exception{
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Preset: ARGB(150,200,200,200) at 7 dip. The sigcup fields get 230 for each colour and 7.
mostCurrent._sd.SignatureColor = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),(int) (200),(int) (200),(int) (200));
mostCurrent._sd.SignatureWidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7));
sigcup._a = (int) (100);
sigcup._r = (int) (230);
sigcup._g = (int) (230);
sigcup._b = (int) (230);
sigcup._s = (float) (7);
return "";
}
public static String  _imageview4_click() throws Exception{
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Preset: ARGB(150,190,220,90) at 7 dip, with matching sigcup colour values.
mostCurrent._sd.SignatureColor = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),(int) (190),(int) (220),(int) (90));
mostCurrent._sd.SignatureWidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7));
sigcup._a = (int) (100);
sigcup._r = (int) (190);
sigcup._g = (int) (220);
sigcup._b = (int) (90);
sigcup._s = (float) (7);
return "";
}
public static String  _imageview5_click() throws Exception{
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Preset: ARGB(150,158,118,66) at 8 dip. This is the only pen preset besides startup that uses
// width 8.
mostCurrent._sd.SignatureColor = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),(int) (158),(int) (118),(int) (66));
mostCurrent._sd.SignatureWidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8));
sigcup._a = (int) (100);
sigcup._r = (int) (158);
sigcup._g = (int) (118);
sigcup._b = (int) (66);
sigcup._s = (float) (8);
return "";
}
public static String  _imageview6_click() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmw = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
_bmw = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// The asset is drawn over the canvas in the same 85% by 80% area used at startup, and it is stored
// in sigcup._background with _cek reset to 0.
_bmw.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"z1.png");
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
sigcup._background = _bmw;
sigcup._cek = (int) (0);
_r.Initialize(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (410)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (570)));
_r.setBottom(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA));
_r.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
_r.setRight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA));
_r.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._sd.Canvas.DrawBitmap((android.graphics.Bitmap)(_bmw.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_r.getObject()));
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _imageview7_click() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmw = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
_bmw = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// Same flow as _imageview6_click, with asset z2.png.
_bmw.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"z2.png");
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
sigcup._background = _bmw;
sigcup._cek = (int) (0);
_r.Initialize(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (410)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (570)));
_r.setBottom(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA));
_r.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
_r.setRight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA));
_r.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._sd.Canvas.DrawBitmap((android.graphics.Bitmap)(_bmw.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_r.getObject()));
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _imageview8_click() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmw = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
_bmw = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// Same flow as _imageview6_click, with asset z3.png.
_bmw.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"z3.png");
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
sigcup._background = _bmw;
sigcup._cek = (int) (0);
_r.Initialize(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (410)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (570)));
_r.setBottom(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA));
_r.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
_r.setRight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA));
_r.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._sd.Canvas.DrawBitmap((android.graphics.Bitmap)(_bmw.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_r.getObject()));
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _imageview9_click() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmw = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
_bmw = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// Same flow as _imageview6_click, with asset z4.png.
_bmw.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"z4.png");
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
sigcup._background = _bmw;
sigcup._cek = (int) (0);
_r.Initialize(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (410)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (570)));
_r.setBottom(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA));
_r.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
_r.setRight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA));
_r.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._sd.Canvas.DrawBitmap((android.graphics.Bitmap)(_bmw.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_r.getObject()));
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _panel1_touch(int _action,float _x,float _y) throws Exception{
// Any touch on the drawing closes both option panels. sigcup then gets the action and the
// coordinates truncated to int, so x 12.7 becomes 12.
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
sigcup._panel_touch(mostCurrent.activityBA,mostCurrent._sd,(int) (_x),(int) (_y),_action);
return "";
}
public static String  _picchooser_result(boolean _success,String _directory,String _filename) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _ins = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
if (_success) { 
// On success the chosen file is decoded into the shared _btm, and the stream is closed before
// drawing.
_ins = anywheresoftware.b4a.keywords.Common.File.OpenInput(_directory,_filename);
_btm.Initialize2((java.io.InputStream)(_ins.getObject()));
_ins.Close();
// The chosen picture becomes the background, with _cek reset to 0, and is drawn in the same 85% by
// 80% area as the bundled backgrounds.
sigcup._background = _btm;
sigcup._cek = (int) (0);
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r.Initialize(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (410)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (570)));
_r.setBottom(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA));
_r.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
_r.setRight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA));
_r.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._sd.Canvas.DrawBitmap((android.graphics.Bitmap)(_btm.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_r.getObject()));
 } else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("انجام نشد، دوباره تلاش کنید",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _process_globals() throws Exception{
// Creates the process-level objects that _activity_create needs: _btm and both timers. It must run
// before any create.
_btm = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_favouritenumber = (int) (0);
_timer2 = new anywheresoftware.b4a.objects.Timer();
_timer3 = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _timer2_tick() throws Exception{
// First tick, 10 s after start: hides imageview12, shows imageview11 and hands over to timer3.
mostCurrent._imageview12.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview11.setVisible(anywheresoftware.b4a.keywords.Common.True);
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timer3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _timer3_tick() throws Exception{
// Second tick, 10 s later: hides both image views and stops both timers. The timeline is
// imageview12 at 0 s, imageview11 at 10 s and neither at 20 s.
mostCurrent._imageview11.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview12.setVisible(anywheresoftware.b4a.keywords.Common.False);
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timer3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}

@Override
public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
	// The existence check for the handler is done on the first key event only, and the answer is
	// cached in onKeySubExist.
	if (onKeySubExist == null)
		onKeySubExist = processBA.subExists("activity_keypress");
	if (onKeySubExist) {
		// On API 18 and later the back key is posted to the handler and reported as consumed at
		// once. The event handler, which shows a modal dialog, therefore runs after onKeyDown
		// returns.
		if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
				android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
			HandleKeyDelayed hk = new HandleKeyDelayed();
			hk.kc = keyCode;
			BA.handler.post(hk);
			return true;
		}
		else {
			// Other keys are handled inline. If the handler does not consume the key, the default
			// Activity handling runs.
			boolean res = new HandleKeyDelayed().runDirectly(keyCode);
			if (res)
				return true;
		}
	}
	return super.onKeyDown(keyCode, event);
}
/**
 * Bridges a key event to activity_keypress, either posted through run() or called inline through
 * runDirectly.
 */
private class HandleKeyDelayed implements Runnable {
	int kc;
	public void run() {
		runDirectly(kc);
	}
	public boolean runDirectly(int keyCode) {
		Boolean res =(Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		// A null or true result means the key is consumed. With false, a back key finishes the
		// activity here.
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
	// Same cached existence check as onKeyDown, for activity_keyup.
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
		// Replaces the stored intent, so getIntent returns the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that comes before afterFirstLayout has built _activity raises nothing.
        if (_activity == null)
        return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (siglock) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // userClosed is passed as isFinishing(), which is true for finish() calls such as those
        // from button7 or button8.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so that a later onCreate can close
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Any destroy clears the reference, whichever instance it held.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // During the first create, activityBA is still null and afterFirstLayout raises resume
        // itself. Later resumes are posted through ResumeMessage.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}

    /**
     * Raises activity_resume from a posted runnable. It holds the target weakly and checks that
     * the target is still mostCurrent.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skips the resume if the activity paused or another instance became current before
			// the runnable ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (siglock) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Activity results go to processBA first, and then the onactivityresult hook runs.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raised synchronously with no arguments, which runs _globals before afterFirstLayout
		// continues.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	public static void initializeProcessGlobals() {
		try {
			// Calls the static initializeProcessGlobals of <package>.main through reflection. Any
			// failure is rethrown unchecked and stops create.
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
            // The action bar home button is enabled through reflection only when an
            // activity_actionbarhomeclick handler exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu creation, and the added items below are
        // skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
			return false;
		for (B4AMenuItem bi : menuItems) {
			android.view.MenuItem mi = menu.add(bi.title);
			if (bi.drawable != null)
				mi.setIcon(bi.drawable);
            // On API 11 and later, items marked addToBar are shown in the action bar when there is
            // room.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Each item raises "<event name in lower case>_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick and reports the selection as handled.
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
    // Always returns true, so the menu is displayed after the hook runs.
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
       // activity_windowfocuschanged is raised only when the handler exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
 }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item's title is passed as the event sender.
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		// Returns the class itself, which StartActivity uses as the target for this screen.
		return siglock.class;
	}
    /**
     * Null means the handler lookup has not been done yet. After the first key event it holds the
     * cached answer.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

	/**
	 * Polls every 5 ms until the layout has a width. It then fixes the layout params to the
	 * measured size and calls afterFirstLayout once.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// If the activity paused before it was measured, polling stops. The next onCreate
			// posts a new runnable.
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured height and width are written into the layout params, so later layout
			// passes keep this size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
}
