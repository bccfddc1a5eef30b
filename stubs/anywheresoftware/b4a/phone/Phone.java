// Stand-in for the B4A runtime's Phone library (written for this project): the content chooser and
// the browser intent.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.BA;

public class Phone {
    public static class ContentChooser {
        private String event;

        public void Initialize(String eventName) {
            event = eventName.toLowerCase(BA.cul) + "_result";
        }

        /** Raises <name>_result(success, dir, fileName) such that File.OpenInput(dir, fileName) opens
         *  the picked content. */
        public void Show(BA ba, String mimeType, String title) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType(mimeType);
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            ba.startActivityForResult((resultCode, data) -> {
                if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null)
                    ba.raiseEvent2(null, true, event, false, true, "ContentDir", data.getData().toString());
                else
                    ba.raiseEvent2(null, true, event, false, false, "", "");
            }, Intent.createChooser(pick, title));
        }
    }

    public static class PhoneIntents {
        public Intent OpenBrowser(String url) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
    }
}
