/*
 * Drawable helpers: tinting a drawable with a lighting colour filter, and loading a drawable
 * resource through AppCompatResources. The loader catches any failure, logs it and returns null
 * instead of throwing.
 */
package app.ui.viewutil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import jsbridge.support.Logger;

public class DrawableHelper {

    public static final String TAG = "\u092f\u0938\u093e\u0947\u093e";

    static {
        new Canvas();
    }

    /**
     * apply color filter
      */
    @Deprecated
    public static ColorFilter applyColorFilter(Drawable drawable, @ColorInt int tintColor){
        // The multiplier is black, so every RGB channel is multiplied by zero and then tintColor
        // is added, making each pixel's colour the tint while alpha is unaffected.
        ColorFilter colorFilter = new LightingColorFilter(Color.argb(255,0,0,0), tintColor);
        if(drawable != null) {
            drawable.setColorFilter(colorFilter);
        }
        // Returned even when drawable is null, in which case the filter is not attached to
        // anything.
        return colorFilter;
    }

    @Nullable
    public static Drawable getVectorDrawable(Context context, @DrawableRes int resVector){
        try{
            return
                    AppCompatResources.getDrawable(context,resVector);
        }catch (Exception e){
            // Stays empty if the name lookup also fails.
            String resName =  "";
            try{
                resName = context.getResources().getResourceName(resVector);
            }catch (Exception err){
                // the resource name is only used for the log message
            }
            // The exception message is appended directly after the name, with no separator.
            Logger.error(TAG, "Error in getVectorDrawable. resVector="+resVector+", resName="+resName+e.getMessage());
            return null;
        }
    }



}
