/*
 * Plays a video passed in the launch intent through an ExoPlayer attached to the binding's
 * StyledPlayerView. onBindingCreated builds, prepares and starts the player. The lifecycle
 * overrides forward pause and resume to the view, using onStart and onStop on API levels above 23
 * and onResume and onPause on 23 and below. onDestroy stops and releases the player and detaches
 * it from the view. Key events reach the player view before the activity's default handling.
 */
package solveDex;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.camera.ui.binding.ActivityVideoPreviewBinding;
import gallery.mediastore.query.Video;

import app.lazy.fragment.BindingActivity;

public final class VideoPlayerActivity2 extends BindingActivity<ActivityVideoPreviewBinding> {
    public static final Companion INSTANCE = new Companion(null);

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // The player view gets the first chance at the event; the activity's own handling runs
        // only if the view does not consume it.
        return ((ActivityVideoPreviewBinding) getBinding()).playerView.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is read back from the view because the activity keeps no field for it; stop
        // and release free its resources, and setting null afterwards drops the view's reference
        // to the released player.
        Player player = ((ActivityVideoPreviewBinding) getBinding()).playerView.getPlayer();
        if (player != null) {
            player.stop();
            player.release();
        }
        ((ActivityVideoPreviewBinding) getBinding()).playerView.setPlayer((Player) null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // On API 23 and below the view pauses here; above 23 pausing waits until onStop, so
        // playback continues while the activity is paused but still visible.
        if (Build.VERSION.SDK_INT <= 23) {
            ((ActivityVideoPreviewBinding) getBinding()).playerView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Above 23 the view was already resumed in onStart, so it is resumed again here only when
        // no player is attached yet.
        if (Build.VERSION.SDK_INT <= 23 || ((ActivityVideoPreviewBinding) getBinding()).playerView.getPlayer() == null) {
            ((ActivityVideoPreviewBinding) getBinding()).playerView.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with the onStop override: above API 23 the view resumes when the activity becomes
        // visible, not only when it gains focus.
        if (Build.VERSION.SDK_INT > 23) {
            ((ActivityVideoPreviewBinding) getBinding()).playerView.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Build.VERSION.SDK_INT > 23) {
            ((ActivityVideoPreviewBinding) getBinding()).playerView.onPause();
        }
    }

    @Override
    public ActivityVideoPreviewBinding inflateBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ActivityVideoPreviewBinding inflate = ActivityVideoPreviewBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater)");
        return inflate;
    }

    @Override
    public void onBindingCreated(ActivityVideoPreviewBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Video video = (Video) getIntent().getParcelableExtra("Video");
        Intrinsics.checkNotNull(video);
        StyledPlayerView playerView = binding.playerView;
        playerView.requestFocus();
        // From here the view owns the player; onDestroy reaches it through playerView.getPlayer()
        // to release it.
        SimpleExoPlayer build = new SimpleExoPlayer.Builder(this).build();
        build.setMediaItem(MediaItem.fromUri(video.getUri()));
        build.prepare();
        build.play();
        Unit unitValue = Unit.INSTANCE;
        playerView.setPlayer(build);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Launch entry point: stores the video under the "Video" extra that onBindingCreated
         * requires, then starts the activity from the given context.
         */
        public final void start(Context context, Video video) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(video, "video");
            Intent intent = new Intent(context, VideoPlayerActivity2.class);
            intent.putExtra("Video", video);
            context.startActivity(intent);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
