package solveDex;

import android.os.Bundle;

import app.ui.base.BaseFragmentActivity;

/**
 * Closes itself as soon as it is created.
 */
public class FinishActivity extends BaseFragmentActivity {

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        finish();
    }

    @Override
    public int getLayoutId() {
        // No layout id is needed, since onCreate finishes the activity straight away.
        return 0;
    }
}
