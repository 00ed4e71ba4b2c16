// Stand-in for the GroMore (com.bytedance.msdk) SDK's full-screen rewarded video page: a plain image
// and a close button. Clicking the image is a click on the ad; closing it finishes the "video",
// hands out the reward and closes the ad.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.msdk.api.reward.RewardItem;

import java.util.Collections;
import java.util.Map;

public class RewardAdActivity extends Activity {
    private GMRewardAd ad;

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
    }

    private void close() {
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
            listener.onRewardedAdClosed();
        }
        finish();
    }
}
