package app.ui.common;

import android.os.Bundle;
import android.view.MenuItem;

/**
 * The toolbar page under the member names its screens use: they name their layout, theme,
 * background and toolbar menu, whether the page is full screen (no toolbar) and the toolbar shows a
 * back button, handle and look up its menu items and set its title.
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

    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean isToolbarVisible() {
        return !isFullScreen();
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
        if (getMenuResId() != 0) {
            getToolbar().inflateMenu(getMenuResId());
        }
    }

    public int getMenuResId() {
        return 0;
    }

    public MenuItem findMenuItem(int id) {
        return getToolbar().getMenu().findItem(id);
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
