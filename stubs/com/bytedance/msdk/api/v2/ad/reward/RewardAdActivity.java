// Stand-in for the GroMore (com.bytedance.msdk) SDK's full-screen rewarded video page: a plain image
// and a close button. Clicking the image is a click on the ad. The placeholder "video" plays for
// PLAY_MS; once it has played through the reward is handed out; a close before that skips it
// without a reward.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.msdk.api.reward.RewardItem;

import java.util.Collections;
import java.util.Map;

public class RewardAdActivity extends Activity {
    public static final long PLAY_MS = 5000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private GMRewardAd ad;
    private boolean played;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = GMRewardAd.showing;
        GMRewardAd.showing = null;
        if (ad == null) {
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        ImageView image = new ImageView(this);
        image.setBackgroundColor(Color.DKGRAY);
        image.setOnClickListener(v -> {
            if (ad.listener != null) ad.listener.onRewardClick();
        });
        root.addView(image, new FrameLayout.LayoutParams(-1, -1));
        Button close = new Button(this);
        close.setText("×");
        close.setContentDescription("close");
        close.setOnClickListener(v -> close());
        root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        setContentView(root);
        if (ad.listener != null) ad.listener.onRewardedAdShow();
        handler.postDelayed(this::playedThrough, PLAY_MS);
    }

    private void playedThrough() {
        played = true;
        GMRewardedAdListener listener = ad.listener;
        if (listener != null) {
            listener.onVideoComplete();
            listener.onRewardVerify(new RewardItem() {
                public boolean rewardVerify() {
                    return true;
                }

                public float getAmount() {
                    return 1;
                }

                public String getRewardName() {
                    return "";
                }

                public Map<String, Object> getCustomData() {
                    return Collections.emptyMap();
                }
            });
        }
    }

    private void close() {
        handler.removeCallbacksAndMessages(null);
        GMRewardedAdListener listener = ad.listener;
        if (listener != null) {
            if (!played) listener.onSkippedVideo();
            listener.onRewardedAdClosed();
        }
        finish();
    }
}
