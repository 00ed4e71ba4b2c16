package app.common.params.device.support;

// A coded value an ad event may carry.
public interface ActivityHolder {
    int getCode();
}
