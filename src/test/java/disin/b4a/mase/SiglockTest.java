/*
 * Robolectric tests of the drawing screen: panel bounds and hidden option panels on open, finger
 * strokes, pen and background choices, gallery picks, clear and save. Pixels are read straight
 * from the drawing panel's background bitmap. They are compared with SAND, the expected default
 * background, and PEN, the expected default pen colour.
 */
package disin.b4a.mase;

import static disin.b4a.mase.Screens.canvas;
import static disin.b4a.mase.Screens.click;
import static disin.b4a.mase.Screens.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The drawing screen: layout, drawing, pens, backgrounds, gallery, clear and save. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h480dp-mdpi")
public class SiglockTest {
    static final int SAND = Color.rgb(222, 196, 140), PEN = Color.rgb(106, 103, 56);
    Activity screen;

    @Before
    public void open() throws Exception {
        siglock._favouritenumber = 0;
        screen = Screens.start(new Intent(RuntimeEnvironment.getApplication(), siglock.class));
    }

    /**
     * A down at (40,40) and moves through (120,120) to (200,200) draw one diagonal, so (120,120)
     * lies on it and (40,200) lies far from it.
     */
    static void stroke(Object panel) {
        touch((View) panel, MotionEvent.ACTION_DOWN, 40, 40);
        touch((View) panel, MotionEvent.ACTION_MOVE, 120, 120);
        touch((View) panel, MotionEvent.ACTION_MOVE, 200, 200);
    }

    @Test
    public void opensLaidOutBySigWithPanelsHidden() {
        View panel1 = (View) siglock.mostCurrent._panel1.getObject();
        // At mdpi the pixel bounds equal dp.
        assertEquals("3 24 272 384", panel1.getLeft() + " " + panel1.getTop() + " " + panel1.getWidth() + " " + panel1.getHeight());
        assertFalse(siglock.mostCurrent._panel2.getVisible());
        assertFalse(siglock.mostCurrent._panel3.getVisible());
        assertEquals(SAND, canvas(panel1).getPixel(100, 100));
    }

    @Test
    public void fingerDrawsPenAndSecondStroke() {
        stroke(siglock.mostCurrent._panel1.getObject());
        Bitmap drawing = canvas(siglock.mostCurrent._panel1.getObject());
        assertEquals(PEN, drawing.getPixel(120, 120));
        // (126,114) is |126-114|/√2, about 8.5 px, off the diagonal: beyond the pen line but
        // inside the wider second stroke, so it is neither colour.
        int beside = drawing.getPixel(126, 114);
        assertNotEquals(SAND, beside);
        assertNotEquals(PEN, beside);
        assertEquals(SAND, drawing.getPixel(40, 200));
    }

    @Test
    public void penButtonShowsPensAndAPenDrawsInItsColour() {
        // The background panel is shown first to prove that the pen button hides it.
        siglock.mostCurrent._panel3.setVisible(true);
        click(screen, "قلم");
        assertTrue(siglock.mostCurrent._panel2.getVisible());
        assertFalse(siglock.mostCurrent._panel3.getVisible());
        ((ViewGroup) siglock.mostCurrent._panel2.getObject()).getChildAt(1).performClick();
        assertFalse(siglock.mostCurrent._panel2.getVisible());
        stroke(siglock.mostCurrent._panel1.getObject());
        int white = canvas(siglock.mostCurrent._panel1.getObject()).getPixel(120, 120);
        // The pen at index 1 is expected to draw near white; thresholds are used instead of one
        // exact colour.
        assertTrue(Color.red(white) > 240 && Color.green(white) > 235 && Color.blue(white) > 220);
    }

    @Test
    public void backgroundButtonShowsBackgroundsAndOneFillsTheArea() {
        // Likewise, the pen panel is shown first to prove that the background button hides it.
        siglock.mostCurrent._panel2.setVisible(true);
        click(screen, "پس زمینه");
        assertTrue(siglock.mostCurrent._panel3.getVisible());
        assertFalse(siglock.mostCurrent._panel2.getVisible());
        ((ViewGroup) siglock.mostCurrent._panel3.getObject()).getChildAt(1).performClick();
        Bitmap drawing = canvas(siglock.mostCurrent._panel1.getObject());
        // Points near the top-left and bottom-right of the 272 by 384 panel both carry the
        // background's colour, so it covers the whole area.
        assertEquals(Color.rgb(120, 170, 210), drawing.getPixel(10, 10));
        assertEquals(Color.rgb(120, 170, 210), drawing.getPixel(260, 370));
    }

    @Test
    public void galleryPictureIsDrawnAndACancelledPickSaysSo() throws Exception {
        click(screen, "گالری");
        // The gallery button starts a chooser for a result, which wraps the GET_CONTENT request.
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT + " image/*", pick.getAction() + " " + pick.getType());
        Uri picked = Uri.parse("content://pictures/3");
        // The content resolver serves asset z3.png for the picked address.
        shadowOf(screen.getContentResolver()).registerInputStream(picked, screen.getAssets().open("z3.png"));
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        // The result callback is posted to the main handler, so the looper must run before the
        // canvas shows the picture.
        Screens.idle(10);
        assertEquals(Color.rgb(110, 160, 100), canvas(siglock.mostCurrent._panel1.getObject()).getPixel(100, 100));

        click(screen, "گالری");
        // A cancelled pick with no data must only show the retry message.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        Screens.idle(10);
        assertEquals("انجام نشد، دوباره تلاش کنید", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearLeavesOnlyTheCurrentBackground() {
        stroke(siglock.mostCurrent._panel1.getObject());
        click(screen, "پاک کردن");
        // After clearing, a point on the old stroke shows the background again.
        assertEquals(SAND, canvas(siglock.mostCurrent._panel1.getObject()).getPixel(120, 120));
    }

    @Test
    public void saveWritesTheDrawingAsPngAndNamesIt() throws Exception {
        stroke(siglock.mostCurrent._panel1.getObject());
        click(screen, "ذخیره");
        String toast = ShadowToast.getTextOfLatestToast();
        // The saved path is read from the toast after its fixed prefix; the name must be a
        // three-digit number from 100 to 999.
        String path = toast.substring("ذخیره شد در: ".length());
        assertTrue(path.matches(".*/mase/[1-9][0-9][0-9]\\.png"));
        assertEquals(PEN, BitmapFactory.decodeStream(new java.io.FileInputStream(path)).getPixel(120, 120));
    }
}
