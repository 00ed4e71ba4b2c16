package app.broadcast.model;

/**
 * A config key whose value counts something; SyncFacade.countOf reads it.
 */
public final class SyncMode {

    public final String key;

    public SyncMode(String key) {
        this.key = key;
    }
}
