package app.ui.common;

import android.os.Bundle;
import android.view.MenuItem;

/**
 * The toolbar page under the member names its screens use: they name their layout, theme and
 * background, whether the toolbar shows a back button, handle its menu items and set its title.
 */
public abstract class BaseActivity extends app.core.base.BaseActivity {

    public abstract int getLayoutRes();

    @Override
    public int getLayoutId() {
        return getLayoutRes();
    }

    public int getThemeRes() {
        return 0;
    }

    @Override
    public int getThemeId() {
        return getThemeRes();
    }

    public int getBackgroundRes() {
        return 0;
    }

    public boolean showBackButton() {
        return false;
    }

    public void setupStatusBar() {
    }

    @Override
    public void initStatusBar() {
        setupStatusBar();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getBackgroundRes() != 0) {
            getWindow().getDecorView().setBackgroundResource(getBackgroundRes());
        }
        if (!showBackButton()) {
            getToolbar().setNavigationIcon(null);
        }
    }

    @Override
    public boolean onToolbarMenuItemSelected(MenuItem item) {
        return handleMenuItem(item);
    }

    public boolean handleMenuItem(MenuItem item) {
        return false;
    }

    public void setToolbarTitle(CharSequence title) {
        getToolbar().setTitle(title);
    }
}
