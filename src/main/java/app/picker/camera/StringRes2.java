package app.picker.camera;

public final class StringRes2 {
    public static final int ps_camera = R.string.ps_camera;
    public static final int ps_jurisdiction = R.string.ps_jurisdiction;
}
