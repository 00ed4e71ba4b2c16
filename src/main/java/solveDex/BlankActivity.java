/*
 * Activity that only supplies the blank layout to its base class.
 */
package solveDex;

import app.ui.base.BaseFragmentActivity;

public final class BlankActivity
        extends BaseFragmentActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_blank;
    }
}
