package app.core2;

import android.content.Context;

import app.pkginfo.AppVersionInfo;

// Shows an update prompt (toast, dialog) for a version.
public interface Launcher {

    void show(Context context, AppVersionInfo appVersionInfo);
}
