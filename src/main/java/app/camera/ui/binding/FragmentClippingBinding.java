/*
 * Collects the child views of the clipping fragment layout into one object whose final fields give
 * typed access to them. Both inflate overloads turn the layout resource into a view tree and end
 * in bind, which is also the entry point for a tree inflated elsewhere. bind looks up each
 * required ID under the root in a fixed order. The first lookup that returns null stops the search
 * and throws a NullPointerException naming that resource, so a returned instance has every field
 * set. The root itself must be a LinearLayout, because bind casts it to one.
 */
package app.camera.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.camerax.LayoutIds;
import app.camerax.ViewIds;
import solveDex.ClippingImageView;

public final class FragmentClippingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RadioButton button11;

    @NonNull
    public final RadioButton button169;

    @NonNull
    public final RadioButton button34;

    @NonNull
    public final RadioButton button43;

    @NonNull
    public final RadioButton button916;

    /**
     * Filled from the view with ID button_crop.
     */
    @NonNull
    public final RadioButton radioCrop;

    /**
     * Filled from ID clippingImageView; the layout must declare a ClippingImageView at that ID, or
     * the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final ClippingImageView imageView;

    @NonNull
    public final RadioGroup layoutCrop;

    @NonNull
    public final LinearLayout layoutRotation;

    /**
     * Filled from the view with ID layout_tab rather than from an ID of its own name.
     */
    @NonNull
    public final RadioGroup modeGroup;

    /**
     * The four ratation buttons come from the IDs ratation_left, ratation_right, ratation_updown
     * and ratation_vertical.
     */
    @NonNull
    public final ImageButton ratationLeft;

    @NonNull
    public final ImageButton ratationRight;

    @NonNull
    public final ImageButton ratationUpdown;

    @NonNull
    public final ImageButton ratationVertical;

    /**
     * Argument order must match the call at the end of bind: the five ratio RadioButtons and the
     * four ImageButtons share types, so a swapped argument would still compile and bind the wrong
     * view.
     */
    public FragmentClippingBinding(@NonNull LinearLayout rootView, @NonNull RadioButton button1_1,
        @NonNull RadioButton button16_9, @NonNull RadioButton button3_4,
        @NonNull RadioButton button4_3, @NonNull RadioButton button9_16,
        @NonNull RadioButton buttonCrop, @NonNull RadioButton buttonRotation,
        @NonNull ClippingImageView clippingImageView, @NonNull RelativeLayout contentContainer,
        @NonNull RadioGroup layoutCrop, @NonNull LinearLayout rootLayout,
        @NonNull LinearLayout layoutRotation,
        @NonNull RadioGroup layoutTab, @NonNull ImageButton ratationLeft,
        @NonNull ImageButton ratationRight, @NonNull ImageButton ratationUpdown,
        @NonNull ImageButton ratationVertical) {
        this.rootView = rootView;
        this.button11 = button1_1;
        this.button169 = button16_9;
        this.button34 = button3_4;
        this.button43 = button4_3;
        this.button916 = button9_16;
        this.radioCrop = buttonCrop;
        this.imageView = clippingImageView;
        this.layoutCrop = layoutCrop;
        this.layoutRotation = layoutRotation;
        this.modeGroup = layoutTab;
        this.ratationLeft = ratationLeft;
        this.ratationRight = ratationRight;
        this.ratationUpdown = ratationUpdown;
        this.ratationVertical = ratationVertical;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind received, the top of the inflated tree.
        return rootView;
    }

    @NonNull
    public static FragmentClippingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's layout_* attributes produce no LayoutParams and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentClippingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while refusing attachment lets the inflater build LayoutParams suited
        // to that parent but still return the inflated root. With attach set to true,
        // LayoutInflater would return the parent instead, which bind could not use.
        View root = inflater.inflate(LayoutIds.nc_camerax_fragment_clipping, parent, false);
        // A true flag requires a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentClippingBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so each break leaves it pointing at the view
        // that was not found.
        int id;
        // Breaking out of this labelled block skips the return and falls through to the error
        // path.
        missingId: {
            id = ViewIds.button1_1;
            RadioButton button1_1 = rootView.findViewById(id);
            if (button1_1 == null) {
                break missingId;
            }

            id = ViewIds.button16_9;
            RadioButton button16_9 = rootView.findViewById(id);
            if (button16_9 == null) {
                break missingId;
            }

            id = ViewIds.button3_4;
            RadioButton button3_4 = rootView.findViewById(id);
            if (button3_4 == null) {
                break missingId;
            }

            id = ViewIds.button4_3;
            RadioButton button4_3 = rootView.findViewById(id);
            if (button4_3 == null) {
                break missingId;
            }

            id = ViewIds.button9_16;
            RadioButton button9_16 = rootView.findViewById(id);
            if (button9_16 == null) {
                break missingId;
            }

            id = ViewIds.button_crop;
            RadioButton buttonCrop = rootView.findViewById(id);
            if (buttonCrop == null) {
                break missingId;
            }

            id = ViewIds.button_rotation;
            RadioButton buttonRotation = rootView.findViewById(id);
            if (buttonRotation == null) {
                break missingId;
            }

            id = ViewIds.clippingImageView;
            ClippingImageView clippingImageView = rootView.findViewById(id);
            if (clippingImageView == null) {
                break missingId;
            }

            id = ViewIds.content_container;
            RelativeLayout contentContainer = rootView.findViewById(id);
            if (contentContainer == null) {
                break missingId;
            }

            id = ViewIds.layout_crop;
            RadioGroup layoutCrop = rootView.findViewById(id);
            if (layoutCrop == null) {
                break missingId;
            }

            // The cast runs only after the first ten lookups succeed, so a root that is not a
            // LinearLayout fails with ClassCastException at this point.
            LinearLayout rootView2 = (LinearLayout) rootView;

            id = ViewIds.layout_rotation;
            LinearLayout layoutRotation = rootView.findViewById(id);
            if (layoutRotation == null) {
                break missingId;
            }

            id = ViewIds.layout_tab;
            RadioGroup layoutTab = rootView.findViewById(id);
            if (layoutTab == null) {
                break missingId;
            }

            id = ViewIds.ratation_left;
            ImageButton ratationLeft = rootView.findViewById(id);
            if (ratationLeft == null) {
                break missingId;
            }

            id = ViewIds.ratation_right;
            ImageButton ratationRight = rootView.findViewById(id);
            if (ratationRight == null) {
                break missingId;
            }

            id = ViewIds.ratation_updown;
            ImageButton ratationUpdown = rootView.findViewById(id);
            if (ratationUpdown == null) {
                break missingId;
            }

            id = ViewIds.ratation_vertical;
            ImageButton ratationVertical = rootView.findViewById(id);
            if (ratationVertical == null) {
                break missingId;
            }

            return new FragmentClippingBinding(rootView2, button1_1, button16_9, button3_4,
                    button4_3, button9_16, buttonCrop, buttonRotation, clippingImageView,
                    contentContainer, layoutCrop, rootView2, layoutRotation, layoutTab, ratationLeft,
                    ratationRight, ratationUpdown, ratationVertical);
        }
        // getResourceName turns the numeric ID into its package:type/entry name. For example, if
        // button3_4 is absent, id still holds ViewIds.button3_4 and the message ends with that
        // entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
