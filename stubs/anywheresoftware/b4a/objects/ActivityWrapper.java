// Stand-in for the B4A runtime's ActivityWrapper (written for this project).
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper extends ViewWrapper {
    public static final int ACTION_DOWN = 0;
    private final BA ba;

    public ActivityWrapper(BA ba, String eventName) {
        this.ba = ba;
        view = ba.vg;
    }

    public void LoadLayout(String layout, BA ba) throws Exception {
        LayoutBuilder.loadLayout(layout, ba);
    }

    public void Finish() {
        ba.activity.finish();
    }

    public void reinitializeForShell(BA ba, String eventName) {
    }
}
