/*
 * Sizes and places the single list view "lstmenu" after all views are scaled, so it fills the
 * screen below a fixed 50-pixel band at the top.
 */
package disin.b4a.mase.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_bookmark {

	public static void LS_general(
			LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
			int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3d);
		LayoutBuilder.scaleAll(views);
		views.get("lstmenu").vw.setLeft((int)(1));
		// The width is the right fraction minus the fixed left offset. For width 1000 the list
		// starts at 1 and is 989 wide, so its right edge sits at 990.
		views.get("lstmenu").vw.setWidth((int)((0.99d*width)-(1d)));
		views.get("lstmenu").vw.setTop((int)(50d));
		views.get("lstmenu").vw.setHeight((int)((1d*height)-(50d)));
		
	}
}
