package app.common.params.device.identity;

// The ad events' shared settings: the name of the network they report (unset unless a host sets it).
public final class SdkConfig {
    public static final SdkConfig settings = new SdkConfig();

    public String networkName;
}
