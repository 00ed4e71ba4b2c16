/*
 * Shows a full-screen dialog that the user cannot cancel, offering a VIP button, an ad button, a
 * share button and a continue button, each switched on by the RewardInfo set before show(). On
 * each show, updateViews fills the texts and toggles the buttons. It swaps the ad and share
 * buttons for countdown panels while less than the minimum interval has passed since AdPresenter's
 * last recorded time, records which buttons appear into logBuilder and sends one tracking event. A
 * main-looper Handler reruns updateCountdown every 500 ms until the interval ends or the dialog is
 * dismissed. Clicks log an event carrying the same log string, remaining count and countdown flag,
 * then call the host's listeners.
 */
package app.core.ui.unlock.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.Arrays;

import fullscreen.dialog.FullScreenDialog;
import ad.config.ui.ActivityAttachListener;
import ad.config.ui.Keys;
import app.analytics.events.EventTracker;
import app.model.RewardInfo;
import app.toast.util.AdPresenter;
import app.toast.util.ClickThrottle;
import app.camera.home.StringDecryptor;
import app.core.Constants.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import AppConstants.text.StringUtil;

public final class CopyDialog extends FullScreenDialog {
    /**
     * Host callbacks; each is invoked only when set, so a null listener leaves its button doing
     * just the logging and, where the handler does so, the dismiss.
     */
    public Function0<Unit> continueListener;
    public Function0<Unit> dismissListener;
    public Function0<Unit> adListener;
    public Function0<Unit> vipClickListener;
    public Function0<Unit> shareListener;
    /**
     * While null, updateViews skips all content and tracking but still attaches click listeners,
     * and updateCountdown does nothing.
     */
    public RewardInfo rewardInfo;
    /**
     * Copied from RewardInfo on every updateViews; 1 or more shows the count row, 0 or below shows
     * the no-left-times text instead.
     */
    public int leftTimes;
    /**
     * Countdown baseline in milliseconds, taken from AdPresenter's last recorded time; the
     * remaining wait is the interval plus this value minus the current time.
     */
    public long startTime;
    /**
     * Message code 1001 used both to post and to remove countdown ticks; the handler ignores
     * messages with any other code.
     */
    public final int updateMessage;
    /**
     * Created lazily by scheduleUpdate and nulled by cancelUpdate, so scheduling after a dismiss
     * builds a fresh one.
     */
    public Handler handler;
    /**
     * Collects the shown buttons for analytics; nothing in this class clears it, so each
     * updateViews appends to what an earlier call left.
     */
    public final StringBuilder logBuilder;
    /**
     * Set true when either countdown panel was visible during updateViews and never set back to
     * false here; it feeds the shown flag of every event.
     */
    public boolean countdownVisible;
    public String pageName;

    /**
     * Inflates the layout and turns off back-key and outside-touch cancelling, so the dialog
     * closes only through dismiss() from a button or from the host.
     */
    public CopyDialog(Context context, String str) {
        super(context);
        this.pageName = str;
        setContentView(2131559379);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.logBuilder = new StringBuilder();
        this.updateMessage = 1001;
    }

    public final int getLeftTimes() {
        return this.leftTimes;
    }

    /**
     * Static accessor the anonymous Handler uses to read the message code of its enclosing dialog.
     */
    public static final int getUpdateMessage(CopyDialog copyDialog) {
        return copyDialog.updateMessage;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final void setStartTime(long time) {
        this.startTime = time;
    }

    public final void setRewardInfo(RewardInfo rewardInfo) {
        this.rewardInfo = rewardInfo;
    }

    public final StringBuilder getLogBuilder() {
        return this.logBuilder;
    }

    public final boolean isCountdownVisible() {
        return this.countdownVisible;
    }

    public final String getPageName() {
        return this.pageName;
    }

    public final void setVipClickListener(Function0<Unit> activityHolder) {
        this.vipClickListener = activityHolder;
    }

    public final void setContinueListener(Function0<Unit> activityHolder) {
        this.continueListener = activityHolder;
    }

    public final void setDismissListener(Function0<Unit> activityHolder) {
        this.dismissListener = activityHolder;
    }

    public final void setAdListener(Function0<Unit> activityHolder) {
        this.adListener = activityHolder;
    }

    public final void setShareListener(Function0<Unit> activityHolder) {
        this.shareListener = activityHolder;
    }

    public final void setLeftTimes(int i) {
        this.leftTimes = i;
    }

    public final void setCountdownVisible(boolean z) {
        this.countdownVisible = z;
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
    }

    @Override
    public void show() {
        // Views are refreshed and listeners re-attached on every show, so setRewardInfo must come
        // before show for any content to appear.
        super.show();
        this.updateViews();
    }

    public final void updateViews() {
        RewardInfo rewardInfo = this.rewardInfo;
        if (rewardInfo != null) {
            // An empty title or description leaves the layout's own text in place.
            if (rewardInfo.getTitle().length() > 0) {
                ((TextView) this.findViewById(ViewIds.tv_title)).setText(rewardInfo.getTitle());
            }
            // The description goes to both labels because the left-times branch below makes only
            // one of them visible.
            if (rewardInfo.getDes().length() > 0) {
                ((TextView) this.findViewById(ViewIds.tv_dialog_des)).setText(rewardInfo.getDes());
                ((TextView) this.findViewById(ViewIds.tv_no_left_times_des)).setText(rewardInfo.getDes());
            }
            this.setLeftTimes(rewardInfo.getLeftTimes());
            // For example, 3 remaining puts "3" in the count row and shows the normal description;
            // 0 hides the row and shows the no-left-times description.
            if (this.getLeftTimes() >= 1) {
                ((TextView) this.findViewById(ViewIds.tv_left_times)).setText(String.valueOf(this.getLeftTimes()));
                ((LinearLayout) this.findViewById(ViewIds.ll_layout_left_time_des)).setVisibility(0);
                ((TextView) this.findViewById(ViewIds.tv_no_left_times_des)).setVisibility(8);
                ((TextView) this.findViewById(ViewIds.tv_dialog_des)).setVisibility(0);
            } else {
                ((LinearLayout) this.findViewById(ViewIds.ll_layout_left_time_des)).setVisibility(8);
                ((TextView) this.findViewById(ViewIds.tv_no_left_times_des)).setVisibility(0);
                ((TextView) this.findViewById(ViewIds.tv_dialog_des)).setVisibility(8);
            }
            ((FrameLayout) this.findViewById(ViewIds.fl_unlock_vip)).setVisibility(rewardInfo.isVipBtn() ? View.VISIBLE : View.GONE);
            if (rewardInfo.isAdBtn()) {
                this.setStartTime(AdPresenter.INSTANCE.getLastAddTime());
                // For example, with a 60000 ms interval and the last recorded time 20000 ms ago,
                // the countdown panel shows with 40 seconds left; at 60000 ms or more the plain ad
                // button shows.
                if (System.currentTimeMillis() - this.getStartTime() < rewardInfo.getBtnMinInterval()) {
                    ((FrameLayout) this.findViewById(ViewIds.fl_countdown_ad)).setVisibility(View.VISIBLE);
                    ((FrameLayout) this.findViewById(ViewIds.fl_ad)).setVisibility(View.GONE);
                    this.updateCountdown();
                } else {
                    ((FrameLayout) this.findViewById(ViewIds.fl_countdown_ad)).setVisibility(View.GONE);
                    ((FrameLayout) this.findViewById(ViewIds.fl_ad)).setVisibility(View.VISIBLE);
                }
                // The ad request is made whenever the ad button is enabled, whether or not the
                // countdown is running.
                ActivityAttachListener.showAd(ActivityAttachListener.INSTANCE, Keys.INSTANCE.getGmId(), Keys.INSTANCE.getAmId(), null, null, 12, null);
            } else {
                ((FrameLayout) this.findViewById(ViewIds.fl_ad)).setVisibility(View.GONE);
            }
            if (rewardInfo.isShareBtn()) {
                // Share uses the same AdPresenter baseline, so the share and ad countdowns end at
                // the same moment.
                this.setStartTime(AdPresenter.INSTANCE.getLastAddTime());
                if (System.currentTimeMillis() - this.getStartTime() < rewardInfo.getBtnMinInterval()) {
                    ((FrameLayout) this.findViewById(ViewIds.fl_countdown_share)).setVisibility(View.VISIBLE);
                    ((FrameLayout) this.findViewById(ViewIds.fl_share)).setVisibility(View.GONE);
                    // With both buttons enabled updateCountdown runs twice, but scheduleUpdate
                    // removes any pending tick first, so only one stays queued.
                    this.updateCountdown();
                } else {
                    ((FrameLayout) this.findViewById(ViewIds.fl_countdown_share)).setVisibility(View.GONE);
                    ((FrameLayout) this.findViewById(ViewIds.fl_share)).setVisibility(View.VISIBLE);
                }
            } else {
                ((FrameLayout) this.findViewById(ViewIds.fl_share)).setVisibility(View.GONE);
            }
            ((FrameLayout) this.findViewById(ViewIds.fl_continue)).setVisibility(rewardInfo.isContinueBtn() ? View.VISIBLE : View.GONE);
            // Visibility is read back from the views, so the log matches what is actually on
            // screen; ad and share count as shown whether the button or its countdown is visible.
            boolean flag = ((FrameLayout) this.findViewById(ViewIds.fl_unlock_vip)).getVisibility() == View.VISIBLE;
            if (flag) {
                this.getLogBuilder().append(StringDecryptor.decrypt(""));
            }
            boolean flag_2 = ((FrameLayout) this.findViewById(ViewIds.fl_ad)).getVisibility() == View.VISIBLE;
            if (!flag_2) {
                flag_2 = ((FrameLayout) this.findViewById(ViewIds.fl_countdown_ad)).getVisibility() == View.VISIBLE;
            }
            if (flag_2) {
                this.getLogBuilder().append(StringDecryptor.decrypt(""));
            }
            boolean flag_3 = ((FrameLayout) this.findViewById(ViewIds.fl_share)).getVisibility() == View.VISIBLE;
            if (!flag_3) {
                flag_3 = ((FrameLayout) this.findViewById(ViewIds.fl_countdown_share)).getVisibility() == View.VISIBLE;
            }
            if (flag_3) {
                this.getLogBuilder().append(StringDecryptor.decrypt(""));
            }
            if (((FrameLayout) this.findViewById(ViewIds.fl_continue)).getVisibility() == View.VISIBLE) {
                this.getLogBuilder().append(StringDecryptor.decrypt(""));
            }
            // Drop the trailing separator
            if (StringUtil.endsWith(this.getLogBuilder(), StringDecryptor.decrypt(""), false, 2, null)) {
                this.getLogBuilder().deleteCharAt(this.getLogBuilder().length() - 1);
            }
            // Records whether either countdown is on screen; once set, the flag stays true for
            // later click events.
            boolean flag_4 = ((FrameLayout) this.findViewById(ViewIds.fl_countdown_ad)).getVisibility() == View.VISIBLE;
            if (!flag_4) {
                flag_4 = ((FrameLayout) this.findViewById(ViewIds.fl_countdown_share)).getVisibility() == View.VISIBLE;
            }
            if (flag_4) {
                this.setCountdownVisible(true);
            }
            String logs = this.getLogBuilder().toString();
            String lefCount = String.valueOf(this.getLeftTimes());
            String isShown = this.isCountdownVisible() ? StringDecryptor.decrypt("") : "";
            String pageName = this.getPageName();
            // Sends one display event with the page name, countdown flag, button log and remaining
            // count.
            EventTracker.trackEvent(StringDecryptor.decrypt(""), pageName, isShown, null, null, logs, null, lefCount, null, null, null, 1880, null);
        }

        ((ImageView) this.findViewById(ViewIds.close_btn)).setOnClickListener(view -> {
            onCloseClick(this, view);
        });

        ((FrameLayout) this.findViewById(ViewIds.fl_continue)).setOnClickListener(view -> {
            onContinueClick(this, view);
        });

        ((FrameLayout) this.findViewById(ViewIds.fl_unlock_vip)).setOnClickListener(view -> {
            onUnlockVipClick(this, view);
        });

        ((FrameLayout) this.findViewById(ViewIds.fl_share)).setOnClickListener(view -> {
            onShareClick(this, view);
        });

        ((FrameLayout) this.findViewById(ViewIds.fl_ad)).setOnClickListener(view -> {
            onAdClick(this, view);
        });

        // Runs however the dialog is closed, whether by a button or by the host calling dismiss.
        this.setOnDismissListener(view -> {
            onDismiss(this, view);
        });
    }

    /**
     * Called from updateViews and from each handler tick; while time remains it writes the
     * remaining time into both labels and schedules the next tick, and once the interval has
     * passed it restores the buttons and stops rescheduling.
     */
    public final void updateCountdown() {
        RewardInfo rewardInfo = this.rewardInfo;
        if (rewardInfo != null) {
            if (System.currentTimeMillis() - this.getStartTime() < rewardInfo.getBtnMinInterval()) {
                TextView textView = (TextView) this.findViewById(ViewIds.tv_countdown_ad);
                // findViewById can return null, so a label missing from the layout is skipped
                // rather than failing.
                if (textView != null) {
                    StringCompanionObject headerUtils = StringCompanionObject.INSTANCE;
                    Context context = this.getContext();
                    String string = context == null ? null : context.getString(2131887092);
                    // Remaining time, for example 60000 ms interval with 15500 ms elapsed gives
                    // 44500 ms, which formatTime turns into 0 minutes and 44 seconds.
                    Object[] args = new Object[]{this.formatTime(rewardInfo.getBtnMinInterval() + this.getStartTime() - System.currentTimeMillis())};
                    String format = String.format(string, Arrays.copyOf(args, args.length));
                    Intrinsics.checkNotNullExpressionValue(format, StringDecryptor.decrypt(""));
                    textView.setText(format);
                }

                TextView textView2 = (TextView) this.findViewById(ViewIds.tv_countdown_share);
                if (textView2 != null) {
                    StringCompanionObject headerUtils = StringCompanionObject.INSTANCE;
                    Context context = this.getContext();
                    String string = context == null ? null : context.getString(2131887093);
                    Object[] args = new Object[]{this.formatTime(rewardInfo.getBtnMinInterval() + this.getStartTime() - System.currentTimeMillis())};
                    String format = String.format(string, Arrays.copyOf(args, args.length));
                    Intrinsics.checkNotNullExpressionValue(format, StringDecryptor.decrypt(""));
                    textView2.setText(format);
                }
                this.scheduleUpdate();
            } else {
                if (rewardInfo.isAdBtn()) {
                    FrameLayout frameLayout = (FrameLayout) this.findViewById(ViewIds.fl_countdown_ad);
                    if (frameLayout != null) {
                        frameLayout.setVisibility(View.GONE);
                    }

                    ((FrameLayout) this.findViewById(ViewIds.fl_ad)).setVisibility(View.VISIBLE);
                }

                if (rewardInfo.isShareBtn()) {
                    FrameLayout frameLayout2 = (FrameLayout) this.findViewById(ViewIds.fl_countdown_share);
                    if (frameLayout2 != null) {
                        frameLayout2.setVisibility(View.GONE);
                    }

                    FrameLayout frameLayout3 = (FrameLayout) this.findViewById(ViewIds.fl_share);
                    if (frameLayout3 != null) {
                        frameLayout3.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    // Posts the next countdown refresh on the main thread in 500 ms
    public final void scheduleUpdate() {
        if (this.handler == null) {
            Looper mainLooper = Looper.getMainLooper();
            // Bound to the main looper so each tick runs on the UI thread, where views may be
            // changed.
            this.handler = new Handler(mainLooper) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == CopyDialog.getUpdateMessage(CopyDialog.this)) {
                        CopyDialog.refreshCountdown(CopyDialog.this);
                    }
                }
            };
        }
        Handler handler = this.handler;
        if (handler != null) {
            // Removing before sending keeps at most one pending tick however often this is called.
            handler.removeMessages(this.updateMessage);
            handler.sendEmptyMessageDelayed(this.updateMessage, 500L);
        }
    }

    /**
     * Called on dismiss to drop the pending tick and the handler, so no tick updates the views of
     * a closed dialog.
     */
    public final void cancelUpdate() {
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeMessages(this.updateMessage);
        }

        this.handler = null;
    }

    // Formats milliseconds as minutes:seconds followed by a space
    public final String formatTime(long j) {
        long j_2 = 1000L;
        // Integer division truncates, so 125999 ms becomes 125 seconds, giving 2 minutes and 5
        // seconds.
        j /= j_2;
        // Minutes wrap at 60: 3700 seconds gives 61 minutes, shown as 1, with 40 seconds.
        long minutes = j / 60L % 60L;
        long seconds = j % 60;
        DecimalFormat decimalFormat = new DecimalFormat(StringDecryptor.decrypt(""));
        StringBuilder text = new StringBuilder();
        text.append(decimalFormat.format(minutes)).append(":").append(decimalFormat.format(seconds)).append(" ");
        return text.toString();
    }

    public static final void onAdClick(CopyDialog copyDialog, View view) {
        // Throttled against repeated taps; the dialog stays open so the ad can play and the
        // countdown keep running.
        if (ClickThrottle.isClickAllowed()) {
            copyDialog.logEvent(StringDecryptor.decrypt(""));
            Function0<Unit> activityHolder = copyDialog.adListener;
            if (activityHolder != null) {
                activityHolder.invoke();
            }
        }
    }

    /**
     * Logs, closes the dialog, then runs the continue callback; the dismiss also triggers
     * onDismiss, so the dismiss callback runs as well.
     */
    public static final void onContinueClick(CopyDialog copyDialog, View view) {
        copyDialog.logEvent(StringDecryptor.decrypt(""));
        copyDialog.dismiss();
        Function0<Unit> activityHolder = copyDialog.continueListener;
        if (activityHolder != null) {
            activityHolder.invoke();
        }
    }

    public static final void onDismiss(CopyDialog copyDialog, DialogInterface dialogInterface) {
        Function0<Unit> activityHolder = copyDialog.dismissListener;
        if (activityHolder != null) {
            activityHolder.invoke();
        }

        // Stops the countdown chain after the host callback, whichever path closed the dialog.
        copyDialog.cancelUpdate();
    }

    /**
     * Handler entry point that reruns the countdown refresh.
     */
    public static final void refreshCountdown(CopyDialog copyDialog) {
        copyDialog.updateCountdown();
    }

    public static final void onShareClick(CopyDialog copyDialog, View view) {
        // Not throttled and does not dismiss, so the dialog stays visible behind the share flow.
        copyDialog.logEvent(StringDecryptor.decrypt(""));
        Function0<Unit> activityHolder = copyDialog.shareListener;
        if (activityHolder != null) {
            activityHolder.invoke();
        }
    }

    public static final void onCloseClick(CopyDialog copyDialog, View view) {
        // Only logs and dismisses; any host reaction comes through the dismiss callback.
        copyDialog.logEvent(StringDecryptor.decrypt(""));
        copyDialog.dismiss();
    }

    public static final void onUnlockVipClick(CopyDialog copyDialog, View view) {
        copyDialog.logEvent(StringDecryptor.decrypt(""));
        // Dismisses before calling the VIP callback, so the host opens its next screen with the
        // dialog already closing.
        copyDialog.dismiss();
        Function0<Unit> activityHolder = copyDialog.vipClickListener;
        if (activityHolder != null) {
            activityHolder.invoke();
        }
    }

    /**
     * The argument names the clicked button; the click carries the same log, count and countdown
     * flag as the display event, so clicks can be matched to the buttons that were shown.
     */
    public final void logEvent(String str) {
        String logs = this.logBuilder.toString();
        String lefCount = String.valueOf(this.leftTimes);
        String isShown = this.countdownVisible ? StringDecryptor.decrypt("") : "";
        String pageName = this.pageName;
        EventTracker.trackClick(StringDecryptor.decrypt(""), pageName, null, isShown, null, null, logs, null, null, null, lefCount, null, null, null, null, str, null, 97204, null);
    }
}
