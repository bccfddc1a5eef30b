// Stand-in for the B4A runtime's File (written for this project). DirAssets and ContentDir name
// the app's assets and a content uri; other folders are real ones.
package anywheresoftware.b4a.objects.streams;

import android.net.Uri;
import android.os.Environment;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class File {
    private static final String ASSETS = "AssetsDir", CONTENT = "ContentDir";

    public String getDirAssets() {
        return ASSETS;
    }

    public String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }

    public String getDirRootExternal() {
        return Environment.getExternalStorageDirectory().toString();
    }

    public boolean Exists(String dir, String fileName) {
        // Checks only a file on disk, so a file in DirAssets is not found here, while B4A's
        // File.Exists also looks in the assets.
        return new java.io.File(dir, fileName).exists();
    }

    public void MakeDir(String parent, String dir) {
        new java.io.File(parent, dir).mkdirs();
    }

    public String Combine(String dir, String fileName) {
        return new java.io.File(dir, fileName).toString();
    }

    public InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
        InputStreamWrapper in = new InputStreamWrapper();
        if (dir.equals(ASSETS))
            in.stream = BA.applicationContext.getAssets().open(fileName);
        else if (dir.equals(CONTENT))
            in.stream = BA.applicationContext.getContentResolver().openInputStream(Uri.parse(fileName));
        else
            in.stream = new FileInputStream(new java.io.File(dir, fileName));
        return in;
    }

    public OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
        OutputStreamWrapper out = new OutputStreamWrapper();
        out.stream = new FileOutputStream(new java.io.File(dir, fileName), append);
        return out;
    }

    public void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
        try (InputStream in = (InputStream) OpenInput(dirSource, fileSource).getObject();
             OutputStream out = (OutputStream) OpenOutput(dirTarget, fileTarget, false).getObject()) {
            in.transferTo(out);
        }
    }

    /** A map file: one "key=value" line an entry, in UTF-8, in the map's order. */
    public void WriteMap(String dir, String fileName, Map map) throws IOException {
        // Writes plain key=value lines with no escaping, while B4A's WriteMap writes the Java
        // properties format.
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < map.getSize(); i++)
            text.append(map.GetKeyAt(i)).append('=').append(map.GetValueAt(i)).append('\n');
        try (OutputStream out = (OutputStream) OpenOutput(dir, fileName, false).getObject()) {
            out.write(text.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    public Map ReadMap(String dir, String fileName) throws IOException {
        Map map = new Map();
        map.Initialize();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                (InputStream) OpenInput(dir, fileName).getObject(), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                // Splits each line at its first '=' and skips lines that have none or start with
                // one, while B4A's ReadMap parses the Java properties format.
                int eq = line.indexOf('=');
                if (eq > 0)
                    map.Put(line.substring(0, eq), line.substring(eq + 1));
            }
        }
        return map;
    }

    public static class InputStreamWrapper {
        InputStream stream;

        public Object getObject() {
            return stream;
        }

        public void Close() throws IOException {
            stream.close();
        }
    }

    public static class OutputStreamWrapper {
        OutputStream stream;

        public Object getObject() {
            return stream;
        }

        public void Close() throws IOException {
            stream.close();
        }
    }
}
