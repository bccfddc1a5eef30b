/*
 * Lays out the signature screen from fractions of the width and height passed in, after scaleAll
 * has scaled every view; each later setter overrides its view's scaled bounds. A column of eleven
 * buttons, including btnsave and btnclear, runs down the right edge between 0.87 and 0.99 of the
 * width. Panels, a label, two stacks of five images and a bottom image strip fill the rest. The
 * views are not set in screen order, so only the top fractions show the vertical stacking. Every
 * name must be a key in views, or get returns null and the .vw access throws a
 * NullPointerException.
 */
package disin.b4a.mase.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_sig {

	public static void LS_general(
			LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
			int width, int height, float scale) {
		// The rate is set before scaleAll runs. The explicit bounds below are then computed from
		// width and height alone, without the scale argument.
		LayoutBuilder.setScaleRate(0.3d);
		LayoutBuilder.scaleAll(views);
		// Every right-column button uses left 0.87 and width 0.99−0.87. For width 1000 that is
		// left 870 and width 120, leaving a 0.01 margin at the right edge.
		views.get("btnsave").vw.setLeft((int)(0.87d*width));
		views.get("btnsave").vw.setWidth((int)((0.99d*width)-(0.87d*width)));
		// By their top fractions, the column from the top is button1, btnclear, button4, button6,
		// btnsave, button5, button2, button3, button7, button8, button9. Button1 and btnclear are
		// 0.07 of the height tall; the others are 0.08.
		views.get("btnsave").vw.setTop((int)(0.37d*height));
		views.get("btnsave").vw.setHeight((int)((0.45d*height)-(0.37d*height)));
		views.get("btnclear").vw.setLeft((int)(0.87d*width));
		views.get("btnclear").vw.setWidth((int)((0.99d*width)-(0.87d*width)));
		views.get("btnclear").vw.setTop((int)(0.13d*height));
		views.get("btnclear").vw.setHeight((int)((0.2d*height)-(0.13d*height)));
		// panel1 covers 0.01–0.86 of the width, ending just left of the button column at 0.87, and
		// 0.05–0.85 of the height. For height 1000 it starts at 50 and is 800 tall.
		views.get("panel1").vw.setLeft((int)(0.01d*width));
		views.get("panel1").vw.setWidth((int)((0.86d*width)-(0.01d*width)));
		views.get("panel1").vw.setTop((int)(0.05d*height));
		views.get("panel1").vw.setHeight((int)((0.85d*height)-(0.05d*height)));
		views.get("button1").vw.setLeft((int)(0.87d*width));
		views.get("button1").vw.setWidth((int)((0.99d*width)-(0.87d*width)));
		views.get("button1").vw.setTop((int)(0.05d*height));
		views.get("button1").vw.setHeight((int)((0.12d*height)-(0.05d*height)));
		views.get("button2").vw.setLeft((int)(0.87d*width));
		views.get("button2").vw.setWidth((int)((0.99d*width)-(0.87d*width)));
		views.get("button2").vw.setTop((int)(0.54d*height));
		views.get("button2").vw.setHeight((int)((0.62d*height)-(0.54d*height)));
		views.get("button3").vw.setLeft((int)(0.87d*width));
		views.get("button3").vw.setWidth((int)((0.99d*width)-(0.87d*width)));
		views.get("button3").vw.setTop((int)(0.62d*height));
		views.get("button3").vw.setHeight((int)((0.7d*height)-(0.62d*height)));
		views.get("button4").vw.setLeft((int)(0.87d*width));
		views.get("button4").vw.setWidth((int)((0.99d*width)-(0.87d*width)));
		views.get("button4").vw.setTop((int)(0.2d*height));
		views.get("button4").vw.setHeight((int)((0.28d*height)-(0.2d*height)));
		views.get("button5").vw.setLeft((int)(0.87d*width));
		views.get("button5").vw.setWidth((int)((0.99d*width)-(0.87d*width)));
		views.get("button5").vw.setTop((int)(0.46d*height));
		views.get("button5").vw.setHeight((int)((0.54d*height)-(0.46d*height)));
		// panel2 sits at the right of panel1's area, 0.69–0.85 of the width and 0.05–0.41 of the
		// height.
		views.get("panel2").vw.setLeft((int)(0.69d*width));
		views.get("panel2").vw.setWidth((int)((0.85d*width)-(0.69d*width)));
		views.get("panel2").vw.setTop((int)(0.05d*height));
		views.get("panel2").vw.setHeight((int)((0.41d*height)-(0.05d*height)));
		views.get("button6").vw.setLeft((int)(0.87d*width));
		views.get("button6").vw.setWidth((int)((0.99d*width)-(0.87d*width)));
		views.get("button6").vw.setTop((int)(0.29d*height));
		views.get("button6").vw.setHeight((int)((0.37d*height)-(0.29d*height)));
		// label1 fills the strip from 0 to 0.05 of the height, directly above the top edges of
		// panel1 and panel3. The 0.0 factors keep the same right-minus-left form used by every
		// other view.
		views.get("label1").vw.setLeft((int)(0.01d*width));
		views.get("label1").vw.setWidth((int)((0.85d*width)-(0.01d*width)));
		views.get("label1").vw.setTop((int)(0.0d*height));
		views.get("label1").vw.setHeight((int)((0.05d*height)-(0.0d*height)));
		views.get("button7").vw.setLeft((int)(0.87d*width));
		views.get("button7").vw.setWidth((int)((0.99d*width)-(0.87d*width)));
		views.get("button7").vw.setTop((int)(0.7d*height));
		views.get("button7").vw.setHeight((int)((0.78d*height)-(0.7d*height)));
		views.get("button8").vw.setLeft((int)(0.87d*width));
		views.get("button8").vw.setWidth((int)((0.99d*width)-(0.87d*width)));
		views.get("button8").vw.setTop((int)(0.77d*height));
		views.get("button8").vw.setHeight((int)((0.85d*height)-(0.77d*height)));
		// imageview1 to imageview5 stack in a left strip 0.01–0.15 wide, each starting where the
		// previous one ends. imageview1 is 0.06 of the height tall and the rest 0.07, ending at
		// 0.35.
		views.get("imageview1").vw.setLeft((int)(0.01d*width));
		views.get("imageview1").vw.setWidth((int)((0.15d*width)-(0.01d*width)));
		views.get("imageview1").vw.setTop((int)(0.01d*height));
		views.get("imageview1").vw.setHeight((int)((0.07d*height)-(0.01d*height)));
		views.get("imageview2").vw.setLeft((int)(0.01d*width));
		views.get("imageview2").vw.setWidth((int)((0.15d*width)-(0.01d*width)));
		views.get("imageview2").vw.setTop((int)(0.07d*height));
		views.get("imageview2").vw.setHeight((int)((0.14d*height)-(0.07d*height)));
		views.get("imageview3").vw.setLeft((int)(0.01d*width));
		views.get("imageview3").vw.setWidth((int)((0.15d*width)-(0.01d*width)));
		views.get("imageview3").vw.setTop((int)(0.14d*height));
		views.get("imageview3").vw.setHeight((int)((0.21d*height)-(0.14d*height)));
		views.get("imageview4").vw.setLeft((int)(0.01d*width));
		views.get("imageview4").vw.setWidth((int)((0.15d*width)-(0.01d*width)));
		views.get("imageview4").vw.setTop((int)(0.21d*height));
		views.get("imageview4").vw.setHeight((int)((0.28d*height)-(0.21d*height)));
		views.get("imageview5").vw.setLeft((int)(0.01d*width));
		views.get("imageview5").vw.setWidth((int)((0.15d*width)-(0.01d*width)));
		views.get("imageview5").vw.setTop((int)(0.28d*height));
		views.get("imageview5").vw.setHeight((int)((0.35d*height)-(0.28d*height)));
		// panel3 spans 0.4–0.85 of the width and 0.05–0.8 of the height, so its rectangle contains
		// panel2's.
		views.get("panel3").vw.setLeft((int)(0.4d*width));
		views.get("panel3").vw.setWidth((int)((0.85d*width)-(0.4d*width)));
		views.get("panel3").vw.setTop((int)(0.05d*height));
		views.get("panel3").vw.setHeight((int)((0.8d*height)-(0.05d*height)));
		// imageview6 to imageview10 each take the left half of the width and 0.15 of the height,
		// stacked from 0 down to 0.75. Like every view here, they are measured against the full
		// width and height passed in.
		views.get("imageview6").vw.setLeft((int)(0.0d*width));
		views.get("imageview6").vw.setWidth((int)((0.5d*width)-(0.0d*width)));
		views.get("imageview6").vw.setTop((int)(0.0d*height));
		views.get("imageview6").vw.setHeight((int)((0.15d*height)-(0.0d*height)));
		views.get("imageview7").vw.setLeft((int)(0.0d*width));
		views.get("imageview7").vw.setWidth((int)((0.5d*width)-(0.0d*width)));
		views.get("imageview7").vw.setTop((int)(0.15d*height));
		views.get("imageview7").vw.setHeight((int)((0.3d*height)-(0.15d*height)));
		views.get("imageview8").vw.setLeft((int)(0.0d*width));
		views.get("imageview8").vw.setWidth((int)((0.5d*width)-(0.0d*width)));
		views.get("imageview8").vw.setTop((int)(0.3d*height));
		views.get("imageview8").vw.setHeight((int)((0.45d*height)-(0.3d*height)));
		views.get("imageview9").vw.setLeft((int)(0.0d*width));
		views.get("imageview9").vw.setWidth((int)((0.5d*width)-(0.0d*width)));
		views.get("imageview9").vw.setTop((int)(0.45d*height));
		views.get("imageview9").vw.setHeight((int)((0.6d*height)-(0.45d*height)));
		views.get("imageview10").vw.setLeft((int)(0.0d*width));
		views.get("imageview10").vw.setWidth((int)((0.5d*width)-(0.0d*width)));
		views.get("imageview10").vw.setTop((int)(0.6d*height));
		views.get("imageview10").vw.setHeight((int)((0.75d*height)-(0.6d*height)));
		views.get("button9").vw.setLeft((int)(0.87d*width));
		views.get("button9").vw.setWidth((int)((0.99d*width)-(0.87d*width)));
		views.get("button9").vw.setTop((int)(0.83d*height));
		views.get("button9").vw.setHeight((int)((0.91d*height)-(0.83d*height)));
		// imageview11 and imageview12 get identical bounds, 0.2–0.8 of the width and 0.85–0.95 of
		// the height. For height 1000, each starts at 850 and is 100 tall.
		views.get("imageview11").vw.setLeft((int)(0.20d*width));
		views.get("imageview11").vw.setWidth((int)((0.8d*width)-(0.2d*width)));
		views.get("imageview11").vw.setTop((int)(0.85d*height));
		views.get("imageview11").vw.setHeight((int)((0.95d*height)-(0.85d*height)));
		views.get("imageview12").vw.setLeft((int)(0.20d*width));
		views.get("imageview12").vw.setWidth((int)((0.8d*width)-(0.2d*width)));
		views.get("imageview12").vw.setTop((int)(0.85d*height));
		views.get("imageview12").vw.setHeight((int)((0.95d*height)-(0.85d*height)));
		
	}
}
