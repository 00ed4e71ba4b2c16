/*
 * Shows one photo in a crop view and lets the user pick a fixed aspect ratio, rotate by quarter
 * turns or mirror it, then hands back the cropped result through getBitmap. The photo arrives as a
 * Parcelable under the key "Photo", put there by Companion.newInstance. onBindingCreated reads it,
 * loads and orients the bitmap, and wires the buttons to static handlers. The sourceBitmap field
 * is the shared working image: each rotate or flip handler reads it, transforms it and writes the
 * result back to both the field and the crop view. A load failure shows a tip and finishes the
 * host activity.
 */
package app.graffiti.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;

import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import solveDex.CropImageView;

import app.core.util.common.PermissionTip;
import core.camera.edit.AccountRouter;
import app.camera.binding.ClipFragmentBinding;
import common.image.util.bitmap.BitmapFilter;

import imageloader.BitmapLoader;

import app.lazy.fragment.BindingFragment;
import app.camerax.BitmapProvider;
import gallery.mediastore.query.Photo;
import app.photo.utils.PhotoUtils;

public final class CropPhotoFragment extends BindingFragment<ClipFragmentBinding> implements BitmapProvider {

    public static final Companion Companion = new Companion(null);
    public ClipFragmentBinding binding;
    /**
     * Current working image, replaced after every rotation or flip so the transforms accumulate;
     * it stays null if no activity was attached when the binding was created.
     */
    public Bitmap sourceBitmap = null;

    /**
     * Checked-change handler for the crop tab button: white text when checked, the 99FFFFFF colour
     * otherwise; it does nothing if the fragment has no context.
     */
    public static final void updateCropColor(CropPhotoFragment this$0, CompoundButton buttonView, boolean isChecked) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (isChecked) {
            Context ctx = this$0.getContext();
            if (ctx != null) buttonView.setTextColor(ContextCompat.getColor(ctx, AccountRouter.nc_camera_color_white));
        } else {
            Context ctx = this$0.getContext();
            if (ctx != null) buttonView.setTextColor(ContextCompat.getColor(ctx, AccountRouter.nc_camera_color_99FFFFFF));
        }
    }

    /**
     * Same colour rule as updateCropColor, applied to the rotation tab button.
     */
    public static final void updateRotationColor(CropPhotoFragment this$0, CompoundButton buttonView, boolean isChecked) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (isChecked) {
            Context ctx = this$0.getContext();
            if (ctx != null) buttonView.setTextColor(ContextCompat.getColor(ctx, AccountRouter.nc_camera_color_white));
        } else {
            Context ctx = this$0.getContext();
            if (ctx != null) buttonView.setTextColor(ContextCompat.getColor(ctx, AccountRouter.nc_camera_color_99FFFFFF));
        }
    }

    /**
     * Only the crop button's id shows the crop layout. Any other id, including the -1 a RadioGroup
     * reports after its check is cleared, shows the rotation layout instead.
     */
    public static final void updateLayoutVisibility(ClipFragmentBinding binding, RadioGroup group, int checkedId) {
        Intrinsics.checkNotNullParameter(binding, "$binding");
        if (checkedId == binding.buttonCrop.getId()) {
            binding.layoutCrop.setVisibility(View.VISIBLE);
            binding.layoutRotation.setVisibility(View.GONE);
        } else {
            binding.layoutCrop.setVisibility(View.GONE);
            binding.layoutRotation.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passes -90 to PhotoUtils.rotateImage. Because the result replaces sourceBitmap, two presses
     * turn the image -180 from how it was loaded, and a rotateRight after one rotateLeft brings it
     * back.
     */
    public static final void rotateLeft(CropPhotoFragment this$0, ClipFragmentBinding binding, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$binding");
        Bitmap bitmap = PhotoUtils.rotateImage(this$0.sourceBitmap, -90);
        binding.clippingImageView.setImageBitmap(bitmap);
        this$0.sourceBitmap = bitmap;
    }

    /**
     * Counterpart of rotateLeft with +90; four presses add up to a full 360 turn.
     */
    public static final void rotateRight(CropPhotoFragment this$0, ClipFragmentBinding binding, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$binding");
        Bitmap bitmap = PhotoUtils.rotateImage(this$0.sourceBitmap, 90);
        binding.clippingImageView.setImageBitmap(bitmap);
        this$0.sourceBitmap = bitmap;
    }

    /**
     * Passes the pair -1, 1 to PhotoUtils.reverseImage, where flipVertical passes 1, -1; it is
     * wired to the ratationVertical button.
     */
    public static final void flipHorizontal(CropPhotoFragment this$0, ClipFragmentBinding binding, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$binding");
        Bitmap bitmap = PhotoUtils.reverseImage(this$0.sourceBitmap, -1, 1);
        binding.clippingImageView.setImageBitmap(bitmap);
        this$0.sourceBitmap = bitmap;
    }

    /**
     * Wired to the ratationUpdown button. Like the other transforms, it writes back to
     * sourceBitmap, so flips stack on earlier rotations.
     */
    public static final void flipVertical(CropPhotoFragment this$0, ClipFragmentBinding binding, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$binding");
        Bitmap bitmap = PhotoUtils.reverseImage(this$0.sourceBitmap, 1, -1);
        binding.clippingImageView.setImageBitmap(bitmap);
        this$0.sourceBitmap = bitmap;
    }

    /**
     * Each setRatio handler only changes the crop view's mode; the bitmap itself is untouched
     * until getBitmap asks for the crop.
     */
    public static final void setRatio16x9(ClipFragmentBinding binding, View it) {
        Intrinsics.checkNotNullParameter(binding, "$binding");
        binding.clippingImageView.setCropMode(CropImageView.CropMode.RATIO_16_9);
    }

    public static final void setRatio9x16(ClipFragmentBinding binding, View it) {
        Intrinsics.checkNotNullParameter(binding, "$binding");
        binding.clippingImageView.setCropMode(CropImageView.CropMode.RATIO_9_16);
    }

    public static final void setRatio4x3(ClipFragmentBinding binding, View it) {
        Intrinsics.checkNotNullParameter(binding, "$binding");
        binding.clippingImageView.setCropMode(CropImageView.CropMode.RATIO_4_3);
    }

    public static final void setRatio3x4(ClipFragmentBinding binding, View it) {
        Intrinsics.checkNotNullParameter(binding, "$binding");
        binding.clippingImageView.setCropMode(CropImageView.CropMode.RATIO_3_4);
    }

    public static final void setRatio1x1(ClipFragmentBinding binding, View it) {
        Intrinsics.checkNotNullParameter(binding, "$binding");
        binding.clippingImageView.setCropMode(CropImageView.CropMode.RATIO_1_1);
    }

    @Override
    public ClipFragmentBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The container argument is not used; the binding is inflated from the inflater alone.
        ClipFragmentBinding inflate = ClipFragmentBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater)");
        return inflate;
    }
    @Override

    public Bitmap getBitmap() {
        // Reads the binding field, which is null until onBindingCreated has run, so a call made
        // before then returns null rather than throwing.
        ClipFragmentBinding clipFragmentBinding = binding;
        return clipFragmentBinding != null && clipFragmentBinding.clippingImageView != null ? clipFragmentBinding.clippingImageView.getCroppedBitmap() : null;
    }

    @Override

    public void onBindingCreated(final ClipFragmentBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
        // The "Photo" argument is required: checkNotNull throws if the fragment was built without
        // a bundle holding that key, as Companion.newInstance provides.
        Parcelable parcelable = requireArguments().getParcelable("Photo");
        Intrinsics.checkNotNull(parcelable);
        Photo photo = (Photo) parcelable;
        Activity activity = getActivity();
        // With no attached activity nothing is loaded, sourceBitmap stays null and the check below
        // returns early.
        if (activity != null) {
            Bitmap loaded;
            try {
                loaded = BitmapLoader.instance.load(activity, photo.getUri());
            } catch (Exception unused) {
                PermissionTip.show("图片出错了，请重试");
                activity.finish();
                return;
            }
            // Applies the rotation amount PhotoUtils.getRotationAmount reports for the same uri,
            // so the view first shows the image already turned by that amount.
            sourceBitmap = BitmapFilter.rotate(
                loaded,
                PhotoUtils.getRotationAmount(activity, photo.getUri()),
                0.0f, 0.0f, true);
        }
        // Covers both the no-activity path and a null result from loading or rotating. Listeners
        // are attached only when a bitmap exists, so the transform handlers never start from a
        // null sourceBitmap.
        if (sourceBitmap == null) {
            PermissionTip.show("图片出错了，请重试");
            Activity activity2 = getActivity();
            if (activity2 != null) {
                activity2.finish();
            }
            return;
        }
        CropImageView cropImageView = binding.clippingImageView;
        Bitmap bitmap = sourceBitmap;
        cropImageView.setImageBitmap(bitmap);
        // Each lambda captures the binding parameter rather than the field. The instance handlers
        // also take this, so they can read and replace sourceBitmap.
        binding.button9_16.setOnClickListener(view -> setRatio9x16(binding, view));
        binding.button4_3.setOnClickListener(view -> setRatio4x3(binding, view));
        binding.button1.setOnClickListener(view -> setRatio1x1(binding, view));
        binding.button3_4.setOnClickListener(view -> setRatio3x4(binding, view));
        binding.button16_9.setOnClickListener(view -> setRatio16x9(binding, view));
        binding.layoutTab.setOnCheckedChangeListener((group, checkedId) -> updateLayoutVisibility(binding, group, checkedId));
        binding.buttonCrop.setOnCheckedChangeListener((buttonView, isChecked) -> updateCropColor(this, buttonView, isChecked));
        binding.buttonRotation.setOnCheckedChangeListener((buttonView, isChecked) -> updateRotationColor(this, buttonView, isChecked));
        binding.ratationLeft.setOnClickListener(view -> rotateLeft(this, binding, view));
        binding.ratationRight.setOnClickListener(view -> rotateRight(this, binding, view));
        binding.ratationVertical.setOnClickListener(view -> flipHorizontal(this, binding, view));
        binding.ratationUpdown.setOnClickListener(view -> flipVertical(this, binding, view));
    }

    public static final class Companion {

        public Companion() {
        }

        /**
         * Stores the photo under "Photo", the key onBindingCreated reads; a fragment built any
         * other way fails there.
         */
        public final CropPhotoFragment newInstance(final Photo photo) {
            Intrinsics.checkNotNullParameter(photo, "photo");
            CropPhotoFragment fragment = new CropPhotoFragment();
            fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("Photo", photo)));
            return fragment;
        }

        /**
         * Used by the static Companion field initializer; the marker is ignored and the
         * no-argument constructor runs.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
