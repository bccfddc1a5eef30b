// Stand-in for the B4A runtime's LayoutBuilder (written for this project). A layout is the text
// file assets/<name>.bal: one view a line, "kind name parent left top width height word-or-picture",
// bounds in dip, "-" for no word or picture, "\n" in a word a new line, "#" a comment line.
package anywheresoftware.b4a.keywords;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

public class LayoutBuilder {
    private static double scaleRate;
    private static float screenScale;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper vw;

        ViewWrapperAndAnchor(ViewWrapper vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Grows every view by the rate times how much the screen exceeds a 320 by 480 dip one. */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        double factor = 1 + scaleRate * (screenScale - 1);
        // Scales only each view's bounds, while B4A's AutoScaleAll also scales the text size of
        // views that show text.
        for (ViewWrapperAndAnchor v : views.values()) {
            BALayout.LayoutParams lp = (BALayout.LayoutParams) ((View) v.vw.getObject()).getLayoutParams();
            v.vw.setLeft((int) (lp.left * factor));
            v.vw.setTop((int) (lp.top * factor));
            v.vw.setWidth((int) (lp.width * factor));
            v.vw.setHeight((int) (lp.height * factor));
        }
    }

    /** Creates the views into ba's layout, puts each into the activity's field "_" + name, wires its
     *  events and runs the layout's designer script at the layout's size. */
    public static void loadLayout(String name, BA ba) throws Exception {
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        // Reads this text format from the assets, while B4A's LayoutBuilder reads the binary file
        // that its visual designer saves.
        BufferedReader in = new BufferedReader(new InputStreamReader(ba.context.getAssets().open(name + ".bal"),
                StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isEmpty() || line.startsWith("#"))
                continue;
            String[] f = line.split(" ", 8);
            String viewName = f[1].toLowerCase(BA.cul);
            String word = f[7].equals("-") ? "" : f[7].replace("\\n", "\n");
            ViewWrapper w;
            View view;
            switch (f[0]) {
                case "Button": w = new ButtonWrapper(); view = new Button(ba.context); ((TextView) view).setText(word); break;
                case "Label": w = new LabelWrapper(); view = new TextView(ba.context); ((TextView) view).setText(word); break;
                case "ListView": w = new ListViewWrapper(); view = new ListView(ba.context); break;
                case "Panel": w = new PanelWrapper(); view = new BALayout(ba.context);
                    if (word.length() > 0)
                        view.setBackground(new BitmapDrawable(ba.context.getResources(), picture(ba, word)));
                    break;
                default: w = new ImageViewWrapper(); view = new ImageView(ba.context);
                    ((ImageView) view).setScaleType(ImageView.ScaleType.FIT_XY);
                    if (word.length() > 0)
                        ((ImageView) view).setImageBitmap(picture(ba, word));
            }
            w.setObject(view);
            ViewGroup parent = f[2].equals("activity") ? ba.vg : (ViewGroup) views.get(f[2]).vw.getObject();
            parent.addView(view, new BALayout.LayoutParams(dip(f[3]), dip(f[4]), dip(f[5]), dip(f[6])));
            w.wireEvents(ba, viewName);
            try {
                ba.activity.getClass().getField("_" + viewName).set(ba.activity, w);
            } catch (NoSuchFieldException e) {
                // a view with no global of its own
            }
            views.put(viewName, new ViewWrapperAndAnchor(w));
        }
        in.close();
        int width = ba.vg.getWidth(), height = ba.vg.getHeight();
        screenScale = Math.min(width / (320 * Common.Density), height / (480 * Common.Density));
        String pkg = ba.className.substring(0, ba.className.lastIndexOf('.'));
        Class.forName(pkg + ".designerscripts.LS_" + name)
                .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, width, height, Common.Density);
    }

    private static android.graphics.Bitmap picture(BA ba, String file) throws java.io.IOException {
        return BitmapFactory.decodeStream(ba.context.getAssets().open(file));
    }

    private static int dip(String value) {
        return (int) (Integer.parseInt(value) * Common.Density);
    }
}
