package app.picker.camera;

public final class Res {
    public static final int ps_empty = R.layout.ps_empty;
}
