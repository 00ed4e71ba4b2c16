/*
 * Supplies the fixed catalogue of camera effects the user can pick from. getEffects turns each
 * entry's string resource into text with the given Context and pairs it with a drawable id and a
 * FilterType, producing immutable Effect values. The list order follows the order of the arguments
 * to listOf, starting with the plain NORMAL effect. The names are resolved at call time, so they
 * follow the Context's current locale and configuration.
 */
package app.camera.effects;

import android.content.Context;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.camerax.DrawableIds;
import app.camera.StringIds;

/**
 * Has only a static factory method and holds no state, so each call builds a new list.
 */
public final class CameraEffects {

    /** Builds the selectable effects, each with its localized name, sample image and filter type. */
    public static final List<Effect> getEffects(Context context) {
        // Fails fast with a NullPointerException naming "context" before any resource lookup,
        // since every entry calls context.getString.
        Intrinsics.checkNotNullParameter(context, "context");
        // Produces eighteen effects as a read-only list in argument order, so a picker indexing
        // into it sees NORMAL at position 0. Entries are built eagerly, and a missing string
        // resource fails the whole call rather than one item.
        return CollectionsKt.listOf(new Effect(context.getString(StringIds.nc_camerax_effect_normal), DrawableIds.nc_camerax_effect_normal, FilterType.NORMAL),
                new Effect(context.getString(StringIds.nc_camerax_effect_in1977), DrawableIds.nc_camerax_effect_in1977, FilterType.I_1977),
                new Effect(context.getString(StringIds.nc_camerax_effect_amaro), DrawableIds.nc_camerax_effect_amaro, FilterType.I_AMARO),
                new Effect(context.getString(StringIds.nc_camerax_effect_brannan), DrawableIds.nc_camerax_effect_brannan, FilterType.I_BRANNAN),
                new Effect(context.getString(StringIds.nc_camerax_effect_early_bird), DrawableIds.nc_camerax_effect_early_bird, FilterType.I_EARLYBIRD),
                new Effect(context.getString(StringIds.nc_camerax_effect_hefe), DrawableIds.nc_camerax_effect_hefe, FilterType.I_HEFE),
                new Effect(context.getString(StringIds.nc_camerax_effect_hudson), DrawableIds.nc_camerax_effect_hudson, FilterType.I_HUDSON),
                new Effect(context.getString(StringIds.nc_camerax_effect_inkwell), DrawableIds.nc_camerax_effect_inkwell, FilterType.I_INKWELL),
                new Effect(context.getString(StringIds.nc_camerax_effect_lomo), DrawableIds.nc_camerax_effect_lomo, FilterType.I_LOMO),
                new Effect(context.getString(StringIds.nc_camerax_effect_lord_kelvin), DrawableIds.nc_camerax_effect_lord_kelvin, FilterType.I_LORDKELVIN),
                new Effect(context.getString(StringIds.nc_camerax_effect_nashville), DrawableIds.nc_camerax_effect_nashville, FilterType.I_NASHVILLE),
                new Effect(context.getString(StringIds.nc_camerax_effect_rise), DrawableIds.nc_camerax_effect_rise, FilterType.I_NASHVILLE),
                new Effect(context.getString(StringIds.nc_camerax_effect_sierra), DrawableIds.nc_camerax_effect_sierra, FilterType.I_SIERRA),
                new Effect(context.getString(StringIds.nc_camerax_effect_sutro), DrawableIds.nc_camerax_effect_sutro, FilterType.I_SUTRO),
                new Effect(context.getString(StringIds.nc_camerax_effect_toaster), DrawableIds.nc_camerax_effect_toaster, FilterType.I_TOASTER),
                new Effect(context.getString(StringIds.nc_camerax_effect_valencia), DrawableIds.nc_camerax_effect_valencia, FilterType.I_VALENCIA),
                new Effect(context.getString(StringIds.nc_camerax_effect_walden), DrawableIds.nc_camerax_effect_walden, FilterType.I_WALDEN),
                new Effect(context.getString(StringIds.nc_camerax_effect_xproii), DrawableIds.nc_camerax_effect_xproii, FilterType.I_XPROII));
    }
}
