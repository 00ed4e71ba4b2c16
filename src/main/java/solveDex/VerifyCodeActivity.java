/*
 * Collects a six-digit verification code for the number passed in the "num" extra and submits it
 * through the Requester shared with PhoneLoginActivity. onCreate fills the view fields with
 * initViews, starts a 60-second countdown whose ticks rewrite the button label, and wires the
 * input watcher and click handler. Typing a full code cancels the countdown and relabels the
 * button for login. Clicking calls verifyCode, whose listener stores the session and closes the
 * screen on success.
 */
package solveDex;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import wallpaper.app.common.ActivityUtils;
import wallpaper.app.common.BlockCache;
import wallpaper.app.common.AccountLoginAgent;
import app.toast.util.ToastMessenger;
import app.cache.manager.CacheManager;
import wallpaper.app.common.ViewIds;

import app.cache.model.TaskRecord;
import app.login.core.Requester;
import app.login.core.LoginListener;

public class VerifyCodeActivity extends AppCompatActivity {
    public Button countButton;
    public CodeCountDownTimer countDownTimer;
    public EditText codeInput;
    public ImageView backView;
    /**
     * Read once when the activity object is built, so it keeps whatever
     * PhoneLoginActivity.requester held at that moment; if that was null, verifyCode stops after
     * its length check.
     */
    public final Requester requester = PhoneLoginActivity.requester;
    public TextView showCodeNum;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AccountLoginAgent.activity_getcode);
        // Must come before the timer and listeners below, which all dereference the view fields it
        // assigns.
        initViews();
        // 60000 ms in total with a tick every 1000 ms drives onTick about once per second.
        countDownTimer = new CodeCountDownTimer(60000, 1000);
        countDownTimer.start();
        setBackListener();
        String to_who = getIntent().getStringExtra("num");

        showCodeNum.getPaint().setFakeBoldText(true);
        showCodeNum.setText(getString(BlockCache.send_code_to) + to_who);

        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A complete 6-digit code turns the button into the login button
                if (codeInput.getText().length() == 6) {
                    countButton.setBackgroundResource(ActivityUtils.get_code_press);
                    countButton.setText(BlockCache.login);
                    countDownTimer.cancel();
                } else {
                    countButton.setBackgroundResource(ActivityUtils.get_code_normal);
                    countButton.setText(BlockCache.get_code);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The click always tries to verify, whatever the button's current label says.
        countButton.setOnClickListener(v -> verifyCode(codeInput.getText().toString()));

        getIntent().getStringExtra("form_source");
    }


    public final void verifyCode(String code) {
        CacheManager.getTaskRecord(this);
        // Only codes shorter than six are rejected here; longer input is sent as it stands.
        if (code.length() < 6) {
            ToastMessenger.showSafe(VerifyCodeActivity.this, getString(BlockCache.error_code), Toast.LENGTH_SHORT);
            return;
        }
        if (this.requester != null) {
            this.requester.login(code, new LoginListener() {
                @Override
                public void onPreLogin(int i2) {
                }

                @Override
                public void onLoginSuccess(TaskRecord taskRecord) {
                    if (taskRecord != null) {
                        // Saved before the cache is read back, so the read below can see this
                        // session.
                        taskRecord.updateSession(VerifyCodeActivity.this, true);
                    }
                    TaskRecord taskRecordGetSessionCache = CacheManager.getTaskRecord(VerifyCodeActivity.this);
                    // Session state 1 is set only when a non-empty token is cached and a manager
                    // instance exists.
                    if (taskRecordGetSessionCache != null && !TextUtils.isEmpty(taskRecordGetSessionCache.token) && CacheManager.getCacheManager() != null) {
                        CacheManager.getCacheManager().updateSession(1);
                    }

                    if (taskRecordGetSessionCache != null && TextUtils.isEmpty(taskRecordGetSessionCache.token)) {
                        String sessionToken = taskRecordGetSessionCache.token;
                    }
                    ToastMessenger.showSafe(VerifyCodeActivity.this, getString(BlockCache.verify_success), Toast.LENGTH_SHORT);
                    // Closes only on success; a failure leaves the screen open so the user can
                    // retry.
                    finish();
                }

                @Override
                public void onLoginFailed(int i2, String str) {
                    // The failure code and message are ignored, so every failure shows the same
                    // toast.
                    ToastMessenger.showSafe(VerifyCodeActivity.this, getString(BlockCache.code_error), Toast.LENGTH_SHORT);
                }

                @Override
                public void onPrePrepare(int i2) {
                }

                @Override
                public void onPrepareFinish() {
                }
            });
        }
    }

    public final void setBackListener() {
        backView.setOnClickListener(v -> {
            // Finishes and then opens a new PhoneLoginActivity, rather than returning to an
            // earlier instance.
            VerifyCodeActivity.this.finish();
            Intent intent = new Intent(VerifyCodeActivity.this,
                    PhoneLoginActivity.class);
            VerifyCodeActivity.this.startActivity(intent);
        });
    }

    public final void initViews() {
        countButton = findViewById(ViewIds.count_btn);
        codeInput = findViewById(ViewIds.input_code);
        backView = findViewById(ViewIds.back_iv);
        showCodeNum = findViewById(ViewIds.show_code_num);
    }

    // Shows the remaining seconds before a new code can be requested
    public class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Resets only the background; the text keeps the label from the last tick.
            countButton.setBackgroundResource(ActivityUtils.get_code_normal);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 42800 ms left shows as 42 followed by "s".
            String showString = getString(BlockCache.get_again) +
                    millisUntilFinished / 1000 + "s";
            countButton.setText(showString);
        }
    }
}
