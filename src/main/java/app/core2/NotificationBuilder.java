package app.core2;

import android.app.Notification;
import android.content.Context;

import app.pkginfo.AppVersionInfo;

public interface NotificationBuilder {
    Notification build(Context context, AppVersionInfo info);

    long getId();
}
