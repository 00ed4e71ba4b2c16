package app.device;

/**
 * The ad an ad source loaded, as its registry holder converts to it; a result without an id is reported.
 */
public class DeviceInfo {
    public String id;
}
