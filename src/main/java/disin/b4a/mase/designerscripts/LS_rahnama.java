/*
 * Positions one view, "button2", as a small box in the top-left corner after all views are scaled
 * by the shared rate.
 */
package disin.b4a.mase.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_rahnama {

	public static void LS_general(
			LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
			int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3d);
		LayoutBuilder.scaleAll(views);
		views.get("button2").vw.setLeft((int)(width*0.03d));
		// The width is the right fraction minus the left one. For width 1000 that gives left 30
		// and width 120, ending at 150.
		views.get("button2").vw.setWidth((int)((0.15d*width)-(width*0.03d)));
		views.get("button2").vw.setTop((int)(height*0.01d));
		views.get("button2").vw.setHeight((int)((0.1d*height)-(height*0.01d)));
		
	}
}
