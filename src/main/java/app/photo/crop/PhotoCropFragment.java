/*
 * Lets the user crop and reorient one photo, then hands the cropped result out through getBitmap
 * as a BitmapProvider. newInstance stores the Photo under the "Photo" key, and onBindingCreated
 * reads it back, decodes the image from its content Uri and upright-rotates it with
 * getRotationAmount. It keeps the result in sourceBitmap and shows it in the CropImageView. The
 * ratio buttons only change the view's crop mode. The rotate and flip listeners replace
 * sourceBitmap and redisplay it, so their effects stack. The mode group switches between the crop
 * and rotation panels, and onBindingCreated must run before any listener touches sourceBitmap.
 */
package app.photo.crop;

import static kotlin.jvm.internal.Intrinsics.checkNotNull;
import static kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;
import static kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.os.BundleKt;

import solveDex.CropImageView;

import common.image.util.bitmap.BitmapFilter;
import app.ui.image2.ClickUtil;

import app.lazy.fragment.BindingFragment;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import app.camerax.BitmapProvider;
import app.camera.ui.binding.FragmentClippingBinding;
import gallery.mediastore.query.Photo;
import app.photo.utils.PhotoUtils;

public final class PhotoCropFragment extends BindingFragment<FragmentClippingBinding> implements BitmapProvider {

    /**
     * Inner (not static) so it can reach the enclosing fragment's sourceBitmap through
     * PhotoCropFragment.this; the binding is only used to redisplay.
     */
    final class RotateLeftListener extends Lambda implements Function1
    {
        private final FragmentClippingBinding binding;

         public void onRotateClick(View view) {
             checkNotNullParameter(view, "it");
             PhotoCropFragment fragment = PhotoCropFragment.this;
             // Reads the current field rather than a copy taken at setup, so each click transforms
             // the result of the previous one: two clicks here pass the bitmap through
             // rotateImage(-90) twice.
             Bitmap bitmap = PhotoCropFragment.getSourceBitmap(fragment);
             if (bitmap == null) {
                 // throwUninitializedPropertyAccessException always throws; the following throw
                 // null only ends the branch for Java's flow analysis.
                 throwUninitializedPropertyAccessException("sourceBitmap");
                 throw null;
             }
             Bitmap rotateImage = PhotoUtils.rotateImage(bitmap, -90);
             checkNotNullExpressionValue(rotateImage, "rotateImage(sourceBitmap, -90)");
             // The transformed bitmap becomes the new source, so getBitmap and later rotate or
             // flip clicks all work on it.
             PhotoCropFragment.setSourceBitmap(fragment, rotateImage);
             Bitmap updated = PhotoCropFragment.getSourceBitmap(PhotoCropFragment.this);
             if (updated == null) {
                 throwUninitializedPropertyAccessException("sourceBitmap");
                 throw null;
             }
             // setImageBitmap on the crop view is what makes the change visible and croppable;
             // without it the view keeps the old bitmap.
             binding.imageView.setImageBitmap(updated);
         }

        RotateLeftListener(FragmentClippingBinding binding) {

            // Arity 1 matches Function1; invoke receives the clicked view as its single argument.
            super(1);
            this.binding = binding;
        }

        @Override
        public Object invoke(Object p1) {
            // A non-View argument fails here with ClassCastException before any bitmap work
            // starts.
            onRotateClick((View)p1);
            return Unit.INSTANCE;
        }
    }

    /**
     * Same flow as RotateLeftListener, but it calls reverseImage with scale arguments -1 and 1.
     */
    final class FlipVerticalListener extends Lambda implements Function1
    {
        private final FragmentClippingBinding binding;

         public void onFlipClick(View view) {
             checkNotNullParameter(view, "it");
             PhotoCropFragment fragment = PhotoCropFragment.this;
             Bitmap bitmap = PhotoCropFragment.getSourceBitmap(fragment);
             if (bitmap == null) {
                 throwUninitializedPropertyAccessException("sourceBitmap");
                 throw null;
             }
             // The argument order is swapped compared with FlipHorizontalListener, which passes 1
             // and -1; that order is the only difference between the two flip listeners.
             Bitmap reverseImage = PhotoUtils.reverseImage(bitmap, -1, 1);
             checkNotNullExpressionValue(reverseImage, "reverseImage(sourceBitmap, -1, 1)");
             PhotoCropFragment.setSourceBitmap(fragment, reverseImage);
             Bitmap updated = PhotoCropFragment.getSourceBitmap(PhotoCropFragment.this);
             if (updated == null) {
                 throwUninitializedPropertyAccessException("sourceBitmap");
                 throw null;
             }
             binding.imageView.setImageBitmap(updated);
        }

        FlipVerticalListener(FragmentClippingBinding binding) {

            super(1);
            this.binding = binding;
        }

        @Override
        public Object invoke(Object p1) {
            onFlipClick((View)p1);
            return Unit.INSTANCE;
        }
    }

    /**
     * Same flow as FlipVerticalListener with the two reverseImage arguments swapped.
     */
    final class FlipHorizontalListener extends Lambda implements Function1
    {
        private final FragmentClippingBinding binding;

         public void onFlipClick(View view) {
             checkNotNullParameter(view, "it");
             PhotoCropFragment fragment = PhotoCropFragment.this;
             Bitmap bitmap = PhotoCropFragment.getSourceBitmap(fragment);
             if (bitmap == null) {
                 throwUninitializedPropertyAccessException("sourceBitmap");
                 throw null;
             }
             Bitmap reverseImage = PhotoUtils.reverseImage(bitmap, 1, -1);
             checkNotNullExpressionValue(reverseImage, "reverseImage(sourceBitmap, 1, -1)");
             PhotoCropFragment.setSourceBitmap(fragment, reverseImage);
             Bitmap updated = PhotoCropFragment.getSourceBitmap(PhotoCropFragment.this);
             if (updated == null) {
                 throwUninitializedPropertyAccessException("sourceBitmap");
                 throw null;
             }
             binding.imageView.setImageBitmap(updated);
        }

        FlipHorizontalListener(FragmentClippingBinding binding) {
            super(1);
            this.binding = binding;
        }

        @Override
        public Object invoke(Object p1) {
            onFlipClick((View)p1);
             return Unit.INSTANCE;
         }
    }

    /**
     * Mirror of RotateLeftListener with +90, so one left click followed by one right click passes
     * the bitmap through -90 and then +90.
     */
    final class RotateRightListener extends Lambda implements Function1
    {
        private final FragmentClippingBinding binding;

         public void onRotateClick(View view) {
             checkNotNullParameter(view, "it");
             PhotoCropFragment fragment = PhotoCropFragment.this;
             Bitmap bitmap = PhotoCropFragment.getSourceBitmap(fragment);
             if (bitmap == null) {
                 throwUninitializedPropertyAccessException("sourceBitmap");
                 throw null;
             }
             Bitmap rotateImage = PhotoUtils.rotateImage(bitmap, 90);
             checkNotNullExpressionValue(rotateImage, "rotateImage(sourceBitmap, 90)");
             PhotoCropFragment.setSourceBitmap(fragment, rotateImage);
             Bitmap updated = PhotoCropFragment.getSourceBitmap(PhotoCropFragment.this);
             if (updated == null) {
                 throwUninitializedPropertyAccessException("sourceBitmap");
                 throw null;
             }
             binding.imageView.setImageBitmap(updated);
         }

        RotateRightListener(FragmentClippingBinding binding) {

            super(1);
            this.binding = binding;
        }

        @Override
        public Object invoke(Object p1) {
            onRotateClick((View)p1);
            return Unit.INSTANCE;
        }
    }

    /**
     * Factory holder exposed through the static Companion field; use newInstance rather than the
     * bare constructor so the arguments bundle is present.
     */
    public final static class Companion {

        public final PhotoCropFragment newInstance(Photo photo) {
            checkNotNullParameter(photo, "photo");
            PhotoCropFragment fragment = new PhotoCropFragment();
            // The key "Photo" must match the getParcelable lookup in onBindingCreated; with any
            // other key that lookup returns null and checkNotNull fails.
            fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("Photo", photo)));
            return fragment;
        }

        public Companion() {
        }

        /**
         * The marker argument is ignored; this overload just delegates to the no-arg constructor,
         * and the static field below calls it with null.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final PhotoCropFragment.Companion Companion = new PhotoCropFragment.Companion(null);
    /**
     * Holds the latest working bitmap. It stays null until onBindingCreated assigns it, and each
     * rotate or flip click replaces it.
     */
    public Bitmap sourceBitmap;

    /**
     * Static accessor pair that the inner listeners use to read and replace the field on a given
     * fragment.
     */
    public static final void setSourceBitmap(PhotoCropFragment fragment, Bitmap bitmap) {
        fragment.sourceBitmap = bitmap;
    }

    public static final Bitmap getSourceBitmap(PhotoCropFragment fragment) {
        return fragment.sourceBitmap;
    }

    @Override
    public FragmentClippingBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        checkNotNullParameter(inflater, "inflater");
        // The container argument is not passed on; inflate(inflater) creates the layout without a
        // parent.
        FragmentClippingBinding inflate = FragmentClippingBinding.inflate(inflater);
        checkNotNullExpressionValue(inflate, "inflate(inflater)");
        return inflate;
    }

    @Override
    public Bitmap getBitmap() {
        // The crop is taken from the view, not from sourceBitmap directly, so it reflects the crop
        // mode and frame currently shown. It needs the binding to exist, i.e. after inflation.
        return ((FragmentClippingBinding) getBinding()).imageView.getCroppedBitmap();
    }

    // Shows the crop controls or the rotation controls depending on the checked mode.
    public static final void onModeChanged(FragmentClippingBinding binding, RadioGroup group, int checkedId) {
        // Any checked id other than radioCrop, including -1, which RadioGroup reports when the
        // check is cleared, falls to the else branch and shows the rotation panel.
        checkNotNullParameter(binding, "$binding");
        // The crop panel and the rotation panel are never both visible: each branch shows one and
        // sets the other to GONE.
        if (checkedId == binding.radioCrop.getId()) {
            View view = binding.layoutCrop;

            checkNotNullExpressionValue(view, "binding.layoutCrop");
             view.setVisibility(View.VISIBLE);
             View view2 = binding.layoutRotation;
             checkNotNullExpressionValue(view2, "binding.layoutRotation");
             view2.setVisibility(View.GONE);
        } else {
            View view = binding.layoutCrop;

            checkNotNullExpressionValue(view, "binding.layoutCrop");
            view.setVisibility(View.GONE);
            View view2 = binding.layoutRotation;
            checkNotNullExpressionValue(view2, "binding.layoutRotation");
            view2.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Static nested: the ratio listeners need only the binding, not the fragment, because they
     * change view state and leave sourceBitmap alone.
     */
    public static final class CropRatio9x16Listener extends Lambda implements Function1
    {
        public final FragmentClippingBinding binding;

        public CropRatio9x16Listener(FragmentClippingBinding param) {

            super(1);
            binding = param;
        }

        @Override
        public Object invoke(Object param) {
            onRatio169Click((View)param);
            return Unit.INSTANCE;
        }

        public final void onRatio169Click(View it) {
            checkNotNullParameter(it, "it");
            // Only the view's crop mode changes; the bitmap is untouched, so rotations done
            // earlier are kept.
            binding.imageView.setCropMode(CropImageView.CropMode.RATIO_9_16);
        }


    }

    public static final class CropRatio4x3Listener extends Lambda implements Function1
    {

        public final FragmentClippingBinding binding;
        public CropRatio4x3Listener(FragmentClippingBinding param) {
            super(1);
            binding = param;
        }

        @Override
        public Object invoke(Object param1) {
            onRatio34Click((View)param1);
            return Unit.INSTANCE;
        }

        public final void onRatio34Click(View it) {
             checkNotNullParameter(it, "it");
             // Sets RATIO_4_3, whatever the method name suggests.
             binding.imageView.setCropMode(CropImageView.CropMode.RATIO_4_3);
        }

    }

    public static final class CropRatio1x1Listener extends Lambda implements Function1
    {
        public final FragmentClippingBinding binding;

        public CropRatio1x1Listener(FragmentClippingBinding param) {
            super(1);
            binding = param;
        }

        @Override
        public Object invoke(Object param) {
            onRatio11Click((View)param);
            return Unit.INSTANCE;
        }

        public final void onRatio11Click(View it) {
            checkNotNullParameter(it, "it");
            // Sets RATIO_1_1, a square crop frame.
            binding.imageView.setCropMode(CropImageView.CropMode.RATIO_1_1);
        }
    }

    public static final class CropRatio3x4Listener extends Lambda implements Function1
    {

        public final FragmentClippingBinding binding;

        public CropRatio3x4Listener(FragmentClippingBinding param) {
            super(1);
            binding = param;
        }

        @Override
        public Object invoke(Object param) {
            onRatio34Click((View)param);
            return Unit.INSTANCE;
        }

        public final void onRatio34Click(View it) {
            checkNotNullParameter(it, "it");
            // Sets RATIO_3_4.
            binding.imageView.setCropMode(CropImageView.CropMode.RATIO_3_4);
        }
    }

    public static final class CropRatio16x9Listener extends Lambda implements Function1
    {

        public final void onRatio169Click(View it) {
            checkNotNullParameter(it, "it");
            // Sets RATIO_16_9.
            binding.imageView.setCropMode(CropImageView.CropMode.RATIO_16_9);
        }

        public final FragmentClippingBinding binding;
        public CropRatio16x9Listener(FragmentClippingBinding param)
        {

            super(1);
            binding = param;
        }

        @Override
        public Object invoke(Object param) {
            onRatio169Click((View)param);
            return Unit.INSTANCE;
        }

    }

    @Override
    public void onBindingCreated(FragmentClippingBinding binding, Bundle savedInstanceState) {
        try {
            checkNotNullParameter(binding, "binding");
            // requireArguments throws if no bundle was set. A missing or mistyped "Photo" entry
            // yields null here, and checkNotNull then throws before any decoding happens.
            Photo photo = (Photo) requireArguments().getParcelable("Photo");
            checkNotNull(photo);
            // Opens the photo's content Uri through the content resolver; openInputStream can
            // throw a checked exception, which the surrounding catch rethrows unchanged.
            Bitmap bitmap = BitmapFilter.decode(requireContext().getContentResolver().openInputStream(photo.getUri()));
            // getRotationAmount is applied once at load, so the bitmap shown first is already
            // upright and the manual rotate buttons stack on top of it.
            int rotation = PhotoUtils.getRotationAmount(requireContext(), photo.getUri());
            Bitmap rotated = BitmapFilter.rotate(bitmap, rotation, 0F, 0F, true);
            checkNotNullExpressionValue(rotated, "rotate(\n            bitmap,\n            PhotoUtils.getRotationAmount(requireContext(), photo.uri),\n            0F,\n            0f,\n            true\n        )");
            // Storing before display means the rotate and flip listeners, added below, always find
            // a non-null source.
            this.sourceBitmap = rotated;
            if (this.sourceBitmap == null) {
                throwUninitializedPropertyAccessException("sourceBitmap");
                throw null;
            }
            // The first bitmap must be set before the buttons are wired, since each ratio listener
            // changes the crop mode of this same view.
            binding.imageView.setImageBitmap(this.sourceBitmap);
            RadioButton button916 = binding.button916;
            checkNotNullExpressionValue(button916, "binding.button916");
            // Each ratio button gets its own throttled click handler bound to the same binding;
            // they differ only in the crop mode they set.
            ClickUtil.setThrottledClick(button916, 0L, new CropRatio9x16Listener(binding), 1, null);
            RadioButton button43 = binding.button43;
            checkNotNullExpressionValue(button43, "binding.button43");
            ClickUtil.setThrottledClick(button43, 0L, new CropRatio4x3Listener(binding), 1, null);
            RadioButton button11 = binding.button11;
            checkNotNullExpressionValue(button11, "binding.button11");
            ClickUtil.setThrottledClick(button11, 0L, new CropRatio1x1Listener(binding), 1, null);
            RadioButton button34 = binding.button34;
            checkNotNullExpressionValue(button34, "binding.button34");
            ClickUtil.setThrottledClick(button34, 0L, new CropRatio3x4Listener(binding), 1, null);
            RadioButton button169 = binding.button169;
            checkNotNullExpressionValue(button169, "binding.button169");
            ClickUtil.setThrottledClick(button169, 0L, new CropRatio16x9Listener(binding), 1, null);
            // Wraps onModeChanged so the binding is passed along; the panel shown follows the
            // checked mode button.
            binding.modeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                   onModeChanged(binding, group, checkedId);
                }
            });
            // The four rotate and flip buttons all share the fragment's sourceBitmap, so clicking
            // them in any order applies the transforms one after another.
            ImageButton leftButton = binding.ratationLeft;
            checkNotNullExpressionValue(leftButton, "binding.ratationLeft");
            ClickUtil.setThrottledClick(leftButton, 0L, new RotateLeftListener(binding), 1, null);
            ImageButton rightButton = binding.ratationRight;
            checkNotNullExpressionValue(rightButton, "binding.ratationRight");
            ClickUtil.setThrottledClick(rightButton, 0L, new RotateRightListener(binding), 1, null);
            ImageButton verticalButton = binding.ratationVertical;
            checkNotNullExpressionValue(verticalButton, "binding.ratationVertical");
            ClickUtil.setThrottledClick(verticalButton, 0L, new FlipVerticalListener(binding), 1, null);
            ImageButton updownButton = binding.ratationUpdown;
            checkNotNullExpressionValue(updownButton, "binding.ratationUpdown");
            ClickUtil.setThrottledClick(updownButton, 0L, new FlipHorizontalListener(binding), 1, null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from openInputStream) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the original throwable is thrown as is. The
        // declared RuntimeException return type only lets callers write throw sneakyThrow(...);
        // the method never returns.
        throw (T) thrown;
    }

}
