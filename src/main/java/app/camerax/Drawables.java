package app.camerax;

public final class Drawables {
    public static final int nc_camerax_brush = R.drawable.nc_camerax_brush;
    public static final int nc_camerax_eraser = R.drawable.nc_camerax_eraser;
}
