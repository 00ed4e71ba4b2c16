package app.camera;

public final class StringIds {
    public static final int nc_camerax_effect_amaro = R.string.nc_camerax_effect_amaro;
    public static final int nc_camerax_effect_brannan = R.string.nc_camerax_effect_brannan;
    public static final int nc_camerax_effect_early_bird = R.string.nc_camerax_effect_early_bird;
    public static final int nc_camerax_effect_hefe = R.string.nc_camerax_effect_hefe;
    public static final int nc_camerax_effect_hudson = R.string.nc_camerax_effect_hudson;
    public static final int nc_camerax_effect_in1977 = R.string.nc_camerax_effect_in1977;
    public static final int nc_camerax_effect_inkwell = R.string.nc_camerax_effect_inkwell;
    public static final int nc_camerax_effect_lomo = R.string.nc_camerax_effect_lomo;
    public static final int nc_camerax_effect_lord_kelvin = R.string.nc_camerax_effect_lord_kelvin;
    public static final int nc_camerax_effect_nashville = R.string.nc_camerax_effect_nashville;
    public static final int nc_camerax_effect_normal = R.string.nc_camerax_effect_normal;
    public static final int nc_camerax_effect_rise = R.string.nc_camerax_effect_rise;
    public static final int nc_camerax_effect_sierra = R.string.nc_camerax_effect_sierra;
    public static final int nc_camerax_effect_sutro = R.string.nc_camerax_effect_sutro;
    public static final int nc_camerax_effect_toaster = R.string.nc_camerax_effect_toaster;
    public static final int nc_camerax_effect_valencia = R.string.nc_camerax_effect_valencia;
    public static final int nc_camerax_effect_walden = R.string.nc_camerax_effect_walden;
    public static final int nc_camerax_effect_xproii = R.string.nc_camerax_effect_xproii;
}
