package solveDex;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.init.AppStarter;
import app.privacy.StartupManager;
import app.ui.base.BaseFragmentActivity;

/**
 * The privacy agreement, one of the screens allowed before it is given. Agreeing records it, starts
 * what waits for it and goes on to the splash; disagreeing closes the screen.
 */
public class PreAgreementActivity extends BaseFragmentActivity {

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(this);
        message.setText(R.string.tip_privacy_read);
        layout.addView(message);
        Button agree = new Button(this);
        agree.setText(R.string.agree_and_continue);
        agree.setOnClickListener(this::onAgree);
        layout.addView(agree);
        Button disagree = new Button(this);
        disagree.setText(android.R.string.cancel);
        disagree.setOnClickListener(v -> finish());
        layout.addView(disagree);
        setContentView(layout);
    }

    private void onAgree(View v) {
        AppStarter.start(this);
        StartupManager.start(this);
        StartupManager.startSplash(this);
        finish();
    }

    @Override
    public int getLayoutId() {
        // The views are made in onCreate.
        return 0;
    }
}
