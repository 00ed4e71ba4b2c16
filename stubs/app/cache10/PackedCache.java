// Stand-in: the crash SDK's report of one error: its class and the named entries written for it.
package app.cache10;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class PackedCache {

    public final Throwable error;
    public final EntryStore store = new EntryStore();

    public PackedCache(Throwable error) {
        this.error = error;
    }

    public Class<?> getErrorClass() {
        return error.getClass();
    }

    public EntryStore getStore() {
        return store;
    }

    public static class EntryStore {
        public final Map<String, byte[]> entries = new LinkedHashMap<>();

        public synchronized void write(String name, byte[] bytes) {
            entries.put(name, bytes);
        }

        public synchronized byte[] read(String name) {
            return entries.get(name);
        }

        // Each entry as its name on one line, then its bytes and a line break.
        public synchronized byte[] toBytes() {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                byte[] name = (e.getKey() + "\n").getBytes(StandardCharsets.UTF_8);
                out.write(name, 0, name.length);
                out.write(e.getValue(), 0, e.getValue().length);
                out.write('\n');
            }
            return out.toByteArray();
        }
    }
}
