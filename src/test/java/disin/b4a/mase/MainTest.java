/*
 * Robolectric tests of the home screen: the launcher intent must land on main with its seven-view
 * layout, and each home button must start the expected activity or intent. Intents are read back
 * with getNextStartedActivity, which removes each from the queue, so every check sees only what
 * the click before it started.
 */
package disin.b4a.mase;

import static disin.b4a.mase.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h480dp-mdpi")
public class MainTest {
    /** The launcher entry of the manifest opens main, laid out by LS_main; the README's start. */
    @Test
    public void launcherOpensHomeScreen() throws Exception {
        // The launch intent comes from the manifest's launcher entry, so this also checks the
        // manifest.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("disin.b4a.mase");
        Activity home = Screens.start(launch);
        assertTrue(home instanceof main);
        ViewGroup layout = main.mostCurrent.layout;
        // Prints every child's class, text and bounds; it only logs and asserts nothing.
        for (int i = 0; i < layout.getChildCount(); i++) {
            View v = layout.getChildAt(i);
            System.out.printf("%s %s: left %d, top %d, width %d, height %d%n", v.getClass().getSimpleName(),
                    v instanceof TextView ? ((TextView) v).getText() : "", v.getLeft(), v.getTop(), v.getWidth(), v.getHeight());
        }
        View button1 = Screens.byText(layout, "نقاشی روی ماسه");
        // At mdpi one dp is one pixel, so these pixel bounds equal dp.
        assertEquals("96 24 128 38", button1.getLeft() + " " + button1.getTop() + " " + button1.getWidth() + " " + button1.getHeight());
        assertEquals(7, layout.getChildCount());
    }

    /** Each button of the home menu starts its screen or intent. */
    @Test
    public void homeMenuStartsEachScreen() throws Exception {
        Activity home = Screens.start(new Intent(RuntimeEnvironment.getApplication(), main.class));
        String[][] screens = {{"نقاشی روی ماسه", "siglock"}, {"علاقه مندی ها", "bookmark"}, {"راهنما", "rahnama"}};
        for (String[] s : screens) {
            click(home, s[0]);
            assertEquals("disin.b4a.mase." + s[1], shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        click(home, "نظر دادن");
        Intent rate = shadowOf(home).getNextStartedActivity();
        // Rating opens the app's own details page in the bazaar scheme with ACTION_EDIT.
        assertEquals(Intent.ACTION_EDIT + " bazaar://details?id=disin.b4a.mase", rate.getAction() + " " + rate.getData());
        click(home, "نمونه نقاشی");
        Intent sample = shadowOf(home).getNextStartedActivity();
        assertEquals("image/*", sample.getType());
        // The sample's data must point at a file that already exists on disk.
        assertTrue(new java.io.File(sample.getData().getPath()).exists());
        ((View) main.mostCurrent.layout.getChildAt(6)).performClick();
        // The seventh child is clicked by index and must open another package's details page.
        assertEquals("bazaar://details?id=estiker.b4a.sooti", shadowOf(home).getNextStartedActivity().getDataString());
        click(home, "خروج");
        assertTrue(home.isFinishing());
    }
}
