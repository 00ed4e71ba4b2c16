/*
 * Builds a CharSequence that shows a drawable before or after some text by appending a placeholder
 * string and covering it with a ViewImageSpan. buildIconTextNoGap calls buildIconTextWithGap with
 * a zero gap, which maps its single icon, offset and size onto either the left or the right
 * arguments of buildIconText and zeros the other side. buildIconText returns the plain text
 * unchanged when neither icon is given.
 */
package app.ui.viewutil;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.Nullable;

import jsbridge.support.app.span.ViewImageSpan;

public class IconTextBuilder {

    public static CharSequence buildIconTextWithGap(boolean isIconOnLeft,
                                                    int textOffset,
                                                    CharSequence plainText,
                                                    Drawable icon,
                                                    int gap,
                                                    int iconSize,
                                                    @Nullable View targetView) {
        // For a left icon textOffset becomes leftSide; for a right icon it becomes rightSide, and
        // the unused side gets a null icon so buildIconText skips it.
        return buildIconText(plainText,
                isIconOnLeft ? textOffset : 0,
                isIconOnLeft ? icon : null,
                isIconOnLeft ? iconSize : 0,
                isIconOnLeft ? 0 : textOffset,
                isIconOnLeft ? null : icon,
                isIconOnLeft ? 0 : iconSize,
                gap,
                targetView);
    }



    public static CharSequence buildIconText(CharSequence plainText,
                                             int leftSide,
                                             Drawable leftIcon,
                                             int leftSize,
                                             int rightSide,
                                             Drawable rightIcon,
                                             int rightSize,
                                             int gap,
                                             @Nullable View targetView) {
        if (leftIcon == null && rightIcon == null) {
            return plainText;
        }
        // each icon is drawn by a span laid over a placeholder text
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (leftIcon != null) {
            // The drawable's bounds are set to its intrinsic size before the span receives it.
            leftIcon.setBounds(0, 0, leftIcon.getIntrinsicWidth(), leftIcon.getIntrinsicHeight());
            builder.append("[icon]");
            int end = builder.length();
            // The left span passes leftSide as the fourth constructor argument, while the right
            // span below passes rightSide as the third.
            ViewImageSpan imageSpan = new ViewImageSpan(leftIcon,-100,0,leftSide,gap);
            imageSpan.attachTo(targetView,leftSize);
            imageSpan.setDirty(true);
            // Starting at 0 is correct because the builder was empty before the placeholder was
            // appended.
            builder.setSpan(imageSpan, 0, end,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        builder.append(plainText);

        if (rightIcon != null) {
            rightIcon.setBounds(0, 0, rightIcon.getIntrinsicWidth(), rightIcon.getIntrinsicHeight());
            // start is read after plainText was appended, so this span covers only its own
            // placeholder.
            int start = builder.length();
            builder.append("[icon]");
            int end = builder.length();
            ViewImageSpan imageSpan = new ViewImageSpan(rightIcon,-100,rightSide,0,gap);
            imageSpan.attachTo(targetView,rightSize);
            imageSpan.setDirty(true);
            builder.setSpan(imageSpan, start, end,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // The returned builder holds the spans, and the drawables passed in now carry the bounds
        // set above.
        return builder;
    }

    public static CharSequence buildIconTextNoGap(boolean isIconOnLeft,
                                                    int textOffset,
                                                    CharSequence plainText,
                                                    Drawable icon,
                                                    int iconSize,
                                                    @Nullable View targetView) {
        return buildIconTextWithGap(isIconOnLeft, textOffset, plainText, icon, 0, iconSize, targetView);
    }


}
