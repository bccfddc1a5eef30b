// Stand-in for the B4A runtime's ListViewWrapper (written for this project): rows of two lines,
// each with a value that <name>_itemclick(position, value) hands on.
package anywheresoftware.b4a.objects;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ListViewWrapper extends ViewWrapper {
    private final ArrayList<Object> values = new ArrayList<>();
    private ArrayAdapter<CharSequence> rows;

    public void AddTwoLines2(CharSequence text1, CharSequence text2, Object value) {
        if (rows == null) {
            rows = new ArrayAdapter<>(view.getContext(), android.R.layout.simple_list_item_1);
            ((ListView) view).setAdapter(rows);
        }
        // Both lines go into one plain row, split by a newline, while B4A's ListView shows a
        // two-line item with its own style for the second line.
        rows.add(text1 + "\n" + text2);
        values.add(value);
    }

    @Override
    public void wireEvents(BA ba, String name) {
        ((ListView) view).setOnItemClickListener((parent, row, position, id) ->
                ba.raiseEvent(this, name + "_itemclick", position, values.get(position)));
    }
}
