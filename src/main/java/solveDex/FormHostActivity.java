/*
 * Hosts `AiHistoryFragment` in the container. The fragment gets the redeem-VIP title string and
 * the `form_source` extra that `Launcher` puts on the intent. Callers go through the shared
 * `INSTANCE` launcher, so the extra key matches on both sides.
 */
package solveDex;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.ui.base.BaseFragmentActivity;
import app.main.ui.settings.AiHistoryFragment;

public final class FormHostActivity extends BaseFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replacing, rather than adding, keeps a single fragment in the container.
        // `commitAllowingStateLoss` lets the commit go through even if state was already saved.
        // When no `form_source` extra is present, the fragment receives null.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container,
                        AiHistoryFragment.companion.newInstance(
                                true,
                                getString(R.string.form_redeem_vip_title),
                                getIntent().getStringExtra("form_source")))
                .commitAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ai_history;
    }

    public static final class Launcher {
        public Launcher() {
        }

        public final void startActivity(Context context, String source) {
            Intent intent = new Intent(context, FormHostActivity.class);
            intent.putExtra("form_source", source);
            context.startActivity(intent);
        }
    }

    /**
     * Single shared launcher; `startActivity(context, "x")` opens this screen with `form_source`
     * set to "x".
     */
    public static final Launcher INSTANCE = new Launcher();
}
