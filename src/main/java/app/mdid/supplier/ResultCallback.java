package app.mdid.supplier;

// Turns a receiver of the remote config's messages and events on or off.
public interface ResultCallback {
    void setEnabled(boolean enabled);
}
