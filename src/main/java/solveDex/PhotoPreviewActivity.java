/*
 * Shows one photo in a full-screen view. Companion.start puts a Photo into an Intent under the
 * "Photo" key, and onBindingCreated reads it back under the same key and has Glide load its URI
 * into the photo view, so the two key strings must stay identical.
 */
package solveDex;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bumptech.glide.Glide;

import app.camera.ui.binding.ActivityPhotoPreviewBinding;
import app.lazy.fragment.BindingActivity;
import gallery.mediastore.query.Photo;

/**
 * 图片预览 Activity。
 */
public final class PhotoPreviewActivity extends BindingActivity<ActivityPhotoPreviewBinding> {

    @Override
    public ActivityPhotoPreviewBinding inflateBinding(LayoutInflater inflater) {
        return ActivityPhotoPreviewBinding.inflate(inflater);
    }

    @Override
    public void onBindingCreated(
            ActivityPhotoPreviewBinding binding,
            Bundle savedInstanceState
    ) {
        Photo imgUri = getIntent().getParcelableExtra("Photo");
        assert imgUri != null;
        // Glide.with(this) ties the load to this activity's lifecycle, so the request is dropped
        // if the activity is destroyed before the image arrives.
        Glide.with(this).load(imgUri.getUri()).into(binding.photoView);
    }

    /** 用于启动 Activity 的伴生对象。 */
    public static final class Companion {

        /** 启动 Activity。 */
        public final void start(Context context, Photo photo) {
            Intent intent = new Intent(context, PhotoPreviewActivity.class);
            intent.putExtra("Photo", photo);
            context.startActivity(intent);
        }
    }

    /**
     * A single static instance lets callers write PhotoPreviewActivity.companion.start(context,
     * photo).
     */
    public static final Companion companion = new Companion();
}
