package app.lantazo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import app.broadcast.model.SyncFacade;

/**
 * A remote config that is a JSON array: the subclass names its config file and parses each object into an item.
 */
public abstract class JsonListLoader<T> {
    private final List<T> items = new ArrayList<>();

    public abstract String getFileName();

    public abstract T parseItem(JSONObject object);

    public final List<T> getItems() {
        return items;
    }

    public void parseArray(JSONArray array) {
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            if (object != null) {
                items.add(parseItem(object));
            }
        }
    }

    // Reads the config file (the synced copy, else the bundled asset) and parses it, as ActivityAttachListener does.
    public final void load() {
        try (InputStream in = SyncFacade.open(getFileName())) {
            if (in != null) {
                parseArray(new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
