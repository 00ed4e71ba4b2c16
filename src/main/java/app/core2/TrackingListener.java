package app.core2;

public interface TrackingListener {
    void track();
}
