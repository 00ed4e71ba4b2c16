/*
 * Text view that draws one of three attention effects: an expanding, fading circle painted in
 * onDraw (type 1), a pulse background drawable (type 2) or an image ripple background drawable
 * (type 3). PropertyReader maps adType to the type. An effect starts either from the auto-running
 * attribute in init or from startEffect with a key that PropertyReader's key list allows. Type 1
 * depends on the measured size: updateSize derives the circle geometry and rebuilds the
 * ValueAnimator, whose ticks invalidate the view. Detaching stops and drops the effect, and
 * attaching starts it again.
 */
package org.telbetec.utility.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import res.values.effect.button.Styleable;

import app.util.DimensionConverter;
import app.provider.ui.animation.loading.BaseAnimDrawable;
import app.provider.ui.animation.loading.ImageRippleDrawable;
import app.provider.ui.animation.loading.PropertyReader;
import app.provider.ui.animation.loading.PulseDrawable;

public class AnimationEffectButton extends AppCompatTextView implements ValueAnimator.AnimatorUpdateListener {

    public Paint paint;

    public ValueAnimator valueAnimator;

    /**
     * True while an effect runs. onDraw paints the circle only while it is set, and stopEffect
     * clears it.
     */
    public boolean autoRunning = false;
    /**
     * 效果类型
     * 1. 扩散 2.呼吸 3.水涟漪
     */
    public int effectType = 3;

    /**
     * 水波纹扩散的圆心半径
     */
    public int maxRadius;


    /**
     * 水波纹颜色
     */
    public int rippleColor;


    /**
     * 中心点坐标 x,y
     */
    public int centerX, centerY;

    /**
     * 动画持续时间
     */
    public int animationDuration;


    /**
     * 缩放 X,Y 倍数
     */
    public float breathScaleX, breathScaleY;

    /**
     * 效果背景
     */
    public BaseAnimDrawable effectDrawable;

    /**
     * 脉冲颜色
     */
    public int breathColor;

    /**
     * 脉冲半径
     */
    public int breathRadius;


    /***
     * 广告类型
     */
    public int adType;

    public AnimationEffectButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimationEffectButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);

    }

    /**
     * Each animator tick redraws the view, so onDraw picks up the new radius.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        postInvalidate();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This reuses the key last given to startEffect. While that key is null or empty,
        // only an effect started by the layout attribute is started again.
        startEffect(adKey);
        // Set on detach for an attribute-started effect. Detaching nulled the paint, drawable and
        // animator, so they are rebuilt here before drawing resumes.
        if (restartOnAttach) {
            restartOnAttach = false;
            autoRunning = true;
            buildAutoEffect();
            // Reuses the last measured size. If that size is zero, updateSize does nothing and the
            // next onMeasure builds the animator.
            if (effectType == 1) updateSize(getMeasuredWidth(), getMeasuredHeight());
            postInvalidate();
        }
    }

    /**
     * Carries across a detach the fact that an effect started without a key should resume on the
     * next attach.
     */
    private boolean restartOnAttach;

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Must be read before stopEffect, which clears autoRunning. Effects with a key are left
        // out because onAttachedToWindow restarts them through startEffect(adKey).
        restartOnAttach = autoRunning && TextUtils.isEmpty(adKey);
        stopEffect();
        // Dropping these makes the next run build a new paint, drawable and animator.
        this.effectDrawable = null;
        this.valueAnimator = null;
        this.paint = null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only type 1 paints here; types 2 and 3 animate through the background drawable.
        if (!(autoRunning && effectType == 1)) return;
        drawRipple(canvas);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (this.effectType == 1) updateSize(width, height);
    }

    /**
     * Derives the circle geometry from the view size. For 300x120, maxRadius is 150 and the center
     * is (150, 60). A zero dimension, as before the first layout, changes nothing.
     */
    public final void updateSize(int width, int height) {
        if (width == 0 || height == 0) {
            return;
        }
        this.maxRadius = Math.max(width, height) >> 1;
        this.centerX = width >> 1;
        this.centerY = height >> 1;
        createAnimator();
        // A new animator is built even when idle, but it is restarted only while the effect runs,
        // so a new range takes effect at once.
        if (autoRunning) {
            valueAnimator.cancel();
            valueAnimator.start();
        }
    }

    public final void initPaint(int rippleColor) {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(rippleColor);
    }

    public void stopEffect() {
        this.autoRunning = false;
        // Removing the listeners stops the cancelled animator from triggering redraws. The final
        // invalidate clears a half-drawn circle, since onDraw now skips drawing.
        if (effectDrawable != null) effectDrawable.stop();
        if (valueAnimator != null) {
            valueAnimator.removeAllListeners();
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.cancel();
        }
        postInvalidate();
    }

    /**
     * 从 TypedArray 初始化属性
     *
     * @param context      context
     * @param defStyleAttr 布局文件里面配置的值
     */
    public final void init(Context context, AttributeSet defStyleAttr) {
        setHorizontallyScrolling(
                false);
        TypedArray typedArray = context.obtainStyledAttributes(defStyleAttr, Styleable.AnimationEffectButton);
        this.rippleColor = typedArray.getColor(Styleable.AnimationEffectButton_hulk_EffectButtonRippleColor, Color.WHITE);
        this.autoRunning = typedArray.getBoolean(Styleable.AnimationEffectButton_hulk_EffectButtonEffectAutoRunning, false);
        this.animationDuration = typedArray.getInteger(Styleable.AnimationEffectButton_hulk_EffectButtonAnimationDuration, 700);
        this.breathScaleX = typedArray.getFloat(Styleable.AnimationEffectButton_hulk_EffectButtonBreathDrawableScaleXMultiple, 1.1f);
        this.breathScaleY = typedArray.getFloat(Styleable.AnimationEffectButton_hulk_EffectButtonBreathDrawableScaleYMultiple, 1.2f);

        // Pulse defaults follow the view's own background. A color drawable gives its color; on
        // API 24 and above, where GradientDrawable exposes them, a gradient gives its color and
        // corner radius. Otherwise a fixed orange with square corners is used.
        int defaultBreathColor = Color.rgb(255, 140, 0);
        int defaultBreathRadius = 0;
        Drawable bkg = getBackground();
        if (bkg instanceof ColorDrawable) {
            defaultBreathColor = ((ColorDrawable) getBackground()).getColor();
        } else if (bkg instanceof GradientDrawable) {
            if (Build.VERSION.SDK_INT >= 24) {
                ColorStateList colorStateList = ((GradientDrawable) bkg).getColor();
                if (colorStateList != null) {
                    defaultBreathColor = colorStateList.getDefaultColor();
                }
                defaultBreathRadius = (int) ((GradientDrawable) bkg).getCornerRadius();
            }
        }

        this.breathColor = typedArray.getColor(Styleable.AnimationEffectButton_hulk_EffectButtonBreathDrawableColor, defaultBreathColor);
        this.breathRadius = typedArray.getDimensionPixelOffset(Styleable.AnimationEffectButton_hulk_EffectButtonBreathDrawableRadius, defaultBreathRadius);
        this.adType = typedArray.getInt(Styleable.AnimationEffectButton_hulk_EffectButtonADType, 0);
        typedArray.recycle();


        // The attribute turns the effect on only when adType maps to a positive type; otherwise
        // autoRunning is forced false.
        effectType = PropertyReader.getEffectType(this.adType);
        autoRunning = autoRunning && effectType > 0;
        if (autoRunning) buildAutoEffect();
    }

    // The paint or background of an effect that the layout attribute runs.
    private void buildAutoEffect() {
        // Type 1 gets only its paint here; its animator waits for updateSize once a size is known.
        // Unlike startEffect, type 3 here keeps the current layout size.
        if (effectType == 1) {
            initPaint(this.rippleColor);
        } else if (effectType == 2) {
            this.effectDrawable = new PulseDrawable(breathScaleX, breathScaleY, breathColor, breathRadius, animationDuration);
            setBackground(effectDrawable);
        } else if (effectType == 3) {
            this.effectDrawable = new ImageRippleDrawable(getContext());
            setBackground(effectDrawable);
        }
    }

    /**
     * Last non-empty key passed to startEffect. It is stored before the key-list check, so it is
     * kept even when the list rejects it, and onAttachedToWindow passes it back in.
     */
    public String adKey;

    /**
     * An empty key is ignored, and the same key while already running does nothing. With a key
     * list {"a","b"}, key "b" breaks at i=1 and proceeds, while "c" leaves i=2, equal to the
     * length, and returns.
     */
    public void startEffect(String adKey) {
        if (TextUtils.isEmpty(adKey)) return;
        if (adKey.equals(this.adKey) && autoRunning) return;

        this.adKey = adKey;
        effectType = PropertyReader.getEffectType(this.adType);
        String[] adKeys = PropertyReader.getAdKeys(this.adType);
        // Without a key list every key is allowed; otherwise the key must be listed
        if (adKeys != null) {
            // An empty list allows no key at all.
            if (adKeys.length == 0) return;
            int i = 0;
            for (; i < adKeys.length; i++) {
                if (adKeys[i].equals(adKey)) {
                    break;
                }
            }
            if (i >= adKeys.length) return;
        }
        // A type of zero or less leaves the view idle.
        if (effectType > 0) {
            autoRunning = true;
            if (effectType == 1) {
                if (paint == null) {
                    initPaint(this.rippleColor);
                }
                // Before the first layout the measured size is zero, so updateSize returns and
                // onMeasure builds the animator later.
                updateSize(getMeasuredWidth(), getMeasuredHeight());
            } else if (effectType == 2) {
                this.effectDrawable = new PulseDrawable(breathScaleX, breathScaleY, breathColor, breathRadius, animationDuration);
                setBackground(effectDrawable);
            } else if (effectType == 3) {
                // Type 3 forces a 112 dp square, which requires the view to already have layout
                // params.
                int size = DimensionConverter.dpToPx(getContext(), 112.0f);
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                layoutParams.height = size;
                layoutParams.width = size;
                setLayoutParams(layoutParams);
                this.effectDrawable = new ImageRippleDrawable(getContext());
                setBackground(effectDrawable);
            }
            postInvalidate();
        }
    }

    /**
     * Draws one frame. The radius is the animator value, and alpha fades linearly to zero at
     * maxRadius. With maxRadius 150 and value 75, 75*255/150 is 127 by integer division, so alpha
     * is 128.
     */
    public final void drawRipple(Canvas canvas) {
        if (paint == null || valueAnimator == null) {
            return;
        }
        // Also guards the division by maxRadius below.
        if (maxRadius <= 0) {
            return;
        }
        int value = (Integer) valueAnimator.getAnimatedValue();
        int alpha = 255 - value * 255 / maxRadius;
        paint.setAlpha(alpha);
        canvas.drawCircle(centerX, centerY, value, paint);
    }

    /**
     * Replaces any previous animator with one that counts from 0 to maxRadius over a fixed 1000 ms
     * and repeats without end.
     */
    public final void createAnimator() {
        if (valueAnimator != null) {
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.cancel();
            valueAnimator = null;
        }
        valueAnimator = ValueAnimator.ofInt(0, maxRadius);
        valueAnimator.getAnimatedValue();
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setDuration(1000);
        // This view receives the ticks, so each one invalidates it through onAnimationUpdate.
        valueAnimator.addUpdateListener(this);
    }
}
