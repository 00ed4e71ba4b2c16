/*
 * Lets the user paint over a photo with a pen or an eraser, and hands the painted bitmap back
 * through BitmapProvider. onBindingCreated loads the Photo passed in by Companion.newInstance,
 * rotates it, wraps it in a StrokeRenderer and wires up the tabs, seek bars and color swatch. The
 * two tabs switch both the visible settings layout and the renderer's stroke type. Each seek bar
 * maps its progress to a decode sample size for its stroke bitmap, and the color picker feeds the
 * chosen color into the pen stroke. The brush color lives in a notNull delegate keyed by
 * PROPERTIES[0], so it must be set before it is read.
 */
package app.graffiti.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;

import com.skydoves.colorpickerview.ColorPickerView;

import java.util.Objects;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import app.camera.home.Constants;
import app.camera.home.Strings;
import app.camera.binding.BrushFragmentBinding;
import common.image.util.bitmap.BitmapFilter;
import app.core.util.common.PermissionTip;
import app.lazy.fragment.AdHolder;
import app.lazy.fragment.ColorPickerDialog;
import app.lazy.fragment.listener.ColorSelectedListener;

import app.lazy.fragment.BindingFragment;

import app.camerax.BitmapProvider;
import app.camerax.Drawables;
import gallery.mediastore.query.Photo;
import noncommercial.camerax.graffiti.Stroke;
import app.photo.utils.PhotoUtils;

import imageloader.BitmapLoader;
import noncommercial.camerax.graffiti.canvas.StrokeRenderer;

public final class GraffitiFragment extends BindingFragment<BrushFragmentBinding>
    implements BitmapProvider, SeekBar.OnSeekBarChangeListener {
  /**
   * Holds the single brushColor property reference built in the static initializer; index 0 is
   * passed as the KProperty to colorProperty on every get and set.
   */
  public static final KProperty<Object>[] PROPERTIES;
  /**
   * Backs the brush color; Delegates.notNull throws IllegalStateException if it is read before
   * setBrushColor has stored a value.
   */
  @NonNull
  public final ReadWriteProperty colorProperty
      = Delegates.INSTANCE.notNull();
  /**
   * Created in onBindingCreated over the rotated photo; updateBrush, updateEraser and getBitmap
   * all dereference it, so they need it set first.
   */
  public StrokeRenderer casualWaterUtil;
  /**
   * Kept so onProgressChanged can tell which seek bar fired by comparing view ids.
   */
  public BrushFragmentBinding currentBinding;
  /**
   * Decode sample sizes for the pen and eraser stroke bitmaps, each 10 minus its seek bar
   * progress, so in the range 0 to 10.
   */
  public int brushSize;
  public int eraserSize;
  @NonNull
  public static final GraffitiFragment.Companion Companion;

  /**
   * Opens a color picker preset to the current brush color; the positive button passes the picked
   * color to onColorSelected and the negative button only dismisses.
   */
  public static final void showColorPicker(FragmentActivity activity, GraffitiFragment fragment,
      BrushFragmentBinding binding, View view) {
    ColorPickerDialog dialog = new ColorPickerDialog(activity);
    dialog.setTitle(fragment.getString(Strings.nc_camera_set_color));
    dialog.setPreferenceName("noncommercial.camerax.graffiti.ui.GraffitiFragment.ColorPickerDialog");
    dialog.setPositiveButton(fragment.getString(Strings.nc_camera_sure),
        (ColorSelectedListener) (envelope, fromUser) -> onColorSelected(fragment, binding, envelope, fromUser));
    dialog.setNegativeButton(fragment.getString(Strings.nc_camera_cancel), GraffitiFragment::dismissDialog);
    dialog.setColorPickerView(new ColorPickerView(activity));
    dialog.attachAlphaSlideBar(true);
    dialog.attachBrightnessSlideBar(true);
    dialog.setBottomSpace(32);
    dialog.getColorPickerView().setInitialColor(fragment.getBrushColor());
    dialog.show();
  }

  /**
   * Stores the picked color, re-applies the pen stroke so the renderer uses it, and repaints the
   * swatch from the stored value.
   */
  public static final void onColorSelected(GraffitiFragment fragment, BrushFragmentBinding binding,
      AdHolder envelope, boolean fromUser) {
    fragment.setBrushColor(envelope.getColor());
    fragment.updateBrush();
    binding.colorPreview.setBackgroundColor(fragment.getBrushColor());
  }

  /**
   * Switches to pen mode: rebuilds the pen stroke, highlights the brush tab, shows the brush
   * layout (0 is VISIBLE) and removes the eraser layout (8 is GONE); without a context the tab
   * colors are skipped but the layouts still switch.
   */
  public static final void onBrushTabClick(GraffitiFragment fragment, BrushFragmentBinding binding,
      View v) {
    fragment.updateBrush();
    Context it = fragment.getContext();
    if (it != null) {
      binding.brushTab.setTextColor(ContextCompat.getColor(it, Constants.nc_camera_color_white));
      binding.eraserTab.setTextColor(ContextCompat.getColor(it, Constants.nc_camera_color_99FFFFFF));
    }

    View layout = binding.brushLayout;
    layout.setVisibility(0);
    layout = binding.eraserLayout;
    layout.setVisibility(8);
  }

  /**
   * Mirrors the brush tab handler for the eraser, using the eraser stroke and layout.
   */
  public static final void onEraserTabClick(GraffitiFragment fragment, BrushFragmentBinding binding,
      View v) {
    fragment.updateEraser();
    Context it = fragment.getContext();
    if (it != null) {
      binding.eraserTab.setTextColor(ContextCompat.getColor(it, Constants.nc_camera_color_white));
      binding.brushTab.setTextColor(ContextCompat.getColor(it, Constants.nc_camera_color_99FFFFFF));
    }

    View layout = binding.brushLayout;
    layout.setVisibility(8);
    layout = binding.eraserLayout;
    layout.setVisibility(0);
  }

  public static final void dismissDialog(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  @Override
  public BrushFragmentBinding inflateBinding(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container) {
    return BrushFragmentBinding.inflate(inflater);
  }

  @Override
  public void onBindingCreated(@NonNull BrushFragmentBinding binding,
      @Nullable Bundle savedInstanceState) {
    this.currentBinding = binding;
    // Arguments come from Companion.newInstance; requireArguments throws if none were set, and
    // requireNonNull throws if the Photo key is absent.
    Photo photo = (Photo) requireArguments().getParcelable("Photo");
    Objects.requireNonNull(photo);
    FragmentActivity it = this.getActivity();
    // Image, renderer and color setup happen only while attached to an activity.
    if (it != null) {
      Bitmap bitmap;
      Bitmap offScreen;
      try {
        bitmap = BitmapLoader.instance.load(it, photo.getUri());
      } catch (Exception e) {
        PermissionTip.show("图片出错了，请重试");
        it.finish();
        return;
      }

      // Rotates the decoded bitmap by the amount PhotoUtils reports for the same uri, so strokes
      // land on the upright image; a null result is handled like a load failure.
      offScreen = BitmapFilter.rotate(bitmap, PhotoUtils.getRotationAmount(it, photo.getUri()), 0.0F, 0.0F, true);
      if (offScreen == null) {
        PermissionTip.show("图片出错了，请重试");
        it.finish();
        return;
      }

      this.casualWaterUtil = new StrokeRenderer(it, binding.imageView, offScreen);
      this.setBrushColor(ContextCompat.getColor(it, Constants.nc_camera_color_5d5d5d));
      binding.colorPreview.setOnClickListener(v -> showColorPicker(it, this, binding, v));
    }

    // Both bars run from 0 to 10 and start in the middle. Progress 5 gives sample size 5, which
    // BitmapFactory rounds down to the power of two 4, so the stroke bitmap is a quarter of the
    // drawable's width and height. Progress 10 gives 0, which the decoder treats as 1, meaning
    // full size.
    binding.brushSeekBar.setMax(10);
    binding.brushSeekBar.setProgress(5);
    binding.eraserSeekBar.setMax(10);
    binding.eraserSeekBar.setProgress(5);
    // A higher progress gives a smaller sample size, i.e. a larger stroke bitmap
    this.brushSize = 10 - binding.brushSeekBar.getProgress();
    this.eraserSize = 10 - binding.eraserSeekBar.getProgress();
    binding.colorPreview.setBackgroundColor(this.getBrushColor());
    // Pen is the starting tool, matching the brush tab highlighted below.
    this.updateBrush();
    Context context = this.getContext();
    if (context != null) {
      binding.brushTab.setTextColor(ContextCompat.getColor(context, Constants.nc_camera_color_white));
      binding.eraserTab.setTextColor(ContextCompat.getColor(context, Constants.nc_camera_color_99FFFFFF));
    }

    // Listeners are attached only after the initial setProgress calls, so those calls trigger no
    // updates; that is why the sizes above are computed directly.
    binding.brushSeekBar.setOnSeekBarChangeListener(this);
    binding.eraserSeekBar.setOnSeekBarChangeListener(this);
    binding.brushTab.setOnClickListener(v -> onBrushTabClick(this, binding, v));
    binding.eraserTab.setOnClickListener(v -> onEraserTabClick(this, binding, v));
  }

  /**
   * Writes through the delegate; the first call is what makes getBrushColor readable.
   */
  public final void setBrushColor(int color) {
    this.colorProperty.setValue(this, PROPERTIES[0], color);
  }

  @NonNull
  @Override
  public Bitmap getBitmap() {
    return this.casualWaterUtil.getBitmap();
  }

  /**
   * Decodes the brush drawable at the current sample size and installs it as a PEN_WATER stroke
   * tinted with the brush color; every call decodes a new bitmap.
   */
  public final void updateBrush() {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inSampleSize = this.brushSize;
    Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), Drawables.nc_camerax_brush, options);
    this.casualWaterUtil.setStroke(Stroke.Type.PEN_WATER, bitmap, this.getBrushColor());
  }

  /**
   * Works like updateBrush but uses the eraser drawable, the PEN_ERASER type and a fixed color
   * instead of the brush color.
   */
  public final void updateEraser() {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inSampleSize = this.eraserSize;
    Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), Drawables.nc_camerax_eraser, options);
    this.casualWaterUtil.setStroke(Stroke.Type.PEN_ERASER, bitmap, -5392195);
  }

  public final int getBrushColor() {
    return ((Number) this.colorProperty.getValue(this, PROPERTIES[0])).intValue();
  }

  @Override
  public void onProgressChanged(@NonNull SeekBar seekBar, int progress, boolean fromUser) {
    int id = seekBar.getId();
    BrushFragmentBinding binding = this.currentBinding;
    Integer seekBarId;
    if (binding != null) {
      SeekBar bar = binding.brushSeekBar;
      if (bar != null) {
        seekBarId = bar.getId();
        if (seekBarId != null) {
          if (id == seekBarId) {
            this.brushSize = 10 - progress;
            this.updateBrush();
            return;
          }
        }
      }
    }

    // Reached only when the brush bar did not match; seekBarId is cleared so that a missing eraser
    // bar cannot match on the brush id.
    binding = this.currentBinding;
    seekBarId = null;
    if (binding != null) {
      SeekBar bar = binding.eraserSeekBar;
      if (bar != null) {
        seekBarId = bar.getId();
      }
    }

    if (seekBarId != null) {
      if (id == seekBarId) {
        this.eraserSize = 10 - progress;
        this.updateEraser();
      }

    }
  }

  /**
   * Only progress changes matter; the touch start and stop callbacks do nothing.
   */
  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
  }

  static {
    // Builds the brushColor property reference used as the delegate key, then creates the
    // Companion instance.
    KProperty[] properties = new KProperty[1];
    MutablePropertyReference1Impl brushColorReference = new MutablePropertyReference1Impl(
        Reflection.getOrCreateKotlinClass(GraffitiFragment.class), "brushColor", "getBrushColor()I");
    Reflection.mutableProperty1(brushColorReference);
    properties[0] = brushColorReference;
    PROPERTIES = properties;
    Companion = new GraffitiFragment.Companion(null);
  }

  public static final class Companion {
    @NonNull
    public final GraffitiFragment newInstance(@NonNull Photo photo) {
      GraffitiFragment topLevelFragment = new GraffitiFragment();
      Pair[] args = new Pair[] {TuplesKt.to("Photo", photo)};
      topLevelFragment.setArguments(BundleKt.bundleOf(args));
      return topLevelFragment;
    }

    public Companion() {
    }

    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }
}
