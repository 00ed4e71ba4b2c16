/*
 * Settings row that inflates its own layout and configures it from XML styled attributes: a title,
 * one text colour shared by the title and the right-hand description, an optional left icon and an
 * optional coloured divider. The setters later replace text but ignore null or empty strings.
 */
package solveDex;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.ui.resources.PhotoDelegate;

public class SettingItemView extends RelativeLayout {

    public TextView titleView;
    public TextView rightDescView;

    public SettingItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setRightDesc(String rightDesc) {
        // A null or empty value leaves the current text in place rather than clearing it.
        if (rightDescView == null || TextUtils.isEmpty(rightDesc))
            return;
        rightDescView.setText(rightDesc);
    }

    public void setTitle(String title) {
        if (titleView == null || TextUtils.isEmpty(title))
            return;
        titleView.setText(title);
    }

    public SettingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.custom_setting_item_layout, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, PhotoDelegate.SettingPreference);
        String title = typedArray.getString(4);
        titleView = findViewById(R.id.item_title);
        titleView.setText(title);
        // The colour defaults to black and is applied to both text views.
        int titleColor = typedArray.getColor(5, Color.BLACK);
        rightDescView = findViewById(R.id.item_right_desc);
        titleView.setTextColor(titleColor);
        rightDescView.setTextColor(titleColor);
        View divide = findViewById(R.id.item_div_view);
        boolean showDiv = typedArray.getBoolean(0, false);
        ImageView imageView = findViewById(R.id.left_icon);
        // A resource id of -1 means the attribute was not set, so the icon is hidden.
        int leftIconId = typedArray.getResourceId(2, -1);
        if (leftIconId != -1) {
            imageView.setVisibility(VISIBLE);
            imageView.setImageResource(leftIconId);
        } else {
            imageView.setVisibility(GONE);
        }

        if (showDiv) {
            divide.setVisibility(VISIBLE);
            // The divider colour is read only when the divider is shown, and it defaults to
            // transparent.
            int color = typedArray.getColor(1, Color.TRANSPARENT);
            divide.setBackgroundColor(color);
        } else {
            divide.setVisibility(GONE);
        }
        // Recycling comes after the last read, because the array can't be used once it is
        // recycled.
        typedArray.recycle();
    }
}
