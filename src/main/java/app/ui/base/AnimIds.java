package app.ui.base;

public final class AnimIds {
    public static final int activity_out = R.anim.activity_out;
}
