package app.common.ui.widget;

import android.view.View;

// A click listener whose subclasses handle the click in onClicked.
public abstract class ClickCallback implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        onClicked(v);
    }

    public abstract void onClicked(View v);
}
