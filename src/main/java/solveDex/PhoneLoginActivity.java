package solveDex;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.base.ui.dialog.LoadingDialog;
import app.util.DialogUtils;
import app.config.core.ActivityUtils;
import app.config.core.BlockCache;
import app.config.core.AccountLoginAgent;
import app.config.core.Ids;
import app.toast.util.ToastMessenger;
import app.ui.base.BaseFragmentActivity;
import app.cache.model.TaskRecord;
import app.cache.manager.CacheManager;
import app.login.core.Requester;
import app.login.core.LoginListener;
import errors.CodedSdkException;

public class PhoneLoginActivity extends BaseFragmentActivity implements VerCodeEditText.OnVerificationCodeChangedListener {

    public int loginType = 8;
    public Button getCodeBtn;
    public EditText inputPhone;
    public static Requester requester;
    public LoadingDialog loadingDialog;
    public CodeCountDownTimer countDownTimer;
    public ImageView cancelPhone;
    public boolean isPhoneMode = true;
    public boolean isRequesting;
    public VerCodeEditText editCode;
    public TextView loginTipTv;
    public LinearLayout llPhone;
    public TextView tvEditor;
    public ImageView backIv;
    public TextView titleTv;

    @Override
    public void onBackPressed() {
        // From code entry, back returns to phone entry rather than leaving the screen.
        if (!isPhoneMode) {
            showPhoneMode();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        addPhoneTextWatcher();
        setCancelClickListener();
        setClickListeners();
        getIntent().getStringExtra("form_source");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so onTick does not touch views after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming BACK here makes the hardware key in phone mode open the WeChat login screen
        // and close this one, not just go back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isPhoneMode) {
                showPhoneMode();
            } else {
                WeChatLoginActivity.startActivityForResult(this, "phone_login", null, 1);
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void requestCode() {
        // Guards against a second request while one is in flight; every result callback clears the
        // flag.
        if (isRequesting) {
            return;
        }

        isRequesting = true;

        showLoading(PhoneLoginActivity.this, "");
        try {
            // The requester is static and kept for verifyCode, which submits the code on the same
            // instance.
            requester = Requester.Factory.create(this, loginType);
        } catch (CodedSdkException e) {
            e.printStackTrace();
            isRequesting = false;
            dismissLoading();
            return;
        }
        if (requester != null) {
            Bundle args = new Bundle();
            // Spaces added by the formatter are stripped, so the number is sent as 11 bare digits.
            args.putString("user_name", inputPhone.getText().toString().replaceAll(" ", ""));
            args.putString("nation_code", "86");
            requester.restore(args, new LoginListener() {

                @Override
                public void onPrePrepare(int loginType) {

                }

                @Override
                public void onPreLogin(int loginType) {

                }

                @Override
                public void onPrepareFinish() {
                    isRequesting = false;
                }

                @Override
                public void onLoginSuccess(TaskRecord data) {
                    isRequesting = false;
                    dismissLoading();
                    editCode.setText("");
                    // Success means a code was sent: switch to code entry and lock the button for
                    // 60 seconds.
                    setCountDown(true);
                    data.complete(PhoneLoginActivity.this, true);
                }

                @Override
                public void onLoginFailed(int code, String message) {
                    isRequesting = false;
                    dismissLoading();
                    // Failure also switches to code entry (setCountDown always leaves phone mode),
                    // but the button stays enabled for a retry.
                    setCountDown(false);
                    // Each known error code maps to its own message; any other code shows the
                    // network error text.
                    if (code == 40022 || code == 20002) {
                        ToastMessenger.showSafe(PhoneLoginActivity.this, getString(BlockCache.code_frequently), 1);
                    } else if (code == 40023) {
                        ToastMessenger.showSafe(PhoneLoginActivity.this, getString(BlockCache.phone_illegal), 1);
                    } else {
                        ToastMessenger.showSafe(PhoneLoginActivity.this, getString(BlockCache.intenet_error), 1);
                    }
                }
            });
        }
    }

    public final void showPhoneMode() {
        isPhoneMode = true;
        // updateViews in phone mode cancels any running countdown, so the button is re-enabled
        // here at once.
        updateViews();
        editCode.setText("");
        getCodeBtn.setBackgroundResource(ActivityUtils.get_code_press);
        getCodeBtn.setEnabled(true);
    }

    @Override
    public int getLayoutId() {
        return AccountLoginAgent.activity_phone_login;
    }

    @Override
    public void onTextChanged(@Nullable CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onInputCompleted(@Nullable CharSequence content) {
        verifyCode(content.toString());
    }

    public class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // l is the remaining time in ms, shown in whole seconds, e.g. 59999 ms shows 59s.
            getCodeBtn.setText(PhoneLoginActivity.this.getString(BlockCache.get_again) + l / 1000 + "s");
        }

        @Override
        public void onFinish() {
            getCodeBtn.setText(PhoneLoginActivity.this.getString(BlockCache.get_again));
            getCodeBtn.setBackgroundResource(ActivityUtils.get_code_press);
            getCodeBtn.setEnabled(true);
        }
    }


    public final void initViews() {
        backIv = findViewById(Ids.back_iv);
        cancelPhone = findViewById(Ids.cancel_phone);
        inputPhone = findViewById(Ids.input_phone);
        getCodeBtn = findViewById(Ids.get_code);
        titleTv = findViewById(Ids.title_tv);
        loginTipTv = findViewById(Ids.login_tip_tv);
        llPhone = findViewById(Ids.llPhone);
        editCode = findViewById(Ids.editCode);
        tvEditor = findViewById(Ids.tvEditor);
        updateViews();
    }

    public void showLoading(Activity activity, String msg) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity);
        }
        loadingDialog.setMessage(msg);
        DialogUtils.show(loadingDialog);
    }

    public final void setCancelClickListener() {
        cancelPhone.setOnClickListener(view -> {
            // The watcher returns early on empty text, so the button background is reset here.
            inputPhone.setText("");
            getCodeBtn.setBackgroundResource(ActivityUtils.get_code_normal);
        });
    }

    public void dismissLoading() {
        DialogUtils.dismiss(loadingDialog);
        // Dropping the dialog lets the next showLoading build a fresh one for the activity it is
        // given.
        loadingDialog = null;
    }

    public final void setCountDown(boolean bool) {
        if (isPhoneMode) {
            isPhoneMode = false;
            updateViews();
        }
        if (bool) {
            // One timer is reused; start() restarts the full 60 s each time.
            if (countDownTimer == null) {
                countDownTimer = new CodeCountDownTimer(60 * 1000, 1000);
            }
            countDownTimer.start();
            getCodeBtn.setBackgroundResource(ActivityUtils.get_code_normal);
            getCodeBtn.setEnabled(false);
        } else {
            getCodeBtn.setBackgroundResource(ActivityUtils.get_code_press);
            getCodeBtn.setEnabled(true);
        }
    }


    public final void addPhoneTextWatcher() {
        inputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // An empty field skips formatting and the button update below, so clearing the
                // text leaves the button state to whoever cleared it.
                if (null == charSequence || charSequence.length() == 0) {
                    return;
                }
                // Regroup the digits as 3-4-4 separated by spaces
                StringBuilder sb = new StringBuilder();
                // Rebuilds the text as 3-4-4 digit groups, e.g. "13812345678" becomes "138 1234
                // 5678" (13 chars). Spaces are dropped except at indexes 3 and 8, where a
                // separator belongs.
                for (int i = 0; i < charSequence.length(); i++) {
                    if (i == 3 || i == 8 || charSequence.charAt(i) != ' ') {
                        sb.append(charSequence.charAt(i));
                        // Once 4 or 9 chars are built and the last is a digit, a space goes in
                        // before it, so the digit moves to the next group.
                        if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }
                }
                if (!sb.toString().equals(charSequence.toString())) {
                    // Keeps the cursor next to the edited char. A space at the edit point is
                    // skipped forward on insert and backward on delete.
                    int index = start + 1;
                    if (sb.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (before == 1) {
                            index--;
                        }
                    }
                    // The listener is removed around setText so that writing the formatted text
                    // does not run this method again.
                    inputPhone.removeTextChangedListener(this);
                    inputPhone.setText(sb.toString());
                    inputPhone.addTextChangedListener(this);
                    inputPhone.setSelection(index);
                }

                // 13 chars means 11 digits plus the two separators, a full number; only then is
                // the button enabled.
                if (inputPhone.length() == 13) {
                    getCodeBtn.setBackgroundResource(ActivityUtils.get_code_press);
                    getCodeBtn.setEnabled(true);
                } else {
                    getCodeBtn.setBackgroundResource(ActivityUtils.get_code_normal);
                    getCodeBtn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon shows only while the field holds text.
                if (editable.length() == 0) {
                    cancelPhone.setVisibility(View.GONE);
                } else {
                    cancelPhone.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    public final void setClickListeners() {
        getCodeBtn.setOnClickListener(view -> checkPhoneAndRequest());
        backIv.setOnClickListener(view -> {
            if (!isPhoneMode) {
                showPhoneMode();
            } else {
                WeChatLoginActivity.startActivityForResult(this, "phone_login", null, 1);
                editCode.clear();
                finish();
            }
        });
        tvEditor.setOnClickListener(view -> showPhoneMode());
    }

    public final void verifyCode(String code) {
        CacheManager.getTaskRecord(this);
        // Codes shorter than 6 chars are rejected locally without a request.
        if (code.length() < 6) {
            ToastMessenger.showSafe(this, getString(BlockCache.error_code), 0);
            return;
        }

        if (requester != null) {
            requester.login(code, new LoginListener() {
                @Override
                public void onLoginSuccess(TaskRecord data) {
                    TaskRecord cacheTaskRecord = CacheManager.getTaskRecord(PhoneLoginActivity.this);
                    // Sets state 1 only when a cached record with a token exists and the toolbar
                    // activity is present.
                    if (cacheTaskRecord != null && !TextUtils.isEmpty(cacheTaskRecord.token) && CacheManager.getCacheManager() != null) {
                        CacheManager.getCacheManager().updateSession(1);
                    }
                    if (cacheTaskRecord != null && TextUtils.isEmpty(cacheTaskRecord.token)) {
                        String testCode = cacheTaskRecord.token;
                    }
                    ToastMessenger.showSafe(PhoneLoginActivity.this, getString(BlockCache.verify_success), 0);
                    editCode.clear();
                    finish();
                }

                @Override
                public void onLoginFailed(int code, String message) {
                    editCode.setText("");
                    ToastMessenger.showSafe(PhoneLoginActivity.this, getString(BlockCache.code_error), 0);
                }

                @Override
                public void onPreLogin(int loginType) {

                }

                @Override
                public void onPrePrepare(int loginType) {

                }

                @Override
                public void onPrepareFinish() {

                }
            });
        }
    }

    public final void checkPhoneAndRequest() {
        if (inputPhone.length() == 0) {
            return;
        }
        // The length check above guarantees at least one char here. Only a full 13-char number
        // starting with "1" is sent; longer text is ignored.
        String firstNum = inputPhone.getText().toString().substring(0, 1);
        if (inputPhone.length() < 13) {
            ToastMessenger.showSafe(this, getString(BlockCache.num_error), 0);
        } else if (inputPhone.length() == 13) {
            if (firstNum.equals("1")) {
                requestCode();
            } else {
                ToastMessenger.showSafe(this, getString(BlockCache.num_error), 0);
            }
        }
    }

    public final void updateViews() {
        if (isPhoneMode) {
            llPhone.setVisibility(View.VISIBLE);
            editCode.setVisibility(View.GONE);
            tvEditor.setVisibility(View.GONE);
            titleTv.setText(BlockCache.login_phone_title);
            loginTipTv.setText(BlockCache.phone_login_tip);
            getCodeBtn.setText(BlockCache.get_code);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } else {
            editCode.setVisibility(View.VISIBLE);
            llPhone.setVisibility(View.GONE);
            tvEditor.setVisibility(View.VISIBLE);
            titleTv.setText(BlockCache.input_code);
            loginTipTv.setText(BlockCache.send_code_to);
            tvEditor.setText(inputPhone.getText().toString());
            getCodeBtn.setBackgroundResource(ActivityUtils.get_code_normal);
            getCodeBtn.setEnabled(false);
            // The code field only reports input while code entry is shown.
            editCode.setOnVerificationCodeChangedListener(this);
        }
    }

}
