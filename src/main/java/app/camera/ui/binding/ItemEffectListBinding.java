/*
 * Binds one effect list item: a LinearLayout root holding an ImageView at ID image and a TextView
 * at ID text, exposed as icon and title. Only the three-argument inflate is offered, so callers
 * must always state a parent and whether to attach. bind checks image before text and throws a
 * NullPointerException naming the first ID that is missing.
 */
package app.camera.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.camerax.LayoutIds;
import app.camerax.ViewIds;

public final class ItemEffectListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    public ItemEffectListBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
        @NonNull TextView text) {
        this.rootView = rootView;
        this.icon = image;
        this.title = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEffectListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the item root, not the parent, is returned and bound;
        // the parent only shapes the item's LayoutParams.
        View root = inflater.inflate(LayoutIds.nc_camerax_item_effect_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEffectListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = ViewIds.text;
            TextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root and is reached only after both lookups succeed;
            // any other root type throws ClassCastException here.
            return new ItemEffectListBinding((LinearLayout) rootView, image, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
