package app.install;

import android.content.Context;

import app.core2.Predicate2;
import app.pkginfo.AppVersionInfo;

// The dialog's install action: hands the downloaded APK of a version to the installer, with or without the permission guide.
public class ApkInstaller implements Predicate2<Context> {

    public final AppVersionInfo info;
    public final boolean showGuide;
    public final String source;

    public ApkInstaller(AppVersionInfo info, boolean showGuide, String source) {
        this.info = info;
        this.showGuide = showGuide;
        this.source = source;
    }

    public boolean install(Context context) {
        return app.image4.ApkInstaller.install(context, info, showGuide);
    }

    @Override
    public boolean call(Context context) {
        return install(context);
    }
}
