// Plain stand-in for the Adad ad service's B4A plug-in (an ad service is not rebuilt here): it puts
// a placeholder banner at the given place and fetches nothing.
package ir.adad;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdadB4APlugin {
    public static void createAdView(Activity activity, String vertical, String horizontal) {
        TextView banner = new TextView(activity);
        banner.setText("تبلیغ");
        banner.setGravity(Gravity.CENTER);
        banner.setBackgroundColor(Color.LTGRAY);
        banner.setTextColor(Color.BLACK);
        float density = activity.getResources().getDisplayMetrics().density;
        int gravity = (vertical.equals("bottom") ? Gravity.BOTTOM : Gravity.TOP)
                | (horizontal.equals("center") ? Gravity.CENTER_HORIZONTAL : Gravity.START);
        activity.addContentView(banner, new FrameLayout.LayoutParams((int) (320 * density), (int) (50 * density), gravity));
    }
}
