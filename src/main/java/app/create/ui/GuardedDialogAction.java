/*
 * A no-argument Kotlin function holding an activity and a StringTable. When it is invoked while
 * the activity is neither destroyed nor finishing, it shows a toast if no reward ad is loaded, and
 * otherwise calls StringTable's proceed accessor.
 */
package app.create.ui;

import androidx.fragment.app.FragmentActivity;

import app.toast.util.ToastMessenger;
import app.helper.AdManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GuardedDialogAction implements Function0 {
    public final FragmentActivity activity;
    public final StringTable stringTable;

    public GuardedDialogAction(FragmentActivity activity, StringTable stringTable) {
        super();
        this.activity = activity;
        this.stringTable = stringTable;
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public void execute() {
        // If the activity is destroyed or finishing, invoke does nothing at all, so no toast or
        // further step runs on an activity that is going away.
        if (!this.activity.isDestroyed()) {
            if (!this.activity.isFinishing()) {
                // With no loaded reward ad the user only gets a toast. Proceeding happens only
                // when one is set.
                if (AdManager.instance.getCurrent() == null) {
                    ToastMessenger.show(this.activity, 2131886851);
                } else {
                    StringTable.accessProceed(this.stringTable);
                }
            }
        }
    }
}
