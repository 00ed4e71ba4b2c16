/*
 * A no-argument Kotlin function that, when invoked, starts a result-returning launch from the held
 * activity through ConfigRegistrarThree. It passes "StartCreate", "PhotoCreate" and request code
 * 1001, and always returns Unit.
 */
package app.create.ui;

import androidx.fragment.app.FragmentActivity;

import app.main.ui.util.ConfigRegistrarThree;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StartPhotoCreateAction implements Function0 {
    public final FragmentActivity activity;

    public StartPhotoCreateAction(FragmentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        startPhotoCreate();
        return Unit.INSTANCE;
    }

    public void startPhotoCreate() {
        ConfigRegistrarThree.startForResult$default(this.activity, "StartCreate", "PhotoCreate", 1001, false, true, false, 16, null);
    }
}
