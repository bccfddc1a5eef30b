/*
 * Draws freehand lines onto a panel's canvas from touch events, and two more subs repaint that
 * canvas or write it to a file. All drawing state is static: _px and _py carry the last point from
 * one _panel_touch call to the next, and the second stroke's colour parts and width are shared by
 * every _signaturedata passed in. _process_globals must run before _clear, since it creates the
 * _background wrapper that _clear draws from; until then _background is null.
 */
package disin.b4a.mase;

import anywheresoftware.b4a.BA;

/**
 * Code module of the drawing: a down on the panel remembers the point, and each later touch draws
 * from the last point to this one, first the wide second stroke (_a, _r, _g, _b, _s), then the pen.
 */
public class sigcup {
private static sigcup mostCurrent = new sigcup();
/**
 * Always throws, so the module is used only through its static subs.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public anywheresoftware.b4a.keywords.Common __c = null;
public static float _px = 0f;
public static float _py = 0f;
/**
 * All four start at 0, so until they are set, ARGB(0,0,0,0) makes the second stroke fully
 * transparent.
 */
public static int _a = 0;
public static int _r = 0;
public static int _g = 0;
public static int _b = 0;
public static float _s = 0f;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _background = null;
public static int _cek = 0;
public disin.b4a.mase.main _main = null;
public disin.b4a.mase.siglock _siglock = null;
public disin.b4a.mase.bookmark _bookmark = null;
public disin.b4a.mase.rahnama _rahnama = null;
public static class _signaturedata{
public boolean IsInitialized;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper Canvas;
public anywheresoftware.b4a.objects.PanelWrapper Panel;
public int SignatureColor;
public float SignatureWidth;
public void Initialize() {
IsInitialized = true;
Canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
Panel = new anywheresoftware.b4a.objects.PanelWrapper();
SignatureColor = 0;
SignatureWidth = 0f;
}
}
/**
 * Every stroke is covered by the current background picture, drawn over the whole canvas.
 */
public static String  _clear(anywheresoftware.b4a.BA _ba,disin.b4a.mase.sigcup._signaturedata _sd) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect1 = null;
_rect1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// The target rectangle is the panel's full size from its top-left corner, and the Null source
// rectangle takes the whole bitmap, so the picture is stretched to fill the panel.
_rect1.Initialize((int) (0),(int) (0),_sd.Panel.getWidth(),_sd.Panel.getHeight());
_sd.Canvas.DrawBitmap((android.graphics.Bitmap)(_background.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_rect1.getObject()));
_cek = (int) (0);
_sd.Panel.Invalidate();
return "";
}
public static String  _panel_touch(anywheresoftware.b4a.BA _ba,disin.b4a.mase.sigcup._signaturedata _sd,int _x,int _y,int _action) throws Exception{
// Any other action, move or up, draws: a down at (40,40) then a move to (120,120) draws one
// segment between them and makes (120,120) the next start.
if (_action==anywheresoftware.b4a.objects.ActivityWrapper.ACTION_DOWN) { 
_px = (float) (_x);
_py = (float) (_y);
 }else {
_sd.Canvas.DrawLine(_px,_py,(float) (_x),(float) (_y),anywheresoftware.b4a.keywords.Common.Colors.ARGB(_a,_r,_g,_b),_s);
_sd.Canvas.DrawLine(_px,_py,(float) (_x),(float) (_y),_sd.SignatureColor,_sd.SignatureWidth);
_sd.Panel.Invalidate();
_px = (float) (_x);
_py = (float) (_y);
 };
return "";
}
public static String  _process_globals() throws Exception{
_px = 0f;
_py = 0f;
_a = 0;
_r = 0;
_g = 0;
_b = 0;
_s = 0f;
_background = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_cek = 0;
return "";
}
/**
 * The canvas's picture is written as a PNG file.
 */
public static String  _save(anywheresoftware.b4a.BA _ba,disin.b4a.mase.sigcup._signaturedata _sd,String _dir,String _name) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
// False opens the file without appending, so an existing file is overwritten.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_dir,_name,anywheresoftware.b4a.keywords.Common.False);
// PNG is lossless, so the quality of 100 is ignored.
_sd.Canvas.getBitmap().WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
_out.Close();
return "";
}
}
