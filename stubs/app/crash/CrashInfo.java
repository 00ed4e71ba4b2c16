// Stand-in: the crash SDK's report of one crash: named values and files kept in the report's directory.
package app.crash;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class CrashInfo {

    public enum CrashType { JAVA, HEAP_DUMP }

    public final File dir;
    public final Extras extras = new Extras();
    public final Map<String, CrashType> types = new LinkedHashMap<>();

    public CrashInfo(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public Extras getExtras() {
        return extras;
    }

    public Extras getCollector() {
        return extras;
    }

    public CrashInfo getUploader() {
        return this;
    }

    public CrashInfo getDumpDir() {
        return this;
    }

    public File getFile(String name) {
        return new File(dir, name);
    }

    // Adds a file to the report.
    public void upload(String name, File file) throws IOException {
        Files.copy(file.toPath(), getFile(name).toPath());
    }

    public void addEntry(String name, CrashType type) {
        types.put(name, type);
    }

    public void setType(String name, CrashType type) {
        types.put(name, type);
    }

    public class Extras {
        public final Map<String, String> values = new LinkedHashMap<>();

        public void put(String key, String value) {
            values.put(key, value);
        }

        public void putString(String key, String value) {
            values.put(key, value);
        }

        public void putCount(String key, String value) {
            values.put(key, value);
        }

        public void putBytes(String key, byte[] bytes) throws IOException {
            Files.write(getFile(key).toPath(), bytes);
        }

        public void putFile(String key, File file) throws IOException {
            upload(key, file);
        }

        public void addStream(String key, InputStream in) throws IOException {
            try (OutputStream out = new FileOutputStream(getFile(key))) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            }
        }
    }
}
