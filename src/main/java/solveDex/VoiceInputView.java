/*
 * A full-size voice input overlay that plays looping recording and cancel animations and turns
 * speech recognized by `AsrHelper` into text for `speechResultCallback`. Recognition results
 * travel through `ResultPostAction` into a `MutableLiveData` that is observed only when the
 * context is a `FragmentActivity`, then reach `handleSpeechResult`, which appends "。" and invokes
 * the callback. Touches on `touchArea` go to `touchHandler`, which drives four local actions:
 * start (throttle, permission check, animations, listening), release (reset animations), cancel
 * hint (swap which animation shows) and cancel (reset and destroy the helper). Hiding or detaching
 * the view also destroys the helper.
 */
package solveDex;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.toast.request.R;
import app.permission.request.PermissionHelper;
import app.toast.util.AsrHelper;
import app.toast.util.ClickThrottle;
import app.toast.util.ToastMessenger;
import app.toast.widget.ActivityUtils;

public final class VoiceInputView extends FrameLayout {
    public final AutoCycleView recordingAnim;
    public final AutoCycleView cancelAnim;
    public Function1<? super String, Unit> speechResultCallback;
    public final View dismissOverlay;
    public AsrHelper router;
    public final View touchArea;
    public ActivityUtils touchHandler;
    public VoiceInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public VoiceInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }
    public VoiceInputView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent and then added, so it gets `FrameLayout`'s default
        // match-parent params rather than those in the layout's root.
        addView(inflater.inflate(R.layout.widget_voice_input_overlay, null, false));
        this.touchArea = findViewById(R.id.voiceTouchArea);
        View dO = findViewById(R.id.voiceDismissOverlay);
        dO.setOnClickListener(___ -> hideOverlay());
        this.dismissOverlay = dO;
        View cv = findViewById(R.id.closeButton);
        cv.setOnClickListener(___ -> {
            hideOverlay();
        });
        // 初始化语音输入相关控件
        AutoCycleView voiceInputButton = findViewById(R.id.voice_wave);
        this.recordingAnim = voiceInputButton;
        // An empty listener still makes the view clickable, so taps on it are consumed instead of
        // falling through to views behind it.
        voiceInputButton.setOnClickListener(p -> {
        });
        // Loops until `resetRecording` cancels it; the cancel animation below is set up the same
        // way.
        voiceInputButton.setRepeatCount(ValueAnimator.INFINITE);
        voiceInputButton.setRepeatMode(ValueAnimator.RESTART);
        voiceInputButton.setImageAssetsFolder("lottie/recording/images");
        voiceInputButton.setAnimation("lottie/recording/data.json");
        AutoCycleView voiceCancelButton = findViewById(R.id.voice_wave_cancel);
        voiceCancelButton.setRepeatCount(ValueAnimator.INFINITE);
        voiceCancelButton.setRepeatMode(ValueAnimator.RESTART);
        voiceCancelButton.setImageAssetsFolder("lottie/recording_cancel/images");
        voiceCancelButton.setAnimation("lottie/recording_cancel/data.json");
        this.cancelAnim = voiceCancelButton;
        initTouchHandler();
        AsrHelper accountRouter = new AsrHelper(context);
        this.router = accountRouter;
        MutableLiveData liveData = new MutableLiveData<>();
        // With any other context the helper still posts results, but nothing observes them, so the
        // callback never fires.
        if (context instanceof FragmentActivity) {
            liveData.observe((LifecycleOwner) context, (Observer<String>) result -> {
                handleSpeechResult(result);
            });
        }

        // Always non-null here, since it was assigned just above.
        AsrHelper accountRouter2 = accountRouter;
        if (accountRouter2 != null) {
            accountRouter2.init(new ResultPostAction(liveData));
        }
    }

    /**
     * Unchecked cast of the stored callback to the exact `String` type.
     */
    public final Function1<String, Unit> getSpeechResultCallback() {
        return (Function1<String, Unit>) speechResultCallback;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopRouter();
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Any hide cancels the animations; if recording was playing, the session counts as
        // interrupted, so the helper is destroyed and an error toast shown.
        if (visibility != View.VISIBLE) {
            boolean wasAnimating = this.recordingAnim.isAnimating();
            resetRecording();
            if (wasAnimating) {
                resetRecording();
                stopRouter();
                Context context = getContext();
                if (context != null) {
                    ToastMessenger.showShort(context, R.string.app_speech_error);
                }
            }
        }
    }

    public final void setSpeechResultCallback(final Function1<? super String, Unit> speechResultCallback) {
        this.speechResultCallback = speechResultCallback;
    }

    /**
     * Returns true only when the overlay actually changed from hidden to shown.
     */
    public final boolean showOverlay() {
        if (this.dismissOverlay.getVisibility() != View.VISIBLE) {
            this.dismissOverlay.setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }

    public final boolean checkAudioPermission() {
        Context context = getContext();
        if (context != null) {
            // When not granted, a permission screen is launched and false returned, so recording
            // only begins on a later press once permission is held.
            if (PermissionHelper.hasPermission(context, "android.permission.RECORD_AUDIO")) {
                return true;
            }
            PermissionActivity.start(context, 5, "");
        }
        return false;
    }

    public final void startRouter() {
        AsrHelper accountRouter = this.router;
        if (accountRouter != null) {
            accountRouter.startListening();
        }
    }

    public final void initTouchHandler() {

        // With a null context `touchHandler` stays null and the listener set at the end is
        // cleared.
        Context context = getContext();
        if (context != null) {
            // The number passed to each Lambda constructor matches the parameter count of that
            // class's invoke.
            final class StartAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    onAction();
                    return Unit.INSTANCE;
                }

                public final void onAction() {
                    if (!ClickThrottle.isClickAllowed()) return;
                    boolean granted = checkAudioPermission();
                    if (granted) {
                        startRecording();
                        startRouter();
                    }
                }

                public StartAction() {
                    super(0);
                }
            }
            final class ReleaseAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    onAction();
                    return Unit.INSTANCE;
                }

                public final void onAction() {
                    resetRecording();
                }

                public ReleaseAction() {
                    super(0);
                }
            }
            final class CancelHintAction extends Lambda implements Function1 {
                @Override
                public Object invoke(Object obj) {
                    onAction(((Boolean) obj).booleanValue());
                    return Unit.INSTANCE;
                }

                /**
                 * True shows the cancel animation in place of the recording one, false swaps back;
                 * both are already playing, so the swap is immediate.
                 */
                public final void onAction(boolean cancelIfReleased) {
                    if (cancelIfReleased) {
                        cancelAnim.setVisibility(View.VISIBLE);
                        recordingAnim.setVisibility(View.GONE);
                    } else {
                        cancelAnim.setVisibility(View.GONE);
                        recordingAnim.setVisibility(View.VISIBLE);
                    }
                }

                public CancelHintAction() {
                    super(1);
                }
            }
            final class CancelAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    onAction();
                    return Unit.INSTANCE;
                }

                /**
                 * Unlike release, which only resets the animations, cancel also destroys the
                 * helper to drop the session.
                 */
                public final void onAction() {
                    resetRecording();
                    stopRouter();
                }

                public CancelAction() {
                    super(0);
                }
            }
            // The four actions are passed in start, release, cancel-hint, cancel order and run
            // from touches on `touchArea`.
            this.touchHandler = new ActivityUtils(context, new StartAction(), new ReleaseAction(),
                    new CancelHintAction(), new CancelAction());

        }
        this.touchArea.setOnTouchListener(this.touchHandler);
    }


    public final void stopRouter() {
        AsrHelper accountRouter = this.router;
        if (accountRouter != null) {
            accountRouter.destroy();
        }
    }

    public final boolean hideOverlay() {
        if (this.dismissOverlay.getVisibility() == View.VISIBLE) {
            this.dismissOverlay.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    public final void startRecording() {
        // Skips when the recording animation is already visible and running, so a repeated start
        // does not restart it.
        if (recordingAnim.getVisibility() != View.VISIBLE || !recordingAnim.isAnimating()) {// 防抖
            recordingAnim.setVisibility(View.VISIBLE);
            cancelAnim.setVisibility(View.GONE);
            hideOverlay();
            recordingAnim.playAnimation();
            // The hidden cancel animation is started too, so a later cancel hint shows it already
            // in motion.
            cancelAnim.playAnimation();
        }
    }

    /**
     * Stops and hides both animations, returning the overlay to idle.
     */
    public final void resetRecording() {
        recordingAnim.cancelAnimation();
        recordingAnim.setVisibility(View.GONE);
        cancelAnim.setVisibility(View.GONE);
        recordingAnim.cancelAnimation();
        cancelAnim.cancelAnimation();
    }

    public final void handleSpeechResult(String it) {
        String recognizedString = it;
        if (recognizedString != null && recognizedString.length() > 0) {
            // Takes the last character, e.g. "abc" gives "c", so "abc" becomes "abc。" while text
            // already ending in "。" is kept as is.
            String substring = recognizedString.substring(recognizedString.length() - 1, recognizedString.length());
            // 末尾不是句号时补上句号
            if (!Intrinsics.areEqual(substring, "\u3002")) {
                recognizedString = Intrinsics.stringPlus(recognizedString, "\u3002");
            }

            Function1<? super String, Unit> clickCallback = this.speechResultCallback;
            if (clickCallback != null) {
                clickCallback.invoke(recognizedString);
            }
        }
        resetRecording();
        Context context = getContext();
        // The error toast appears only for a null or empty result; any non-empty result is passed
        // on above before the reset.
        if (context != null && (recognizedString == null || recognizedString.length() == 0)) {
            ToastMessenger.showShort(context, R.string.app_speech_error);
        }
        ActivityUtils activityUtils = this.touchHandler;
        if (activityUtils != null) {
            // `touchHandler` gets its `onAction` after every result, whether empty or not.
            activityUtils.onAction();
        }
    }

}
