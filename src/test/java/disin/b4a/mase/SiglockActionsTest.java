/*
 * Robolectric tests of the drawing screen's side actions: favourites in fav.txt and the mase
 * folder, the share and sample intents, and fallbacks when Bazaar is missing. They also cover the
 * timed promotion images, the exit question from the home button and the back key, the help button
 * and the banner position. Each test gets a fresh siglock, with the static favourite number reset
 * to 0 first, since that static outlives earlier tests.
 */
package disin.b4a.mase;

import static disin.b4a.mase.Screens.canvas;
import static disin.b4a.mase.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;

/** The drawing screen's other buttons, timers and banner. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h480dp-mdpi")
public class SiglockActionsTest {
    Activity screen;

    @Before
    public void open() throws Exception {
        siglock._favouritenumber = 0;
        screen = Screens.start(new Intent(RuntimeEnvironment.getApplication(), siglock.class));
    }

    @Test
    public void favouriteIsSavedOnceAndARepeatIsReported() throws Exception {
        click(screen, "علاقه مندی");
        File fav = new File(screen.getFilesDir(), "fav.txt");
        // The saved number is the text before the first equals sign of fav.txt.
        String number = Files.readString(fav.toPath()).split("=")[0];
        assertEquals("عکس مورد نظر به علاقه مندی ها اضافه شد", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "mase/" + number + ".png").exists());

        StringBuilder all = new StringBuilder();
        // Lists every number from 100 to 998, so a second favourite meets a number already
        // present; the expected message and the unchanged file show that a repeat adds nothing.
        for (int n = 100; n < 999; n++)
            all.append(n).append("=عکس مورد علاقه\n");
        Files.writeString(fav.toPath(), all);
        click(screen, "علاقه مندی");
        assertEquals("این عکس قبلا وارد لیست شده است", ShadowToast.getTextOfLatestToast());
        assertEquals(all.toString(), Files.readString(fav.toPath()));
    }

    @Test
    public void shareSendsTheDrawingThroughAChooser() throws Exception {
        // A background is chosen first (child 3 of the background panel), so the shared drawing is
        // not just the default.
        click(screen, "پس زمینه");
        ((ViewGroup) siglock.mostCurrent._panel3.getObject()).getChildAt(3).performClick();
        click(screen, "اشتراک");
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND + " image/*", send.getAction() + " " + send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream is the fixed file mase/sign.png in external storage.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "mase/sign.png").getPath(), stream.getPath());
        int expected = canvas(siglock.mostCurrent._panel1.getObject()).getPixel(50, 50);
        // The file's pixel must match the screen's canvas at the same point, so sharing writes the
        // drawing as it is now.
        assertEquals(expected, BitmapFactory.decodeStream(new FileInputStream(stream.getPath())).getPixel(50, 50));
    }

    @Test
    public void sampleOpensTheAssetPicture() throws Exception {
        click(screen, "نمونه");
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " image/*", view.getAction() + " " + view.getType());
        assertTrue(new File(view.getData().getPath()).length() > 0);
    }

    @Test
    public void withoutBazaarRatingAndPromotedAppsSaySoAndOpenTheBrowser() {
        // With this on, starting an intent that no activity resolves throws, as on a device
        // without Bazaar.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(screen, "امتیاز");
        assertEquals("لطفا ابتدا برنامه بازار را نصب کنید", ShadowToast.getTextOfLatestToast());

        // Only the http form of the promoted app's details page gets a resolving activity, so the
        // Bazaar intent fails and this one succeeds.
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("http://details?id=estiker.b4a.sooti"));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "browser";
        info.activityInfo.name = "Browser";
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(browser, info);
        ((android.view.View) siglock.mostCurrent._imageview12.getObject()).performClick();
        assertEquals("بازار روی دستگاه شما نصب نیست ، مرورگر را انتخاب کنید", ShadowToast.getTextOfLatestToast());
        assertEquals(browser.getData(), shadowOf(screen).getNextStartedActivity().getData());
    }

    @Test
    public void promotedAppsWaitWhilePausedThenSwapThenHide() {
        // Holds this instance so the checks still read the same views after pause and resume.
        siglock shown = siglock.mostCurrent;
        Screens.controller.pause();
        // While paused, 30 s of looper time changes nothing: the first image stays shown and the
        // second stays hidden.
        Screens.idle(30000);
        assertTrue(shown._imageview12.getVisible());
        assertFalse(shown._imageview11.getVisible());
        Screens.controller.resume();
        // After resuming, 10 s swaps the two images, and 10 s more hides both.
        Screens.idle(10000);
        assertTrue(shown._imageview11.getVisible());
        assertFalse(shown._imageview12.getVisible());
        Screens.idle(10000);
        assertFalse(shown._imageview11.getVisible());
        assertFalse(shown._imageview12.getVisible());
    }

    @Test
    public void homeAsksAndYesOpensMainWhileNoStays() throws Exception {
        // The answer is queued before the click because the dialog shows inside it; No must start
        // nothing and keep the screen open.
        Screens.answer(DialogInterface.BUTTON_NEGATIVE);
        click(screen, "خانه");
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());

        Screens.answer(DialogInterface.BUTTON_POSITIVE);
        click(screen, "خانه");
        assertEquals(main.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backKeyAsksTheSame() {
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Screens.answer(DialogInterface.BUTTON_POSITIVE);
        // Lets the looper run the queued Yes answer.
        Screens.idle(10);
        assertEquals(main.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void helpOpensRahnamaAndClosesTheDrawing() {
        click(screen, "راهنما");
        assertEquals(rahnama.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void adBannerSitsAtTheBottom() {
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The banner is the second child of the content view and must end at its bottom edge.
        TextView banner = (TextView) content.getChildAt(1);
        assertEquals(content.getHeight(), banner.getBottom());
    }
}
