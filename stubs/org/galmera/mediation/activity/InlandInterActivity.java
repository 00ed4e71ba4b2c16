// Stand-in for the mediation SDK's full-screen interstitial page (org.galmera.mediation): a plain image
// and a close button that finishes the page.
package org.galmera.mediation.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class InlandInterActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        ImageView image = new ImageView(this);
        image.setBackgroundColor(Color.DKGRAY);
        root.addView(image, new FrameLayout.LayoutParams(-1, -1));
        Button close = new Button(this);
        close.setText("×");
        close.setContentDescription("close");
        close.setOnClickListener(v -> finish());
        root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        setContentView(root);
    }
}
