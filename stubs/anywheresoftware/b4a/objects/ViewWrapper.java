// Stand-in for the B4A runtime's ViewWrapper (written for this project): a view placed in a
// BALayout, with its bounds, visibility and events.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper {
    public static int lastId;
    protected View view;

    public Object getObject() {
        return view;
    }

    public void setObject(View view) {
        this.view = view;
    }

    private BALayout.LayoutParams bounds() {
        return (BALayout.LayoutParams) view.getLayoutParams();
    }

    public void setLeft(int left) {
        bounds().left = left;
        view.requestLayout();
    }

    public void setTop(int top) {
        bounds().top = top;
        view.requestLayout();
    }

    public void setWidth(int width) {
        bounds().width = width;
        view.requestLayout();
    }

    public int getWidth() {
        return bounds().width;
    }

    public void setHeight(int height) {
        bounds().height = height;
        view.requestLayout();
    }

    public int getHeight() {
        return bounds().height;
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean getVisible() {
        return view.getVisibility() == View.VISIBLE;
    }

    public void Invalidate() {
        view.invalidate();
    }

    /** Raises <name>_click and <name>_touch(action, x, y) where the module has those subs. */
    public void wireEvents(BA ba, String name) {
        if (ba.subExists(name + "_click"))
            view.setOnClickListener(v -> ba.raiseEvent(this, name + "_click"));
        if (ba.subExists(name + "_touch"))
            view.setOnTouchListener((v, e) -> {
                ba.raiseEvent(this, name + "_touch", e.getAction(), e.getX(), e.getY());
                return true;
            });
    }
}
