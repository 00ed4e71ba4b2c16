/*
 * Lets the user draw on a photo passed in through the fragment arguments. The photo is decoded
 * from its URI and rotated by the amount PhotoUtils reports, then used as the background of a
 * StrokeRenderer around the bound drawing view. Two seek bars set how strongly the brush and
 * eraser bitmaps are downsampled, two radio buttons switch between the pen and eraser strokes and
 * their controls, and a color swatch opens a picker for the brush color. The drawn result is
 * exposed through BitmapProvider. onBindingCreated must run before getBitmap, updateBrush or
 * updateEraser, because it creates strokeRenderer.
 */
package noncommercial.camerax.graffiti.canvas.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;

import com.skydoves.colorpickerview.ColorPickerView;

import java.io.FileNotFoundException;

import app.lazy.fragment.BindingFragment;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import lib.colorpicker.dialog.ColorPickerDialogBuilder;
import common.image.util.bitmap.BitmapFilter;
import app.ui.image2.ClickUtil;
import app.camerax.BitmapProvider;
import noncommercial.camerax.R;
import app.camera.ui.binding.BrushPanelBinding;
import noncommercial.camerax.graffiti.Stroke;
import noncommercial.camerax.graffiti.canvas.StrokeRenderer;
import gallery.mediastore.query.Photo;
import app.photo.utils.PhotoUtils;

public final class GraffitiFragment extends BindingFragment<BrushPanelBinding>
        implements SeekBar.OnSeekBarChangeListener, BitmapProvider {

    /**
     * A notNull delegate throws if read before it is set, so setBrushColor must run before any
     * getBrushColor call; onBindingCreated sets it before its first read.
     */
    public final ReadWriteProperty<Object, Integer> delegate = Delegates.INSTANCE.notNull();

    /**
     * delegatedProperties[0] is the brushColor metadata built in the static block.
     */
    public final int getBrushColor() { return (int) delegate.getValue(this, delegatedProperties[0]); }
    public final void setBrushColor(final int brushColor) { delegate.setValue(this, delegatedProperties[0],
            brushColor);
    }

    /**
     * Both sample sizes are 10 minus the matching seek bar's progress.
     */
    public int brushSampleSize;
    public int eraserSampleSize;

    public StrokeRenderer strokeRenderer;

    @Override
    public void onBindingCreated(final BrushPanelBinding binding, final Bundle savedInstanceState) {
        // The key matches the one newInstance writes.
        final Photo photo = requireArguments().getParcelable("Photo");
        assert photo != null;
        Bitmap originBitmap;
        try {
            originBitmap = BitmapFilter.rotate(BitmapFilter.decode(requireContext().getContentResolver().openInputStream(photo.getUri())),
                    PhotoUtils.getRotationAmount(requireContext(), photo.getUri()), 0f, 0f, true);
        } catch (FileNotFoundException e) {
            // sneakyThrow never returns, so this throw statement is never reached; it only lets
            // the compiler treat originBitmap as assigned. The FileNotFoundException propagates
            // unwrapped.
            throw sneakyThrow(e);
        }

        strokeRenderer = new StrokeRenderer(requireContext(), binding.drawView, originBitmap);

        // With a range of 0 to 10 and a progress of 5, both sample sizes start at 5.
        binding.seekbarBrush.setMax(10);
        binding.seekbarBrush.setProgress(5);
        binding.seekbarEraser.setMax(10);
        binding.seekbarEraser.setProgress(5);

        // BitmapFactory treats a sample size of 1 or less as 1 and rounds other values down to a
        // power of two. For example, progress 5 gives 5, which is used as 4 (a quarter of the
        // width and height), and progress 10 gives 0, which means full size.
        brushSampleSize = 10 - binding.seekbarBrush.getProgress();
        eraserSampleSize = 10 - binding.seekbarEraser.getProgress();
        setBrushColor(ContextCompat.getColor(requireContext(), R.color.nc_camerax_color_5d5d5d));
        binding.brushViewColor.setBackgroundColor(getBrushColor());

        // The brush is the active stroke at the start.
        updateBrush();

        // Listeners are attached after the initial progress is set, so that setup does not trigger
        // onProgressChanged.
        binding.seekbarBrush.setOnSeekBarChangeListener(this);
        binding.seekbarEraser.setOnSeekBarChangeListener(this);

        final RadioButton mBrushButton = binding.buttonBrush;
        // Mask 1 keeps the default click interval.
        ClickUtil.setThrottledClick(mBrushButton, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(final View it) {
                // Reapplies the pen stroke and shows the brush controls while hiding the eraser
                // size bar.
                updateBrush();
                View holderLayout = binding.brushLayout;
                holderLayout.setVisibility(View.VISIBLE);
                View eraserSize = binding.seekbarEraser;
                eraserSize.setVisibility(View.GONE);
                return Unit.INSTANCE;
            }
        }, 1, null);

        final RadioButton mEraserButton = binding.buttonEraser;
        ClickUtil.setThrottledClick(mEraserButton, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(final View it) {
                // Switches to the eraser stroke and shows only the eraser size bar.
                updateEraser();
                View holderLayout = binding.brushLayout;
                holderLayout.setVisibility(View.GONE);
                View eraserSize = binding.seekbarEraser;
                eraserSize.setVisibility(View.VISIBLE);
                return Unit.INSTANCE;
            }
        }, 1, null);

        final View brushViewColor = binding.brushViewColor;
        ClickUtil.setThrottledClick(brushViewColor, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(final View it) {
                ColorPickerDialogBuilder colorPickerDialog = new ColorPickerDialogBuilder(requireActivity());
                colorPickerDialog.setTitle(getString(R.string.nc_camerax_color_picker_dialog_title));
                colorPickerDialog.setTag("noncommercial.camerax.graffiti.ui.GraffitiFragment.ColorPickerDialog");
                colorPickerDialog.setPositiveButton(getString(R.string.nc_camerax_select),
                        (colorEnvelope, fromUser) -> {
                            // Stores the chosen color, rebuilds the pen stroke so it uses that
                            // color, and repaints the swatch.
                            setBrushColor(colorEnvelope.getColor());
                            updateBrush();
                            binding.brushViewColor.setBackgroundColor(getBrushColor());
                        });
                colorPickerDialog.setNegativeButton(getString(R.string.nc_camerax_cancel),
                        (dialog, fromUser) -> dialog.dismiss());
                colorPickerDialog.setColorView(new ColorPickerView(requireContext()));
                colorPickerDialog.setAttachBrightnessSlider(true);
                colorPickerDialog.setAttachAlphaSlider(true);
                colorPickerDialog.setPadding(12);
                // The picker opens on the current brush color.
                colorPickerDialog.getColorPickerView().setInitialColor(getBrushColor());
                colorPickerDialog.show();
                return Unit.INSTANCE;
            }
        }, 1, null);
    }

    @Override
    public BrushPanelBinding inflateBinding(final LayoutInflater inflater,
                                            final ViewGroup container) {
        BrushPanelBinding binding = BrushPanelBinding.inflate(inflater);
        return binding;
    }

    @Override
    public Bitmap getBitmap() {
        // This works only after onBindingCreated has created strokeRenderer.
        return strokeRenderer.getBitmap();
    }

    /**
     * Decodes the brush resource again on each call at the current sample size, then makes a
     * water-pen stroke in the current brush color the active stroke.
     */
    public final void updateBrush() {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = brushSampleSize;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.nc_camerax_brush, options);
        strokeRenderer.setStroke(Stroke.Type.PEN_WATER,
                bitmap, getBrushColor());
    }

    /**
     * Like updateBrush, but it uses the eraser resource and sample size and a fixed color in place
     * of the brush color.
     */
    public final void updateEraser() {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = eraserSampleSize;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.nc_camerax_eraser, options);
        strokeRenderer.setStroke(Stroke.Type.PEN_ERASER,
                bitmap, 0xFFADB8BD);
    }


    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        // The two seek bars are told apart by view id. Moving the brush bar to 3 sets the size to
        // 7, which the decoder uses as 4.
        if (seekBar.getId() == getBinding().seekbarBrush.getId()) {
            brushSampleSize = 10 - progress;
            updateBrush();
        } else if (seekBar.getId() == getBinding().seekbarEraser.getId()) {
            eraserSampleSize = 10 - progress;
            updateEraser();
        }
    }
    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {}
    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {}

    // Rethrows a checked exception without wrapping or declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        /**
         * Stores the photo under the "Photo" key that onBindingCreated reads back.
         */
        public final GraffitiFragment newInstance(final Photo photo) {
            GraffitiFragment fragment = new GraffitiFragment();
            Bundle args = BundleKt.bundleOf(TuplesKt.to("Photo", photo));
            fragment.setArguments(args);
            return fragment;
        }
        public Companion() {}
    }
    public static final GraffitiFragment.Companion companion;
    // Property metadata backing the delegated brushColor property.
    public static final KProperty<Object>[] delegatedProperties;

    static {
        // Builds the Kotlin property reference for brushColor with its JVM getter signature; the
        // delegate needs it for getValue and setValue.
        MutablePropertyReference1Impl brushColorProperty = new MutablePropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(GraffitiFragment.class), "brushColor", "getBrushColor()I");
        Reflection.mutableProperty1(brushColorProperty);
        delegatedProperties = new KProperty[]{brushColorProperty};
        companion = new GraffitiFragment.Companion();
    }
}
