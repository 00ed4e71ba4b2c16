/*
 * Plays a single video, received as a serializable extra, with a loading animation, an error panel
 * that retries on tap, and a menu toggle for sound. onCreate binds the views. initData then reads
 * the extra, and startPlayback creates the player once and passes the URL to playVideo.
 * playVideo's listener replaces the loading animation with either the video or the error panel.
 * The lifecycle callbacks pause and resume that one player and onDestroy releases it, while the
 * static soundOn flag carries the mute choice across instances.
 */
package solveDex;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.io.Serializable;

import app.ui.common.BaseActivity;
import app.ui.image2.ClickUtil;
import app.PushRegistry.Keys.ConfigRegistrarTwo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VideoPlayerActivity extends BaseActivity {
    public static final Launcher companion = new Launcher();
    /**
     * Static, so the mute state outlives any one activity and applies to every later instance.
     * True maps to volume 0.6 and false to 0.
     */
    public static boolean soundOn = true;

    public PlayerView videoView;
    public AutoCycleView loadingView;
    public View errorLayout;

    /**
     * Set in initData. It stays null when the extra is absent or of another type, and then nothing
     * plays and a retry does nothing.
     */
    public app.lantazo.AiCreateSwitchConfig.AiCreateSwitch videoInfo;

    @Override
    public void onCreate(Bundle s) {
        super.onCreate(s);
        initViews();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A player exists only if startPlayback built one, so it may be null here.
        PlayerView view = this.videoView;
        Player videoPlayer = view.getPlayer();
        if (videoPlayer != null) {
            videoPlayer.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // SDK 23 and below drive playback from onPause/onResume, and newer versions from
        // onStart/onStop. The other pair checks the same bound, so only one pair acts on a given
        // device.
        if (Util.SDK_INT <= 23) {
            PlayerView view = this.videoView;
            view.onPause();
            Player videoPlayer = view.getPlayer();
            // The type check also skips a null player, which occurs when startPlayback returned
            // early.
            if (videoPlayer instanceof SimpleExoPlayer) {
                ((SimpleExoPlayer) videoPlayer).setPlayWhenReady(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Util.SDK_INT <= 23) {
            PlayerView view = this.videoView;
            view.onResume();
            Player videoPlayer = view.getPlayer();
            if (videoPlayer instanceof SimpleExoPlayer) {
                ((SimpleExoPlayer) videoPlayer).setPlayWhenReady(true);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (Util.SDK_INT > 23) {
            PlayerView view = this.videoView;
            view.onResume();
            Player videoPlayer = view.getPlayer();
            if (videoPlayer instanceof SimpleExoPlayer) {
                ((SimpleExoPlayer) videoPlayer).setPlayWhenReady(true);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            PlayerView view = this.videoView;
            view.onPause();
            Player videoPlayer = view.getPlayer();
            if (videoPlayer instanceof SimpleExoPlayer) {
                ((SimpleExoPlayer) videoPlayer).setPlayWhenReady(false);
            }
        }
    }

    public static final class Launcher {
        public Launcher() {
        }

        /**
         * The video goes in as a Serializable extra under "extra_data", the key initData reads
         * back.
         */
        public final void startActivity(Context context, app.lantazo.AiCreateSwitchConfig.AiCreateSwitch video) {
            Intent intent = new Intent(context, VideoPlayerActivity.class);
            intent.putExtra("extra_data", video);
            context.startActivity(intent);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.p;
    }

    @Override
    public int getMenuResId() {
        return R.menu.d;
    }

    @Override
    public boolean handleMenuItem(MenuItem item) {
        // Flips the shared mute flag; updateVolume then redraws the icon and applies the volume to
        // the player if one exists.
        if (item.getItemId() == R.id.pg) {
            soundOn = !soundOn;
            updateVolume(item);
            return true;
        }
        return false;
    }

    public final void playVideo(String videoUrl) {
        Uri uri = Uri.parse(videoUrl);
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, getPackageName()));
        ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory, new DefaultExtractorsFactory()).createMediaSource(uri);
        PlayerView view = this.videoView;
        Player player = view.getPlayer();
        // Without an ExoPlayer on the view, no source is prepared and the loading animation is not
        // shown.
        ExoPlayer exoPlayer = player instanceof ExoPlayer ? (ExoPlayer) player : null;
        if (exoPlayer != null) {
            startLoadingAnimation();
            exoPlayer.prepare(videoSource);
            // Once the player reports ready, the listener reveals the video and hides the loading
            // animation. On a playback error it shows the retry panel instead and still hides the
            // loading animation.
            exoPlayer.addListener(new Player.EventListener() {
                @Override
                public void onPlayerStateChanged(boolean ready, int state) {
                    if (state == Player.STATE_READY) {
                        VideoPlayerActivity.getVideoView(VideoPlayerActivity.this).setVisibility(View.VISIBLE);
                        VideoPlayerActivity.hideLoading(VideoPlayerActivity.this);
                    }
                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    VideoPlayerActivity.getErrorLayout(VideoPlayerActivity.this).setVisibility(View.VISIBLE);
                    VideoPlayerActivity.hideLoading(VideoPlayerActivity.this);
                }
            });
        }
    }

    public final void updateVolume(MenuItem item) {
        item.setIcon(soundOn ? R.drawable.chr : R.drawable.chs);
        PlayerView view = this.videoView;
        Player player = view.getPlayer();
        SimpleExoPlayer simpleExoPlayer = player instanceof SimpleExoPlayer ? (SimpleExoPlayer) player : null;
        if (simpleExoPlayer != null) {
            // Volume 0 mutes the audio without pausing the video.
            simpleExoPlayer.setVolume(soundOn ? 0.6f : 0.0f);
        }
    }

    public final void startLoadingAnimation() {
        AutoCycleView autoCycleView = this.loadingView;
        if (autoCycleView != null) {
            autoCycleView.setVisibility(View.VISIBLE);
            // The view is shown and started here, and only hideLoadingAnimation stops it, through
            // the player listener.
            autoCycleView.setRepeatCount(-1);
            autoCycleView.setRepeatMode(1);
            autoCycleView.setImageAssetsFolder("lottie/guide_picture_loading/images");
            autoCycleView.setAnimation("lottie/guide_picture_loading/data.json");
            autoCycleView.playAnimation();
        }
    }

    public final void initViews() {
        this.videoView = (PlayerView) findViewById(R.id.pj);
        this.loadingView = (AutoCycleView) findViewById(R.id.o4);
        this.errorLayout = findViewById(R.id.m0);
        TextView textView = (TextView) findViewById(R.id.m1);
        ClickUtil clickUtil = ClickUtil.INSTANCE;
        View view = this.errorLayout;
        // Tapping the error layout retries the video
        clickUtil.setOnClick(view, new Function1() {
            @Override
            public Object invoke(Object p1) {
                onRetry((View) p1);
                return Unit.INSTANCE;
            }

            // Hides the error panel and replays the stored video's URL through playVideo. With no
            // video or a null URL, the panel simply disappears.
            public final void onRetry(View view2) {
                VideoPlayerActivity.getErrorLayout(VideoPlayerActivity.this).setVisibility(View.GONE);
                app.lantazo.AiCreateSwitchConfig.AiCreateSwitch video = VideoPlayerActivity.getVideoInfo(VideoPlayerActivity.this);
                if (video != null) {
                    String videoUrl = video.getPreview().getUrl();
                    if (videoUrl != null) {
                        VideoPlayerActivity.playVideoFrom(VideoPlayerActivity.this, videoUrl);
                    }
                }
            }
        });
    }

    public final void hideLoadingAnimation() {
        // loadingView is read here as the animation type to cancel it and as an ImageView to hide
        // it. Each step is skipped when the view was not found.
        ConfigRegistrarTwo animationView = this.loadingView;
        if (animationView != null) {
            animationView.cancelAnimation();
        }
        ImageView imageView = this.loadingView;
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
    }

    public final void startPlayback() {
        app.lantazo.AiCreateSwitchConfig.AiCreateSwitch video = this.videoInfo;
        if (video != null) {
            String videoUrl = video.getPreview().getUrl();
            // Nothing to play when both the video url and the backup url are empty
            if ((videoUrl == null || videoUrl.length() == 0) && video.getPreview().getVideoPath().length() == 0) {
                return;
            }
            PlayerView view = this.videoView;
            // The player is built only once. A later call reuses it and only prepares the source
            // again.
            if (view.getPlayer() == null) {
                SimpleExoPlayer player = new SimpleExoPlayer.Builder(this).build();
                PlayerView view2 = this.videoView;
                view2.setPlayer(player);
                PlayerView view3 = this.videoView;
                // No on-screen playback controls, so the sound menu item is the only control.
                view3.setUseController(false);
                player.setPlayWhenReady(true);
                player.setRepeatMode(1);
                // When the sound item is found, its icon and the new player's volume follow the
                // current soundOn value.
                MenuItem menuItem = findMenuItem(R.id.pg);
                if (menuItem != null) {
                    updateVolume(menuItem);
                }
            }
            // Only the primary URL is played. The path checked above only decides whether to
            // continue.
            String videoUrl2 = video.getPreview().getUrl();
            if (videoUrl2 != null) {
                playVideo(videoUrl2);
            }
        }
    }

    public final void initData() {
        Serializable video = getIntent().getSerializableExtra("extra_data");
        // A missing extra or one of another type leaves videoInfo null, and startPlayback then
        // does nothing.
        this.videoInfo = video instanceof app.lantazo.AiCreateSwitchConfig.AiCreateSwitch ? (app.lantazo.AiCreateSwitchConfig.AiCreateSwitch) video : null;
        startPlayback();
    }

    @Override
    public int getThemeRes() {
        return 2131231558;
    }

    /**
     * Static accessors that the player listener and the retry handler use to reach this activity's
     * views, its video and its methods.
     */
    public static final View getErrorLayout(VideoPlayerActivity $this) {
        return $this.errorLayout;
    }

    public static final PlayerView getVideoView(VideoPlayerActivity $this) {
        return $this.videoView;
    }

    public static final void hideLoading(VideoPlayerActivity $this) {
        $this.hideLoadingAnimation();
    }

    public static final void playVideoFrom(VideoPlayerActivity $this, String video) {
        $this.playVideo(video);
    }

    public static final app.lantazo.AiCreateSwitchConfig.AiCreateSwitch getVideoInfo(VideoPlayerActivity $this) {
        return $this.videoInfo;
    }
}
