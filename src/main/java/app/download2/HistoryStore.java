package app.download2;

import android.content.Context;
import android.content.SharedPreferences;

import app.camera.home.StringDecryptor;

public final class HistoryStore {

    /* * * * * * * * * * * * * * * * *
     *          inner class          *
     * * * * * * * * * * * * * * * * */

    public static class Entry {
        public String url;
        public String hash;
        public int index;

        public Entry(String url, String h, int i){
            this.url = url;
            this.hash = h;
            this.index = i;
        }

        public Entry(DownloadInfo entry) {
            url = entry.key;
            hash = Photo.hashOf(entry);
            index = entry.status;
        }

        //str will be putted into prefs.
        public final String key() {
            return url + StringDecryptor.decrypt("") + hash + StringDecryptor.decrypt("") + index;
        }

        public static String keyOf(Entry e) {
            return e.key();
        }
    }

    public static Entry create(String url, String hash, int index) {
        return new Entry(url, hash, index);
    }

    /* * * * * * * * * * * * * * * * *
     *          constructors         *
     * * * * * * * * * * * * * * * * */

    public final SharedPreferences prefs;

    public HistoryStore(Context context) {
        this.prefs = context.getSharedPreferences(
                StringDecryptor.decrypt(""), Context.MODE_PRIVATE);
    }

    /* * * * * * * * * * * * * * * * *
     *          main methods         *
     * * * * * * * * * * * * * * * * */

    public static HistoryStore getInstance(Context context) {
        if (instance == null) {
            synchronized (HistoryStore.class) {
                if (instance == null) {
                    instance = new HistoryStore(context);
                }
            }
        }
        return instance;
    }

    public static Entry fromInfo(DownloadInfo entry) {
        return new Entry(entry);
    }

    public boolean contains(String url) {
        return prefs.contains(url);
    }

    public synchronized void remove(Entry entry) {
        prefs.edit().remove(Entry.keyOf(entry)).apply();
    }

    public synchronized void add(Entry entry) {
        final String key = Entry.keyOf(entry);
        //don't add again if already exists.
        if (contains(key)) return;
        prefs.edit().putString(key, key).apply();
    }

    public synchronized boolean isNew(Entry entry) {
        if (entry == null) return false;
        return !contains(Entry.keyOf(entry));
    }

    /* * * * * * * * * * * * * * * * *
     *         static members        *
     * * * * * * * * * * * * * * * * */

    public static HistoryStore instance;
}
