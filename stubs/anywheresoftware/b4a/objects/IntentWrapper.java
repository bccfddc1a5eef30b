// Stand-in for the B4A runtime's IntentWrapper (written for this project).
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

public class IntentWrapper {
    private Intent intent;

    /** An empty uri means none. */
    public void Initialize(String action, String uri) {
        intent = new Intent(action);
        if (uri.length() > 0)
            intent.setData(Uri.parse(uri));
    }

    public void PutExtra(String name, Object value) {
        if (value instanceof Parcelable)
            intent.putExtra(name, (Parcelable) value);
        else
            intent.putExtra(name, String.valueOf(value));
    }

    /** Keeps the intent's data, which Intent.setType would clear. */
    public void SetType(String type) {
        intent.setDataAndType(intent.getData(), type);
    }

    public void WrapAsIntentChooser(String title) {
        intent = Intent.createChooser(intent, title);
    }

    public Object getObject() {
        return intent;
    }
}
