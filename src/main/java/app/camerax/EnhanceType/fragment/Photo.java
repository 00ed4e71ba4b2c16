/*
 * Shows a photo passed in the fragment arguments and lets the user tune its brightness, contrast
 * and saturation with three seek bars, while a radio group keeps one of them visible.
 * onBindingCreated decodes and rotates the image, shows it and wraps it in a PhotoEnhancer; this
 * must happen before any seek bar is released, because the release handler needs that enhancer.
 * Each release stores the new value in the enhancer and queues a render on a shared background
 * thread. That thread swaps the result into sourceBitmap under the fragment's lock and then posts
 * it to the image view on the UI thread, and getBitmap hands out whatever was stored last.
 */
package app.camerax.EnhanceType.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.core.os.BundleKt;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import common.image.util.bitmap.BitmapFilter;

import app.lazy.fragment.BindingFragment;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.camera.ui.binding.FragmentEnhanceBinding;
import app.camerax.BitmapProvider;
import app.camerax.EnhanceType.PhotoEnhancer;
import app.photo.utils.PhotoUtils;

public final class Photo extends BindingFragment<FragmentEnhanceBinding>
        implements SeekBar.OnSeekBarChangeListener, BitmapProvider {
    public static final Companion Companion = new Companion(null);
    /**
     * Static, so every instance of this fragment shares one worker thread; renders run one at a
     * time in the order queued, and the last one queued sets the final image.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Null until onBindingCreated runs; the release handler throws while it is still null.
     */
    public PhotoEnhancer photoEnhance = null;
    /**
     * Holds the decoded, rotated photo at first, then each finished render. It is written by the
     * worker thread and read by getBitmap, so it is volatile and guarded by this fragment's
     * monitor.
     */
    public volatile Bitmap sourceBitmap = null;

    @Override // app.lazy.fragment.BindingFragment
    public FragmentEnhanceBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentEnhanceBinding inflate = FragmentEnhanceBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater)");
        return inflate;
    }

    @Override // app.lazy.fragment.BindingFragment
    public void onBindingCreated(final FragmentEnhanceBinding binding, Bundle savedInstanceState) {
        try {
            Intrinsics.checkNotNullParameter(binding, "binding");
            // The key must match the one newInstance stores; if the argument is absent, the check
            // below throws.
            final gallery.mediastore.query.Photo photo = requireArguments().getParcelable("Photo");
            Intrinsics.checkNotNull(photo);
            // Decodes the full image from the content URI and rotates it by the amount PhotoUtils
            // returns for the same URI; openInputStream can throw a checked exception, which the
            // catch below passes on.
            Bitmap rotate = BitmapFilter.rotate(
                    BitmapFilter.decodeStream(requireContext().getContentResolver().openInputStream(photo.getUri())),
                    PhotoUtils.getRotationAmount(requireContext(), photo.getUri()), 0f, 0f,
                    true);
            Intrinsics.checkNotNullExpressionValue(rotate,
                    "rotate(\n            bitmap,\n            PhotoUtils.getRotationAmount(requireContext(), photo.uri),\n            0F,\n            0f,\n            true\n        )");
            this.sourceBitmap = rotate;
            ImageView imageView = binding.imageView;
            Bitmap bitmap = this.sourceBitmap;
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
                // All three bars report to this fragment, and onStopTrackingTouch tells them apart
                // by view id.
                binding.seekbarBrightness.setOnSeekBarChangeListener(this);
                binding.seekbarContrast.setOnSeekBarChangeListener(this);
                binding.seekbarSaturation.setOnSeekBarChangeListener(this);
                Bitmap bitmap2 = this.sourceBitmap;
                if (bitmap2 != null) {
                    // The enhancer keeps this first bitmap as the source for every later render.
                    this.photoEnhance = new PhotoEnhancer(bitmap2);
                    // Shows only the bar of the checked option: visibility 0 is VISIBLE and 8 is
                    // GONE. An id that matches none of the three buttons leaves the bars as they
                    // are.
                    binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                        Intrinsics.checkNotNullParameter(binding, "$binding");
                        if (checkedId == binding.radioBrightness.getId()) {
                            View view = binding.seekbarBrightness;
                            Intrinsics.checkNotNullExpressionValue(view, "binding.seekbarBrightness");
                            view.setVisibility(0);
                            View view2 = binding.seekbarContrast;
                            Intrinsics.checkNotNullExpressionValue(view2, "binding.seekbarContrast");
                            view2.setVisibility(8);
                            View view3 = binding.seekbarSaturation;
                            Intrinsics.checkNotNullExpressionValue(view3, "binding.seekbarSaturation");
                            view3.setVisibility(8);
                        } else if (checkedId == binding.radioContrast.getId()) {
                            View view4 = binding.seekbarBrightness;
                            Intrinsics.checkNotNullExpressionValue(view4, "binding.seekbarBrightness");
                            view4.setVisibility(8);
                            View view5 = binding.seekbarContrast;
                            Intrinsics.checkNotNullExpressionValue(view5, "binding.seekbarContrast");
                            view5.setVisibility(0);
                            View view6 = binding.seekbarSaturation;
                            Intrinsics.checkNotNullExpressionValue(view6, "binding.seekbarSaturation");
                            view6.setVisibility(8);
                        } else if (checkedId == binding.radioSaturation.getId()) {
                            View view7 = binding.seekbarBrightness;
                            Intrinsics.checkNotNullExpressionValue(view7, "binding.seekbarBrightness");
                            view7.setVisibility(8);
                            View view8 = binding.seekbarContrast;
                            Intrinsics.checkNotNullExpressionValue(view8, "binding.seekbarContrast");
                            view8.setVisibility(8);
                            View view9 = binding.seekbarSaturation;
                            Intrinsics.checkNotNullExpressionValue(view9, "binding.seekbarSaturation");
                            view9.setVisibility(0);
                        }
                    });
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sourceBitmap");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("sourceBitmap");
            throw null;
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves the method exactly as it was thrown, not
            // wrapped.
            throw rethrow(thrown);
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Receives the enhancer type code of the bar that was released.
        int i;
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        final int progress = seekBar.getProgress();
        int id = seekBar.getId();
        // Each branch stores the value in the enhancer before picking the type, so the render
        // queued below reads the new setting.
        if (id == getBinding().seekbarBrightness.getId()) {
            PhotoEnhancer photoEnhancer = photoEnhance;
            if (photoEnhancer != null) {
                photoEnhancer.setBrightness(progress);
                PhotoEnhancer photoEnhancer2 = photoEnhance;
                if (photoEnhancer2 != null) {
                    i = photoEnhancer2.BRIGHTNESS;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("photoEnhance");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("photoEnhance");
                throw null;
            }
        } else if (id == getBinding().seekbarContrast.getId()) {
            PhotoEnhancer photoEnhancer3 = photoEnhance;
            if (photoEnhancer3 != null) {
                photoEnhancer3.setContrast(progress);
                PhotoEnhancer photoEnhancer4 = photoEnhance;
                if (photoEnhancer4 != null) {
                    i = photoEnhancer4.CONTRAST;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("photoEnhance");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("photoEnhance");
                throw null;
            }
        } else if (id == getBinding().seekbarSaturation.getId()) {
            PhotoEnhancer photoEnhancer5 = photoEnhance;
            if (photoEnhancer5 != null) {
                photoEnhancer5.setSaturation(progress);
                PhotoEnhancer photoEnhancer6 = photoEnhance;
                if (photoEnhancer6 != null) {
                    i = photoEnhancer6.SATURATION;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("photoEnhance");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("photoEnhance");
                throw null;
            }
        } else {
            // Any other id throws, with that id in the message.
            throw new IllegalStateException(Intrinsics.stringPlus("Unknown seekBar id: ", Integer.valueOf(id)).toString());
        }
        final int type = i;
        // The render runs on the worker thread to keep bitmap drawing off the UI thread.
        executor.execute(() -> {
            PhotoEnhancer photoEnhancer7 = photoEnhance;
            if (photoEnhancer7 != null) {
                // apply() draws from the enhancer's original source, not from sourceBitmap, so
                // repeated edits do not stack on earlier renders.
                final Bitmap bitmap = photoEnhancer7.apply(type);
                // Takes the same monitor as getBitmap, so the swap and a read never overlap.
                synchronized (Photo.this) {
                    Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
                    sourceBitmap = bitmap;
                    Unit unit = Unit.INSTANCE;
                }
                // The view may only be touched on the UI thread. Nothing is shown if the fragment
                // is detached or its view is gone by the time the render finishes.
                final android.app.Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> {
                        if (binding != null) binding.imageView.setImageBitmap(bitmap);
                    });
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("photoEnhance");
            throw null;
        });
    }

    @Override // app.camerax.BitmapProvider
    public Bitmap getBitmap() {
        // Returns the latest render, or the decoded photo if no edit has finished yet.
        synchronized (this) {
            Bitmap bitmap = sourceBitmap;
            // Null only before onBindingCreated has stored the photo; in that case it throws
            // instead of returning null.
            if (bitmap == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sourceBitmap");
                throw null;
            }
            return bitmap;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased at run time,
        // so the original throwable propagates unchanged; the RuntimeException return type only
        // lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Holds the factory that builds the fragment with its required argument.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * Stores the photo under the key onBindingCreated reads, so a fragment built here finds
         * its photo when its view is created.
         */
        public final Photo newInstance(gallery.mediastore.query.Photo photo) {
            Intrinsics.checkNotNullParameter(photo, "photo");
            Photo photoEnhanceFragment = new Photo();
            photoEnhanceFragment.setArguments(BundleKt.bundleOf(TuplesKt.to("Photo", photo)));
            return photoEnhanceFragment;
        }

        /**
         * Ignores the marker argument and only delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
