package app.core.base;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zalnodor.wallpaperaccts.R;

/**
 * A page with a toolbar (back button and menu) above the content layout and a progress indicator
 * over it. Without a toolbar the page shows getLayoutId alone.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int themeId = getThemeId();
        if (themeId != 0) {
            setTheme(themeId);
        }
        super.onCreate(savedInstanceState);
        if (!isToolbarEnabled()) {
            setContentView(getLayoutId());
        } else {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            toolbar = new Toolbar(this);
            toolbar.setNavigationIcon(R.drawable.ic_back);
            toolbar.setNavigationOnClickListener(v -> onBackPressedDefault());
            toolbar.setOnMenuItemClickListener(this::onToolbarMenuItemSelected);
            toolbar.setVisibility(isToolbarVisible() ? View.VISIBLE : View.GONE);
            root.addView(toolbar, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            FrameLayout content = new FrameLayout(this);
            int contentId = getContentLayoutId();
            getLayoutInflater().inflate(contentId != 0 ? contentId : getLayoutId(), content, true);
            progressBar = new ProgressBar(this);
            progressBar.setVisibility(isProgressVisible() ? View.VISIBLE : View.GONE);
            content.addView(progressBar, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
            root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            setContentView(root);
        }
        initStatusBar();
    }

    /** What the toolbar's back button does; subclasses may hold it back. */
    public void onBackPressedDefault() {
        onBackPressed();
    }

    public abstract int getLayoutId();

    public int getContentLayoutId() {
        return 0;
    }

    public int getThemeId() {
        return 0;
    }

    public boolean isToolbarEnabled() {
        return true;
    }

    public boolean isToolbarVisible() {
        return true;
    }

    public boolean isProgressVisible() {
        return false;
    }

    public void initStatusBar() {
    }

    /** A page's own dialog; the base shows none. */
    public void showCopyDialog() {
    }

    public boolean onToolbarMenuItemSelected(MenuItem item) {
        return false;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /** Moves the view below the status bar: its top margin grows by the bar's height (as BaseFragmentActivity's). */
    public void setStatusBarHeight(View contentView) {
        if (contentView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
            layoutParams.topMargin += app.statusbar.ui.StatusBarHelper.getStatusBarHeight(this);
            contentView.setLayoutParams(layoutParams);
        }
    }
}
