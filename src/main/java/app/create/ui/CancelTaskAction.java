/*
 * A stateless one-argument Kotlin function that cancels whatever ActionDialog it is given. One
 * shared INSTANCE serves every caller.
 */
package app.create.ui;

import app.ui.dialog.ActionDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CancelTaskAction extends Lambda implements Function1 {
    public static final CancelTaskAction INSTANCE = new CancelTaskAction();

    public CancelTaskAction() {
        super(1);
    }

    @Override
    public Object invoke(Object dialog) {
        // An argument that is not an ActionDialog fails the cast with ClassCastException;
        // otherwise the result is always Unit.
        cancelDialog((ActionDialog) dialog);
        return Unit.INSTANCE;
    }

    public final void cancelDialog(ActionDialog dialog) {
        dialog.cancel();
    }
}
