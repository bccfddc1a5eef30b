// Stand-in for the B4A runtime's CanvasWrapper (written for this project): draws into a mutable
// bitmap that becomes the view's background.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import anywheresoftware.b4a.keywords.Common;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CanvasWrapper {
    private Canvas canvas;
    private final BitmapWrapper bitmap = new BitmapWrapper();

    /** A bitmap of the view's size, holding the view's look, becomes its background. */
    public void Initialize(View view) {
        int width = view.getLayoutParams().width, height = view.getLayoutParams().height;
        bitmap.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap.bitmap);
        Drawable look = view.getBackground();
        if (look != null) {
            look.setBounds(0, 0, width, height);
            look.draw(canvas);
        }
        view.setBackground(new android.graphics.drawable.BitmapDrawable(view.getResources(), bitmap.bitmap));
    }

    /** A null source rectangle draws the whole bitmap, stretched to the destination. */
    public void DrawBitmap(Bitmap picture, Rect source, Rect destination) {
        canvas.drawBitmap(picture, source, destination, null);
    }

    public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    public BitmapWrapper getBitmap() {
        return bitmap;
    }

    public static class BitmapWrapper {
        Bitmap bitmap;

        public void Initialize(String dir, String fileName) throws IOException {
            InputStream in = (InputStream) Common.File.OpenInput(dir, fileName).getObject();
            Initialize2(in);
            in.close();
        }

        public void Initialize2(InputStream in) {
            bitmap = BitmapFactory.decodeStream(in);
        }

        public Object getObject() {
            return bitmap;
        }

        public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) {
            bitmap.compress(format, quality, out);
        }
    }

    public static class RectWrapper {
        private Rect rect;

        public void Initialize(int left, int top, int right, int bottom) {
            rect = new Rect(left, top, right, bottom);
        }

        public void setLeft(int left) {
            rect.left = left;
        }

        public void setTop(int top) {
            rect.top = top;
        }

        public void setRight(int right) {
            rect.right = right;
        }

        public void setBottom(int bottom) {
            rect.bottom = bottom;
        }

        public Object getObject() {
            return rect;
        }
    }
}
