package sdk.core2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import app.core2.Predicate2;
import app.pkginfo.AppVersionInfo;

// An update dialog: shows itself for a version and runs the actions it is given.
public interface Photo {

    Dialog show(Activity activity, AppVersionInfo appVersionInfo);

    // When the dialog was made; its events carry it.
    long getTime();

    void setClickAction(Predicate2<Context> predicate);

    void setCancelAction(Predicate2<Context> predicate);

    void setDismissAction(Predicate2<Context> predicate);

    void setShowAction(Predicate2<Context> predicate);
}
