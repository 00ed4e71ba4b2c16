package noncommercial.camerax.effects;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

import app.camera.effects.FilterType;
import app.camerax.ToneCurveResources;

/** Builds the GPU filter an effect's type stands for; NORMAL gets the pass-through filter. */
public final class FilterFactory {

    public static GPUImageFilter createFilter(FilterType type, Context context) {
        switch (type) {
            case I_1977:
            case I_NASHVILLE:
                return new GPUImageWhiteBalanceFilter(6500.0f, 0.2f);
            case I_AMARO:
            case I_HUDSON:
                return new GPUImageBrightnessFilter(0.1f);
            case I_BRANNAN:
            case I_HEFE:
                return new GPUImageContrastFilter(1.5f);
            case I_EARLYBIRD:
            case I_SUTRO:
                return new GPUImageSepiaToneFilter(0.6f);
            case I_INKWELL:
                return new GPUImageGrayscaleFilter();
            case I_LOMO:
            case I_TOASTER:
                return new GPUImageVignetteFilter();
            case I_LORDKELVIN:
            case I_VALENCIA:
                return new GPUImageWhiteBalanceFilter(4000.0f, 0.0f);
            case I_SIERRA:
            case I_WALDEN:
                return new GPUImageSaturationFilter(0.6f);
            case I_XPROII: {
                GPUImageToneCurveFilter filter = new GPUImageToneCurveFilter();
                filter.setFromCurveFileInputStream(
                        context.getResources().openRawResource(ToneCurveResources.nc_camerax_tone_cuver_sample));
                return filter;
            }
            default:
                return new GPUImageFilter();
        }
    }
}
