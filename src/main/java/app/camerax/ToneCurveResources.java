/*
 * Holds one static final int, which javac inlines into every class that reads it.
 */
package app.camerax;

public final class ToneCurveResources {

    public static final int nc_camerax_tone_cuver_sample = 2131820547;
}
