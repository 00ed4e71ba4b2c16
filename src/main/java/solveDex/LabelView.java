package solveDex;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A banner's label: its title, with the banner image drawn beside it once the item is visible.
 */
public class LabelView extends AppCompatTextView {
    public Drawable drawableLeft;
    public Drawable drawableRight;

    public LabelView(Context context) {
        super(context);
    }

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawableLeft(Drawable drawable) {
        drawableLeft = drawable;
        setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, drawableRight, null);
    }

    public void setDrawableRight(Drawable drawable) {
        drawableRight = drawable;
        setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, drawableRight, null);
    }

    // The image is loaded at the given size only while the item is visible; the title shows at once.
    public void setContent(String imageUrl, String title, int width, int height, boolean visible) {
        setText(title);
        if (!visible || width <= 0 || height <= 0) {
            return;
        }
        Glide.with(this).load(imageUrl).override(width, height).into(new CustomViewTarget<LabelView, Drawable>(this) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                setDrawableLeft(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                setDrawableLeft(null);
            }
        });
    }
}
