/*
 * Serves as the shared base for update dialogs. Subclasses build the Dialog in createDialog, and
 * show wraps it with cancel and show listeners, cancelability rules, replacement of an earlier
 * dialog, and the final display. The setters store the click, show and cancel predicates, and the
 * dialog listeners invoke them. Each must therefore be set, as AdHolder.bind does, before the
 * dialog is shown or used. A single static weak reference, shared by all instances, tracks the
 * last dialog shown with tracking on.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import java.lang.ref.WeakReference;

import app.splash.Analytics;
import sdk.core.AdRegistry;
import sdk.core2.Photo;
import app.core2.Predicate2;
import app.pkginfo.AppVersionInfo;

@SuppressLint({"LongLogTag"})
public abstract class ActivityHolder implements Photo {
    // Held weakly so the static field does not keep a closed dialog and its window alive, which
    // means get may return null.
    public static WeakReference<Dialog> currentDialog = new WeakReference<>(null);
    // When true, show dismisses the tracked dialog before displaying the new one.
    public final boolean dismissPrevious;
    public Predicate2<Context> showAction;
    public Predicate2<Context> clickAction;
    public Predicate2<Context> cancelAction;
    // Creation time in milliseconds. getTime hands it to the analytics events, so the show, click,
    // cancel and image events of one dialog share one value.
    public long time = System.currentTimeMillis();
    public final boolean trackDialog;

    public abstract Dialog createDialog(Activity activity, AppVersionInfo appVersionInfo);

    public ActivityHolder(boolean dismissPrevious, boolean trackDialog) {
        this.dismissPrevious = dismissPrevious;
        this.trackDialog = trackDialog;
    }

    public final Predicate2<Context> getClickAction() {
        return this.clickAction;
    }

    // Builds the listener that subclasses attach to their confirm button. The click action is read
    // at click time, so a predicate set after this call still applies, but it must be non-null by
    // then.
    public DialogInterface.OnClickListener createClickListener(final Context context) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                AdRegistry adRegistry = Analytics.getInstance().getConfig().getRegistry();
                if (adRegistry != null) {
                    adRegistry.reportClick();
                }
                ActivityHolder.this.getClickAction().call(context);
            }
        };
    }

    public final Predicate2<Context> getShowAction() {
        return this.showAction;
    }

    @Override
    public final Dialog show(final Activity activity, AppVersionInfo appVersionInfo) {
        final Context applicationContext = activity.getApplicationContext();
        Dialog createDialog = createDialog(activity, appVersionInfo);
        // Cancel covers a back press and cancel() calls, while a plain dismiss() does not reach
        // this listener. The registry is told before the bound cancel action runs.
        createDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                AdRegistry adRegistry = Analytics.getInstance().getConfig().getRegistry();
                if (adRegistry != null) {
                    adRegistry.reportCancel();
                }

                ActivityHolder.this.getCancelAction().call(applicationContext);
            }
        });
        createDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                ActivityHolder.this.getShowAction().call(applicationContext);
            }
        });
        // Taps outside never close the dialog. A back press cancels it only when the update isn't
        // forced, so a forced-exit dialog stays until a button or code dismisses it.
        createDialog.setCanceledOnTouchOutside(false);
        if (appVersionInfo.isForceExit()) {
            createDialog.setCancelable(false);
        } else {
            createDialog.setCancelable(true);
        }
        // Errors from dismissing the old dialog are swallowed so that the new one is still shown.
        if (this.dismissPrevious) {
            Dialog dialog = currentDialog.get();
            if (dialog != null && dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
            }
        }
        // Recorded before show so a later holder can dismiss this dialog. The reference is
        // replaced even when dismissPrevious was false and the old dialog stayed open.
        if (this.trackDialog) {
            currentDialog = new WeakReference<>(createDialog);
        }
        // Failures from show are ignored and the dialog is still returned, so callers cannot tell
        // whether it appeared.
        try {
            createDialog.show();
        } catch (Exception ignored) {
        }
        // Runs after show because AlertDialog buttons exist only once the dialog is created.
        // Button -2 is the negative button, and replacing its view listener means a tap only sends
        // the task to the back without dismissing the dialog.
        if (appVersionInfo.isDirect()) {
            if (appVersionInfo.isForceExit() && (createDialog instanceof AlertDialog)) {
                ((AlertDialog) createDialog).getButton(-2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activity.moveTaskToBack(true);
                    }
                });
            }
        }
        return createDialog;
    }

    @Override
    public final long getTime() {
        return this.time;
    }

    @Override
    public final void setCancelAction(Predicate2<Context> predicate) {
        this.cancelAction = predicate;
    }

    public final Predicate2<Context> getCancelAction() {
        return this.cancelAction;
    }

    @Override
    public final void setClickAction(Predicate2<Context> predicate) {
        this.clickAction = predicate;
    }

    // The predicate is discarded, so a dismissal without cancel triggers no callback from this
    // class.
    @Override
    public final void setDismissAction(Predicate2<Context> predicate) {
    }

    @Override
    public final void setShowAction(Predicate2<Context> predicate) {
        this.showAction = predicate;
    }
}
