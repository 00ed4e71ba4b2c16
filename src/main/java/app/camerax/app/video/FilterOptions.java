package app.camerax.app.video;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.camerax.R;

/** The video editor's LUT choices, in spinner order; value 0 is the unfiltered picture. */
public final class FilterOptions {
    private static final int[] NAMES = {R.string.nc_camerax_effect_normal, R.string.nc_camerax_effect_amaro,
            R.string.nc_camerax_effect_brannan, R.string.nc_camerax_effect_hudson, R.string.nc_camerax_effect_inkwell,
            R.string.nc_camerax_effect_lomo, R.string.nc_camerax_effect_nashville, R.string.nc_camerax_effect_valencia};

    private FilterOptions() {
    }

    public static List<FilterOption> getAll(Context context) {
        List<FilterOption> options = new ArrayList<>(NAMES.length);
        for (int i = 0; i < NAMES.length; i++) {
            options.add(new FilterOption(context.getString(NAMES[i]), i));
        }
        return options;
    }
}
