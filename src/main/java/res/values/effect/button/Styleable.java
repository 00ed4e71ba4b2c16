package res.values.effect.button;

public final class Styleable {
    public static final int[] AnimationEffectButton = R.styleable.AnimationEffectButton;
    public static final int AnimationEffectButton_hulk_EffectButtonADType = R.styleable.AnimationEffectButton_hulk_EffectButtonADType;
    public static final int AnimationEffectButton_hulk_EffectButtonAnimationDuration = R.styleable.AnimationEffectButton_hulk_EffectButtonAnimationDuration;
    public static final int AnimationEffectButton_hulk_EffectButtonBreathDrawableColor = R.styleable.AnimationEffectButton_hulk_EffectButtonBreathDrawableColor;
    public static final int AnimationEffectButton_hulk_EffectButtonBreathDrawableRadius = R.styleable.AnimationEffectButton_hulk_EffectButtonBreathDrawableRadius;
    public static final int AnimationEffectButton_hulk_EffectButtonBreathDrawableScaleXMultiple = R.styleable.AnimationEffectButton_hulk_EffectButtonBreathDrawableScaleXMultiple;
    public static final int AnimationEffectButton_hulk_EffectButtonBreathDrawableScaleYMultiple = R.styleable.AnimationEffectButton_hulk_EffectButtonBreathDrawableScaleYMultiple;
    public static final int AnimationEffectButton_hulk_EffectButtonEffectAutoRunning = R.styleable.AnimationEffectButton_hulk_EffectButtonEffectAutoRunning;
    public static final int AnimationEffectButton_hulk_EffectButtonRippleColor = R.styleable.AnimationEffectButton_hulk_EffectButtonRippleColor;
}
