package app.device2;

import app.cache8.AppContext;

// The device's total memory as the system reports it.
public final class SystemInfo {
    public static long getTotalMemory() {
        return PackageInfoUtil.getTotalMemory(AppContext.getContext());
    }
}
