package app.cache6;

import java.util.Map;

// Holds the headers of the account service's last answer; AuthHeaderProvider reads the signing header from them.
public class ActivityAttachListener {
    public static final ActivityAttachListener INSTANCE = new ActivityAttachListener();
    public Map<String, String> headers;

    public static ActivityAttachListener getInstance() {
        return INSTANCE;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
