/*
 * Shows the about screen with a fixed version string and three underlined policy links. On
 * creation it looks up the views before attaching click listeners, so every handler works on views
 * that are already bound. The privacy and user-privacy links first pass
 * `ClickThrottle.isClickAllowed()` and only then open their page through `PolicyLinkHelper`. The
 * third link's handler calls the same throttle check but opens nothing.
 */
package solveDex;

import android.graphics.Paint;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.R;

import app.ui.policy.links.PolicyLinkHelper;
import app.ui.base.BaseFragmentActivity;
import app.toast.util.ClickThrottle;
import app.feature.common.StatusBarHelper;

public class AboutActivity extends BaseFragmentActivity {

    public TextView versionTv;
    public TextView privacyTv;
    public TextView userPrivacyTv;
    public TextView thirdTv;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views must be bound first: the listener setup, the version text and the underline calls
        // all dereference these fields and would throw while they are still null.
        initViews();
        initListeners();

        // 设置版本号
        versionTv.setText("1.0.3.101.1001");

        // 添加下划线效果
        privacyTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        userPrivacyTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        thirdTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    public final void initViews() {
        versionTv = findViewById(R.id.id_tv_version_number);
        privacyTv = findViewById(R.id.id_tv_privacy);
        userPrivacyTv = findViewById(R.id.id_tv_user_privacy);
        thirdTv = findViewById(R.id.id_tv_third_privacy);

    }

    /**
     * Each lambda only forwards to a public method, so behaviour can be changed by overriding
     * those methods.
     */
    public final void initListeners() {
        privacyTv.setOnClickListener(view -> {
            openPrivacy();
        });

        thirdTv.setOnClickListener(view -> {
            onThirdClick();
        });

        userPrivacyTv.setOnClickListener(v -> {
            onUserPrivacyClick();
        });
    }

    public void onThirdClick() {
        boolean isAgreed = ClickThrottle.isClickAllowed();
        if (!isAgreed) {
        }
    }

    public void onUserPrivacyClick() {
        openUserPrivacy();
    }



    /**
     * When the throttle refuses a click, the method returns without opening anything, so repeated
     * quick taps open the page at most once per allowed click.
     */
    public void openPrivacy() {
        boolean isAgreed = ClickThrottle.isClickAllowed();
        if (!isAgreed) {
            return;
        }
        PolicyLinkHelper.openLink(AboutActivity.this, null, "https://policy.example/app/privacy.html");
    }

    public void openUserPrivacy() {
        boolean isAgreed = ClickThrottle.isClickAllowed();
        if (!isAgreed) {
            return;
        }
        PolicyLinkHelper.openLink(AboutActivity.this, null, "https://policy.example/app/user_privacy.html");
    }

    /**
     * All setters only configure the helper; `init()` must come last to apply them.
     */
    @Override
    public void setupStatusBar() {
        StatusBarHelper statusBar = StatusBarHelper.with(this);
        statusBar.setLightStatusBar(true);
        statusBar.setStatusBarColor(R.color.color_1B325F);
        statusBar.setFullScreen(false);
        statusBar.setNavigationBarColor(R.color.white);
        statusBar.init();
    }
}
