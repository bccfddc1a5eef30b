/*
 * Robolectric tests of the favourites list and the help screen on a 320 by 480 dp mdpi display,
 * where a dp is one pixel, so the asserted bounds are pixels. The favourites test builds its own
 * data: numbered pictures in the mase folder of external storage and a fav.txt of number=label
 * lines in the app's files folder. It then checks that a picked row reaches the drawing screen
 * with that picture.
 */
package disin.b4a.mase;

import static disin.b4a.mase.Screens.canvas;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/** The favourites list and the help screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h480dp-mdpi")
public class BookmarkRahnamaTest {
    /**
     * The favourite number is static and would otherwise carry into the next test that opens
     * siglock.
     */
    @After
    public void forgetFavourite() {
        siglock._favouritenumber = 0;
    }

    @Test
    public void favouriteRowOpensItsPictureOnTheDrawingScreen() throws Exception {
        File mase = new File(Environment.getExternalStorageDirectory(), "mase");
        mase.mkdirs();
        String[] pictures = {"z1.png", "z4.png", "z5.png"};
        StringBuilder fav = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(pictures[i])) {
                // The pictures become 101.png to 103.png, so row 1 is 102.png, copied from z4.png.
                Files.copy(in, new File(mase, (101 + i) + ".png").toPath());
            }
            fav.append(101 + i).append("=عکس مورد علاقه\n");
        }
        Files.writeString(new File(RuntimeEnvironment.getApplication().getFilesDir(), "fav.txt").toPath(), fav);

        Activity list = Screens.start(new Intent(RuntimeEnvironment.getApplication(), bookmark.class));
        ListView rows = (ListView) bookmark.mostCurrent._lstmenu.getObject();
        assertEquals("1 50 315 430", rows.getLeft() + " " + rows.getTop() + " " + rows.getWidth() + " " + rows.getHeight());
        assertEquals(3, rows.getAdapter().getCount());
        // Clicks the second row; the bookmark screen is expected to finish and start siglock,
        // whose canvas then shows z4.png's colour.
        rows.performItemClick(null, 1, 1);
        assertTrue(list.isFinishing());
        Screens.follow(list);
        assertEquals(Color.rgb(200, 110, 110), canvas(siglock.mostCurrent._panel1.getObject()).getPixel(100, 100));
    }

    @Test
    public void withoutFavouritesTheListIsEmpty() throws Exception {
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), bookmark.class));
        // Nothing in this test writes fav.txt, so the list has no rows.
        assertEquals(0, ((ListView) bookmark.mostCurrent._lstmenu.getObject()).getCount());
    }

    @Test
    public void helpBackButtonOpensTheDrawingScreen() throws Exception {
        Activity help = Screens.start(new Intent(RuntimeEnvironment.getApplication(), rahnama.class));
        View back = Screens.byText(help.getWindow().getDecorView(), "بازگشت");
        assertEquals("9 4 38 43", back.getLeft() + " " + back.getTop() + " " + back.getWidth() + " " + back.getHeight());
        back.performClick();
        assertTrue(help.isFinishing());
        assertTrue(Screens.follow(help) instanceof siglock);
    }
}
