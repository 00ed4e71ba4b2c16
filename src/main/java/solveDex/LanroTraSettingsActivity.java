package solveDex;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;

import com.ai.R;

import org.greenrobot.eventbus.EventBus;

import app.common.core.util.GsonProvider;
import app.core.data.prefs.PreferenceHelper;
import app.core.event.WallpaperConfigChangeEvent;
import app.ui.common.BaseActivity;
import config.model.slideshow.SlideshowConfig;

/**
 * The live wallpaper's slideshow settings (on or off, random order), saved as a SlideshowConfig
 * under "subscribeSettingKey", which SlideshowWallpaperEngine reads when its loop starts.
 */
public final class LanroTraSettingsActivity extends BaseActivity {
    public static final Launcher launcher = new Launcher();
    public static final WallpaperEvents wallpaperEvents = new WallpaperEvents();
    public static final long DEFAULT_INTERVAL = 60_000L;

    public static SlideshowConfig settings() {
        SlideshowConfig config = GsonProvider.INSTANCE.getGson().fromJson(
                PreferenceHelper.getInstance().getString("subscribeSettingKey"), SlideshowConfig.class);
        if (config == null) {
            config = new SlideshowConfig();
            config.setInterval(DEFAULT_INTERVAL);
        }
        return config;
    }

    public static void saveSettings(SlideshowConfig config) {
        PreferenceHelper.getInstance().putString("subscribeSettingKey", GsonProvider.INSTANCE.getGson().toJson(config));
    }

    public static void saveSettings() {
        saveSettings(settings());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_lanrotra_settings;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SlideshowConfig config = settings();
        CompoundButton loop = findViewById(R.id.switch_loop);
        CompoundButton random = findViewById(R.id.switch_random);
        loop.setChecked(config.getEnabled());
        random.setChecked(config.getMode() == 2L);
        loop.setOnCheckedChangeListener((button, checked) -> {
            config.setEnabled(checked);
            saveSettings(config);
            EventBus.getDefault().post(new WallpaperConfigChangeEvent(null, false, true));
        });
        random.setOnCheckedChangeListener((button, checked) -> {
            config.setMode(checked ? 2L : 1L);
            saveSettings(config);
            EventBus.getDefault().post(new WallpaperConfigChangeEvent(null, true, false));
        });
    }

    public static final class Launcher {
        public void startActivity(Context context) {
            context.startActivity(new Intent(context, LanroTraSettingsActivity.class));
        }
    }

    /** Subscriptions switch the slideshow on with the first topic and off with the last. */
    public static final class WallpaperEvents {
        public void notifyAdded() {
            setEnabled(true);
        }

        public void notifyEmpty() {
            setEnabled(false);
        }

        private void setEnabled(boolean enabled) {
            SlideshowConfig config = settings();
            config.setEnabled(enabled);
            saveSettings(config);
        }
    }
}
