package app.lantazo;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

import app.broadcast.model.SyncFacade;

/**
 * A remote config held in memory: the subclass names its config file and parses its JSON into the value.
 */
public abstract class ActivityAttachListener<T> {
    private T value;
    private boolean loaded;

    public abstract String getFileName();

    public abstract T parse(JSONObject cfgJson);

    // The first read loads the config file.
    public final T getValue() {
        if (!loaded) {
            load();
        }
        return value;
    }

    public final void setValue(T value) {
        this.value = value;
    }

    // Reads the config file (the synced copy, else the bundled asset) and parses it; the future holds the
    // value, null when the file is missing or unreadable.
    public final Future<T> load() {
        loaded = true;
        try (InputStream in = SyncFacade.open(getFileName())) {
            if (in != null) {
                parse(new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CompletableFuture.completedFuture(getValue());
    }
}
