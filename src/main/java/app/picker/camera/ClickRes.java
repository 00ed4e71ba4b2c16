package app.picker.camera;

/**
 * Sound resource id; its value must match the packaged resource.
 */
public final class ClickRes {
   public static final int ps_click_music = 2131820548;
}
