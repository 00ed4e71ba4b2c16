/*
 * Shows an image and lets the user set it as wallpaper through one of three buttons.
 * Companion.start passes either a content Uri under "Photo" or a network address under "netPhoto".
 * onBindingCreated loads through Glide when "netPhoto" is non-empty and otherwise decodes the Uri
 * through the content resolver. The bitmap is kept in a one-element array shared by the load step
 * and the button handlers. Each handler hands that bitmap to ActivityHolder and finishes the
 * activity once setting completes.
 */
package solveDex;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.InputStream;

import app.ui.image2.ClickUtil;
import app.ui.base.lifecycle.ActivityUtils;
import android.graphics.BitmapFactory;
import app.core.util.common.PermissionTip;
import app.camera.binding.SetWallpaperBinding;
import app.camera.home.wallpaper.core.holder.ActivityHolder;
import app.lazy.fragment.BindingActivity;

import kotlin.Unit;

/**
 * 壁纸设置 Activity。
 */
public final class WallpaperSetActivity extends BindingActivity<SetWallpaperBinding> {

    @Override
    public SetWallpaperBinding inflateBinding(LayoutInflater inflater) {
        return SetWallpaperBinding.inflate(inflater);
    }

    @Override
    public void onBindingCreated(SetWallpaperBinding binding, Bundle savedInstanceState) {


        ActivityUtils.attach(this);
        ActivityUtils.onExit(this);


        // 获取传递过来的图片 Bitmap
        final Bitmap[] bitmap = new Bitmap[1];
        // The lambdas can only capture effectively final locals, so the one-element array is what
        // lets the asynchronous Glide callback publish a bitmap that the click handlers read
        // later; TextUtils.isEmpty treats a missing (null) extra like "", sending it to the Uri
        // branch.
        String netPhoto = getIntent().getStringExtra("netPhoto");

        if(!TextUtils.isEmpty(netPhoto)) {
            //网络图片加载
            Glide.with(this)
                    .asBitmap()
                    .load(netPhoto)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Glide calls this only after the bitmap is decoded, so the container
                            // is made visible only once there is an image to show.
                            bitmap[0] = resource;
                            binding.ivPhoto.setImageBitmap(bitmap[0]);
                            // 加载完成，改为可见
                            binding.llMain.setVisibility(View.VISIBLE);
                        }
                    });

        }else {
            Uri uri = getIntent().getParcelableExtra("Photo");

            try {
                assert uri != null;
                // openInputStream can throw a checked FileNotFoundException, which is why this
                // branch sits in a try block.
                InputStream inputStream = getContentResolver().openInputStream(uri);
                // BitmapFactory.decodeStream returns null rather than throwing when the data is
                // not a decodable image.
                bitmap[0] = BitmapFactory.decodeStream(inputStream);
                binding.ivPhoto.setImageBitmap(bitmap[0]);
                binding.llMain.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                // Rethrows the original exception unwrapped, so it leaves onBindingCreated without
                // a throws clause.
                throw sneakyThrow(e);
            }
        }

        // 绑定设置按钮事件
        ClickUtil.setThrottledClick(binding.tvHomeScreen, 0L, it -> {
                    // The three buttons differ only in the mode passed here: 1 for this one, 2 for
                    // the lock-screen button, 3 for the both-screens button. The callbacks return
                    // Unit.INSTANCE because they implement Kotlin function types.
                    ActivityHolder.Companion.getInstance().setWallpaper(bitmap[0], 1, () -> {
                        PermissionTip.show("设置成功");
                        finish();
                        return Unit.INSTANCE;
                    });
                    return Unit.INSTANCE;
                }, 1, null
        );

        ClickUtil.setThrottledClick(binding.tvLockScreen, 0L, it -> {
                    ActivityHolder.Companion.getInstance().setWallpaper(bitmap[0], 2, () -> {
                        PermissionTip.show("设置成功");
                        finish();
                        return Unit.INSTANCE;
                    });
                    return Unit.INSTANCE;
                }, 1, null
        );

        ClickUtil.setThrottledClick(binding.tvBothScreen, 0L, it -> {
                    ActivityHolder.Companion.getInstance().setWallpaper(bitmap[0], 3, () -> {
                        PermissionTip.show("设置成功");
                        finish();
                        return Unit.INSTANCE;
                    });
                    return Unit.INSTANCE;
                }, 1, null
        );


        // Back closes the screen without setting any wallpaper.
        binding.ivBack.setOnClickListener(v -> finish());


    }

    // 不经包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the cast is erased at runtime,
        // so any checked exception passes through unchanged; the RuntimeException return type only
        // lets callers write throw in front of the call.
        throw (T) thrown;
    }



    /** 用于启动 Activity 的伴生对象。 */
    public static final class Companion {

        /** 启动 Activity。 */
        public final void start(Context context, Uri uri, String netPhoto) {
            Intent intent = new Intent(context, WallpaperSetActivity.class);
            intent.putExtra("Photo", uri);
            intent.putExtra("netPhoto", netPhoto);
            // Both extras are always put, even when one is null; the receiving side picks its
            // source solely by whether "netPhoto" is empty.
            context.startActivity(intent);
        }
    }

    /**
     * A single static instance lets callers write WallpaperSetActivity.companion.start(context,
     * uri, netPhoto).
     */
    public static final Companion companion = new Companion();
}
