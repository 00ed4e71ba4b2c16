/*
 * Binds one sticker list item: a LinearLayout root with an ImageView at ID image and any view at
 * ID indicator, exposed as image and container. Inflation is offered only with an explicit parent
 * and attach flag. bind looks up image and then indicator, and throws a NullPointerException that
 * names the first ID not found.
 */
package app.camera.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.camerax.LayoutIds;
import app.camerax.ViewIds;

public final class ItemStickerListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    /**
     * Holds the view found at ID indicator; its type is plain View, so the lookup accepts whatever
     * view class the layout declares there.
     */
    @NonNull
    public final View container;

    public ItemStickerListBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
        @NonNull View indicator) {
        this.rootView = rootView;
        this.image = image;
        this.container = indicator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStickerListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.nc_camerax_item_sticker_list, parent, false);
        // A true flag requires a non-null parent, which receives the root through addView after
        // inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStickerListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = ViewIds.indicator;
            View indicator = rootView.findViewById(id);
            if (indicator == null) {
                break missingId;
            }

            return new ItemStickerListBinding((LinearLayout) rootView, image, indicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
