package app.sync.worker;

// The user's tags: ACTION_CHANGED is broadcast when they change.
public final class ConfigManager {
    public static final String ACTION_CHANGED = "act_user_tags_changed";
}
