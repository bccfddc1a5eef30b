/*
 * Lays out the main screen: six buttons stacked in a centered column with one image below them,
 * each placed by fractions of the width and height passed in. scaleAll runs first, so the setters
 * that follow replace the scaled bounds of every named view. If a name is missing from the map,
 * get returns null and the .vw access throws a NullPointerException.
 */
package disin.b4a.mase.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_main {

	public static void LS_general(
			LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
			int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3d);
		LayoutBuilder.scaleAll(views);
		// Every button spans 0.30 to 0.70 of the width. For width 1000 that gives left 300 and
		// width 400.
		views.get("button1").vw.setLeft((int)(0.30d*width));
		views.get("button1").vw.setWidth((int)((0.7d*width)-(0.3d*width)));
		views.get("button1").vw.setTop((int)(0.05d*height));
		// Each button is 0.08 of the height tall, with a 0.03 gap before the next one: 0.05–0.13,
		// then 0.16–0.24, and so on down to 0.60–0.68.
		views.get("button1").vw.setHeight((int)((0.13d*height)-(0.05d*height)));
		views.get("button2").vw.setLeft((int)(0.30d*width));
		views.get("button2").vw.setWidth((int)((0.7d*width)-(0.3d*width)));
		views.get("button2").vw.setTop((int)(0.16d*height));
		views.get("button2").vw.setHeight((int)((0.24d*height)-(0.16d*height)));
		views.get("button3").vw.setLeft((int)(0.30d*width));
		views.get("button3").vw.setWidth((int)((0.7d*width)-(0.3d*width)));
		views.get("button3").vw.setTop((int)(0.27d*height));
		views.get("button3").vw.setHeight((int)((0.35d*height)-(0.27d*height)));
		views.get("button4").vw.setLeft((int)(0.30d*width));
		views.get("button4").vw.setWidth((int)((0.7d*width)-(0.3d*width)));
		views.get("button4").vw.setTop((int)(0.38d*height));
		views.get("button4").vw.setHeight((int)((0.46d*height)-(0.38d*height)));
		views.get("button5").vw.setLeft((int)(0.30d*width));
		views.get("button5").vw.setWidth((int)((0.7d*width)-(0.3d*width)));
		views.get("button5").vw.setTop((int)(0.49d*height));
		views.get("button5").vw.setHeight((int)((0.57d*height)-(0.49d*height)));
		views.get("button6").vw.setLeft((int)(0.30d*width));
		views.get("button6").vw.setWidth((int)((0.7d*width)-(0.3d*width)));
		views.get("button6").vw.setTop((int)(0.6d*height));
		views.get("button6").vw.setHeight((int)((0.68d*height)-(0.6d*height)));
		views.get("imageview12").vw.setLeft((int)(0.20d*width));
		views.get("imageview12").vw.setWidth((int)((0.8d*width)-(0.2d*width)));
		// The image is wider than the buttons, 0.2 to 0.8 of the width, and fills 0.75 to 0.9 of
		// the height below the last button.
		views.get("imageview12").vw.setTop((int)(0.75d*height));
		views.get("imageview12").vw.setHeight((int)((0.9d*height)-(0.75d*height)));
		
	}
}
