/*
 * Gathers the views of the video enhance layout: four Buttons, four SeekBars and a TextureView
 * under a RelativeLayout root. Both inflate overloads hand the inflated tree to bind. bind looks
 * up the nine IDs in field order, stops at the first null and throws a NullPointerException with
 * that ID's resource name. The RelativeLayout cast happens only after all nine views are found. A
 * caller therefore gets every field set or no binding at all.
 */
package app.camera.ui.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.camerax.LayoutIds;
import app.camerax.ViewIds;

public final class FragmentVideoEnhanceBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button cropButton;

    @NonNull
    public final Button flipButton;

    /**
     * The four picSk SeekBars come from the IDs pic_sk_brightness, pic_sk_contrast,
     * pic_sk_saturation and pic_sk_vignette.
     */
    @NonNull
    public final SeekBar picSkBrightness;

    @NonNull
    public final SeekBar picSkContrast;

    @NonNull
    public final SeekBar picSkSaturation;

    @NonNull
    public final SeekBar picSkVignette;

    @NonNull
    public final Button rotationButton;

    @NonNull
    public final Button saveButton;

    /**
     * bind only fetches this view from ID texture; the binding adds no listeners or state to it or
     * to any other view.
     */
    @NonNull
    public final TextureView texture;

    /**
     * Argument order must match the call in bind: the four Buttons and four SeekBars share types,
     * so a swapped argument would compile and wire the wrong view.
     */
    public FragmentVideoEnhanceBinding(@NonNull RelativeLayout rootView,
        @NonNull Button cropButton, @NonNull Button flipButton, @NonNull SeekBar picSkBrightness,
        @NonNull SeekBar picSkContrast, @NonNull SeekBar picSkSaturation,
        @NonNull SeekBar picSkVignette, @NonNull Button rotationButton, @NonNull Button saveButton,
        @NonNull TextureView texture) {
        this.rootView = rootView;
        this.cropButton = cropButton;
        this.flipButton = flipButton;
        this.picSkBrightness = picSkBrightness;
        this.picSkContrast = picSkContrast;
        this.picSkSaturation = picSkSaturation;
        this.picSkVignette = picSkVignette;
        this.rotationButton = rotationButton;
        this.saveButton = saveButton;
        this.texture = texture;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVideoEnhanceBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_* attributes produce no LayoutParams until the
        // view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVideoEnhanceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.nc_camerax_fragment_video_enhance, parent, false);
        // A true flag requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVideoEnhanceBinding bind(@NonNull View rootView) {
        // Records the ID being looked up, so the code after the block can name whichever lookup
        // broke out.
        int id;
        missingId: {
            id = ViewIds.crop_button;
            Button cropButton = rootView.findViewById(id);
            if (cropButton == null) {
                break missingId;
            }

            id = ViewIds.flip_button;
            Button flipButton = rootView.findViewById(id);
            if (flipButton == null) {
                break missingId;
            }

            id = ViewIds.pic_sk_brightness;
            SeekBar picSkBrightness = rootView.findViewById(id);
            if (picSkBrightness == null) {
                break missingId;
            }

            id = ViewIds.pic_sk_contrast;
            SeekBar picSkContrast = rootView.findViewById(id);
            if (picSkContrast == null) {
                break missingId;
            }

            id = ViewIds.pic_sk_saturation;
            SeekBar picSkSaturation = rootView.findViewById(id);
            if (picSkSaturation == null) {
                break missingId;
            }

            id = ViewIds.pic_sk_vignette;
            SeekBar picSkVignette = rootView.findViewById(id);
            if (picSkVignette == null) {
                break missingId;
            }

            id = ViewIds.rotation_button;
            Button rotationButton = rootView.findViewById(id);
            if (rotationButton == null) {
                break missingId;
            }

            id = ViewIds.save_button;
            Button saveButton = rootView.findViewById(id);
            if (saveButton == null) {
                break missingId;
            }

            id = ViewIds.texture;
            TextureView texture = rootView.findViewById(id);
            if (texture == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned a view.
            return new FragmentVideoEnhanceBinding((RelativeLayout) rootView, cropButton, flipButton,
                    picSkBrightness, picSkContrast, picSkSaturation, picSkVignette, rotationButton,
                    saveButton, texture);
        }
        // For example, if save_button is absent the search stops there, id still holds
        // ViewIds.save_button, and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
