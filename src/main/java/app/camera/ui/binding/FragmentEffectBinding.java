/*
 * Binds the effect fragment layout, whose LinearLayout root must contain a FilterListView at ID
 * image and a RecyclerView at ID recycler. Inflation always goes through bind, which checks the
 * two IDs in that order and throws a NullPointerException naming the first one that is absent.
 */
package app.camera.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.camerax.LayoutIds;
import app.camerax.ViewIds;
import solveDex.FilterListView;

public final class FragmentEffectBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Taken from ID image, the same ID that the item bindings look up, each within its own root.
     */
    @NonNull
    public final FilterListView image;

    @NonNull
    public final RecyclerView filterList;

    public FragmentEffectBinding(@NonNull LinearLayout rootView, @NonNull FilterListView image,
        @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.image = image;
        this.filterList = recycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEffectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEffectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams. Attaching, when requested, happens after
        // inflation so that bind receives the inflated root.
        View root = inflater.inflate(LayoutIds.nc_camerax_fragment_effect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEffectBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.image;
            FilterListView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = ViewIds.recycler;
            RecyclerView recycler = rootView.findViewById(id);
            if (recycler == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root; any other root type throws ClassCastException
            // after both lookups succeed.
            return new FragmentEffectBinding((LinearLayout) rootView, image, recycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
