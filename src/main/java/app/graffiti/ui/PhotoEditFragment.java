/*
 * Hosts an image adjustment panel: it loads the photo passed in its arguments, rotates it upright,
 * shows it, and lets the user change brightness, contrast or saturation with three seek bars
 * chosen through a radio group. Setup happens in onBindingCreated, which creates the enhancer and
 * registers the listeners. Releasing a seek bar stores its value in the PhotoEnhancer and queues a
 * render on the shared executor. applyEnhancement then replaces currentBitmap under the fragment's
 * monitor and posts updatePreview to the UI thread. Other components read the latest image through
 * getBitmap.
 */
package app.graffiti.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.TuplesKt;

import common.image.util.bitmap.BitmapFilter;
import app.core.util.common.PermissionTip;
import app.camera.binding.AdjustPanelBinding;
import core.camera.edit.AccountRouter;

import imageloader.BitmapLoader;

import app.lazy.fragment.BindingFragment;

import gallery.mediastore.query.Photo;
import app.camerax.BitmapProvider;
import app.camerax.EnhanceType.PhotoEnhancer;
import app.photo.utils.PhotoUtils;

public final class PhotoEditFragment extends BindingFragment<AdjustPanelBinding> implements SeekBar.OnSeekBarChangeListener, BitmapProvider {
    /**
     * Shared by every instance and created once in the static initializer. Because it has a single
     * thread, renders run one at a time in submission order, so the last released slider's render
     * is the last to write currentBitmap.
     */
    public static final ExecutorService executor;

    /**
     * Written on the executor thread and read through getBitmap, so both go through synchronized
     * on the fragment. It is null until onBindingCreated loads the photo.
     */
    @Nullable public volatile Bitmap currentBitmap;

    /**
     * Kept from onBindingCreated; the static helpers read it from the fragment and check it for
     * null before touching views.
     */
    public AdjustPanelBinding binding;
    @NonNull public static final PhotoEditFragment.Companion Companion = new PhotoEditFragment.Companion();
    /**
     * The default of 4 matches the fallback used when the argument is missing; onBindingCreated
     * overwrites it from the "edit_type" argument.
     */
    public int editType = 4;

    /**
     * Created in onBindingCreated from the loaded bitmap; it holds the slider values and produces
     * adjusted bitmaps for applyEnhancement.
     */
    public PhotoEnhancer photoEnhance;

    /**
     * Static so it can be posted as a lambda from the worker thread; it does nothing once the
     * binding or image view is gone.
     */
    public static final void updatePreview(PhotoEditFragment fragment, Bitmap bitmap) {
        AdjustPanelBinding binding = fragment.binding;
        if (binding != null) {
            ImageView imageView = binding.cropImageView;
            if (imageView != null) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }

    // Runs on the background executor and posts the enhanced bitmap back to the UI thread.
    public static final void applyEnhancement(PhotoEditFragment fragment, int flag) {
        // The flag is one of the enhancer's constants chosen in onStopTrackingTouch, for example
        // CONTRAST after the contrast bar is released.
        PhotoEnhancer photoEnhance = fragment.photoEnhance;
        Bitmap bitmap = photoEnhance.apply(flag);
        // Uses the same monitor as getBitmap.
        synchronized(fragment) {
            fragment.currentBitmap = bitmap;
        }

        // getActivity returns null once the fragment is detached; the result is then kept in
        // currentBitmap but not shown.
        Activity activity = fragment.getActivity();
        if (activity != null) {
            // ImageView may only be changed on the main thread, hence the post; the lambda
            // captures this render's bitmap rather than rereading the field.
            activity.runOnUiThread(() -> updatePreview(fragment, bitmap));
        }
    }

    // Shows the seek bar that belongs to the checked radio button and highlights that button.
    public static final void onRadioChecked(AdjustPanelBinding binding, PhotoEditFragment fragment, RadioGroup group, int chekedId) {
        // Visibility values 0 and 8 are View.VISIBLE and View.GONE, so exactly one bar stays
        // visible. The checked button gets the white colour and the other two the 99FFFFFF colour.
        // An id matching none of the three buttons changes nothing.
        if (chekedId == binding.buttonBrightness.getId()) {
            View seekbar = binding.seekbarBrightness;
            seekbar.setVisibility(0);
            seekbar = binding.seekbarContrast;
            seekbar.setVisibility(8);
            seekbar = binding.seekbarSaturation;
            seekbar.setVisibility(8);
            // Colours are applied only while a context exists; the visibility changes happen
            // regardless.
            Context context = fragment.getContext();
            if (context != null) {
                binding.buttonBrightness.setTextColor(ContextCompat.getColor(context, AccountRouter.nc_camera_color_white));
                binding.buttonContrast.setTextColor(ContextCompat.getColor(context, AccountRouter.nc_camera_color_99FFFFFF));
                binding.buttonSaturation.setTextColor(ContextCompat.getColor(context, AccountRouter.nc_camera_color_99FFFFFF));
            }
        } else if (chekedId == binding.buttonContrast.getId()) {
            View seekbar = binding.seekbarBrightness;
            seekbar.setVisibility(8);
            seekbar = binding.seekbarContrast;
            seekbar.setVisibility(0);
            seekbar = binding.seekbarSaturation;
            seekbar.setVisibility(8);
            Context context = fragment.getContext();
            if (context != null) {
                binding.buttonBrightness.setTextColor(ContextCompat.getColor(context, AccountRouter.nc_camera_color_99FFFFFF));
                binding.buttonContrast.setTextColor(ContextCompat.getColor(context, AccountRouter.nc_camera_color_white));
                binding.buttonSaturation.setTextColor(ContextCompat.getColor(context, AccountRouter.nc_camera_color_99FFFFFF));
            }
        } else if (chekedId == binding.buttonSaturation.getId()) {
            View seekbar = binding.seekbarBrightness;
            seekbar.setVisibility(8);
            seekbar = binding.seekbarContrast;
            seekbar.setVisibility(8);
            seekbar = binding.seekbarSaturation;
            seekbar.setVisibility(0);
            Context context = fragment.getContext();
            if (context != null) {
                binding.buttonBrightness.setTextColor(ContextCompat.getColor(context, AccountRouter.nc_camera_color_99FFFFFF));
                binding.buttonContrast.setTextColor(ContextCompat.getColor(context, AccountRouter.nc_camera_color_99FFFFFF));
                binding.buttonSaturation.setTextColor(ContextCompat.getColor(context, AccountRouter.nc_camera_color_white));
            }
        }

    }

    @Override
    public void onProgressChanged(@NonNull SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(@NonNull SeekBar seekBar) {
    }

    // Stores the released seek bar's value in the enhancer and re-renders the image off the UI thread.
    @Override
    public void onStopTrackingTouch(@NonNull SeekBar seekBar) {
        // The value is read only on release, so a drag triggers one render instead of one per
        // progress step.
        int progress = seekBar.getProgress();
        // The bar is identified by comparing view ids with each bar in the current binding. A
        // missing binding or bar gives a null id and falls through to the next candidate.
        int id = seekBar.getId();
        AdjustPanelBinding currentBinding = this.binding;
        Integer brightnessId;
        SeekBar brightnessBar;
        if (currentBinding != null && (brightnessBar = currentBinding.seekbarBrightness) != null) {
            brightnessId = brightnessBar.getId();
        } else {
            brightnessId = null;
        }

        int enhanceFlag;
        // Example: releasing the contrast bar at 70 fails the brightness test, matches contrastId,
        // calls setContrast(70) and picks CONTRAST as the flag.
        if (brightnessId == null || id != brightnessId) {
            currentBinding = this.binding;
            Integer contrastId;
            SeekBar contrastBar;
            if (currentBinding != null && (contrastBar = currentBinding.seekbarContrast) != null) {
                contrastId = contrastBar.getId();
            } else {
                contrastId = null;
            }

            if (contrastId == null || id != contrastId) {
                currentBinding = this.binding;
                Integer saturationId;
                SeekBar saturationBar;
                if (currentBinding != null && (saturationBar = currentBinding.seekbarSaturation) != null) {
                    saturationId = saturationBar.getId();
                } else {
                    saturationId = null;
                }

                if (saturationId == null || id != saturationId) {
                    // Reached when the id matches none of the three bars, including when the
                    // binding is null.
                    throw new IllegalStateException(("Unknown seekBar id: " + id).toString());
                }
                this.photoEnhance.setSaturation(progress);
                enhanceFlag = this.photoEnhance.SATURATION;
            } else {
                this.photoEnhance.setContrast(progress);
                enhanceFlag = this.photoEnhance.CONTRAST;
            }
        } else {
            this.photoEnhance.setBrightness(progress);
            enhanceFlag = this.photoEnhance.BRIGHTNESS;
        }

        // The render is queued rather than run here, so it can finish after the fragment is
        // detached; applyEnhancement handles that case through its activity check.
        executor.execute(() -> applyEnhancement(this, enhanceFlag));
    }

    @Override
    @Nullable
    public Bitmap getBitmap() {
        synchronized(this) {
            return this.currentBitmap;
        }
    }

    @Override
    @NonNull
    public AdjustPanelBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // The container is not used; the panel is inflated without a parent.
        AdjustPanelBinding panelBinding = AdjustPanelBinding.inflate(inflater);
        return panelBinding;
    }

    @Override
    public void onBindingCreated(@NonNull AdjustPanelBinding binding, @Nullable Bundle savedInstanceState) {
        this.binding = binding;
        // requireArguments throws if no arguments were set, and requireNonNull throws if "Photo"
        // is missing, so the fragment is meant to be created through Companion.newInstance.
        Bundle arguments = this.requireArguments();
        Photo photo = (Photo)arguments.getParcelable("Photo");
        Objects.requireNonNull(photo);
        Bundle currentArguments = this.getArguments();
        // Falls back to 4 when there are no arguments or the key is absent.
        this.editType = currentArguments != null ? currentArguments.getInt("edit_type", 4) : 4;
        Activity activity = this.getActivity();
        if (activity != null) {
            Bitmap originBitmap;
            try {
                // A load failure shows an error tip, finishes the activity and returns before any
                // listener is registered.
                originBitmap = BitmapLoader.instance.load(activity, photo.getUri());
            } catch (Exception e) {
                PermissionTip.show("图片出错了，请重试");
                activity.finish();
                return;
            }

            // Rotates by the amount PhotoUtils reads for the photo's uri, so the preview and the
            // enhancer both start from the rotated image.
            Bitmap currentBitmap = BitmapFilter.rotate(
                    originBitmap,
                    PhotoUtils.getRotationAmount(activity, photo.getUri()), 0f, 0f, true);
            this.currentBitmap = currentBitmap;
        }

        // Covers a null result from the load or rotation, and a missing activity, where nothing
        // was loaded.
        if (this.currentBitmap == null) {
            PermissionTip.show("图片出错了，请重试");
            activity = this.getActivity();
            if (activity != null) {
                activity.finish();
            }

        } else {
            binding.cropImageView.setImageBitmap(this.currentBitmap);
            // Listeners are registered only on this path, after an image exists, and photoEnhance
            // is created on the same UI-thread pass before any seek bar event can arrive.
            binding.seekbarBrightness.setOnSeekBarChangeListener((SeekBar.OnSeekBarChangeListener)this);
            binding.seekbarContrast.setOnSeekBarChangeListener((SeekBar.OnSeekBarChangeListener)this);
            binding.seekbarSaturation.setOnSeekBarChangeListener((SeekBar.OnSeekBarChangeListener)this);
            this.photoEnhance = new PhotoEnhancer(this.currentBitmap);
            Context context = this.getContext();
            if (context != null) {
                // These initial colours highlight saturation. For type 4 they are replaced when
                // the contrast button is checked below, because the radio listener is already
                // registered by then.
                binding.buttonBrightness.setTextColor(ContextCompat.getColor(context, AccountRouter.nc_camera_color_99FFFFFF));
                binding.buttonContrast.setTextColor(ContextCompat.getColor(context, AccountRouter.nc_camera_color_99FFFFFF));
                binding.buttonSaturation.setTextColor(ContextCompat.getColor(context, AccountRouter.nc_camera_color_white));
            }

            // Registered before the setChecked calls below, so checking a button there runs
            // onRadioChecked and sets the visible bar and colours to match.
            binding.layoutTab.setOnCheckedChangeListener((group, checkedId) -> onRadioChecked(binding, this, group, checkedId));

            int type = this.editType;
            // Type 4 shows only the contrast button and checks it. Type 6 shows the brightness and
            // saturation buttons without changing the check. Any other value leaves the buttons as
            // inflated.
            if (type == 4) {
                binding.buttonBrightness.setVisibility(RadioGroup.GONE);
                binding.buttonContrast.setVisibility(RadioGroup.VISIBLE);
                binding.buttonSaturation.setVisibility(RadioGroup.GONE);
                binding.buttonBrightness.setChecked(false);
                binding.buttonContrast.setChecked(true);
                binding.buttonSaturation.setChecked(false);
            } else if (type == 6) {
                binding.buttonBrightness.setVisibility(RadioGroup.VISIBLE);
                binding.buttonContrast.setVisibility(RadioGroup.GONE);
                binding.buttonSaturation.setVisibility(RadioGroup.VISIBLE);
            }
        }
    }

    static {
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Factory that packs the photo and edit type under the same keys that onBindingCreated reads
     * back.
     */
    public static final class Companion {
        @NonNull
        public final PhotoEditFragment newInstance(@NonNull Photo photo, int editType) {
            PhotoEditFragment fragment = new PhotoEditFragment();
            // The keys "Photo" and "edit_type" must match the lookups in onBindingCreated, or
            // loading fails or the type falls back to 4.
            fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("Photo", photo), TuplesKt.to("edit_type", editType)));
            return fragment;
        }

        public Companion() {
        }
    }
}
