/*
 * Sets status bar layout flags and icon colour for an Activity, choosing a path by the value from
 * RomUtils.getRomType. The vendor-specific methods first apply base layout flags, then set vendor
 * window flags through reflection, and fall back to setDefaultStatusBar when that reflection
 * fails. setDefaultStatusBar uses the standard system UI visibility flags, which replace any flags
 * set earlier, so it wins over setBaseStatusBar when both run. Light with middle keeps only
 * LAYOUT_STABLE, while the non-light combinations also lay content out behind the status bar.
 */
package app.picker.camera.camera.statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarHelper {
	/**
	 * The lightMode argument becomes the darkmode parameter of the methods called below; rom types
	 * other than 1, 2 and 3 change nothing.
	 */
	public static void setStatusBarMode(Activity activity, boolean light, boolean middle, boolean fullScreen, boolean lightMode) {
		int romType = RomUtils.getRomType();
		switch (romType) {
			case 1:
				// A MIUI version of 7 or more uses the standard flags; older versions take the
				// reflective MIUI path.
				if (RomUtils.getMiuiVersion() >= 7) setDefaultStatusBar(activity, light, middle, fullScreen, lightMode);
				else setMiuiStatusBarDarkMode(activity, light, middle, fullScreen, lightMode);
				break;
			case 2:
				setFlymeStatusBar(activity, light, middle, fullScreen, lightMode);
				break;
			case 3:
				setDefaultStatusBar(activity, light, middle, fullScreen, lightMode);
				break;
		}
	}
	
	/**
	 * Runs only on API 16 and above; light without middle matches no branch and leaves the current
	 * flags untouched.
	 */
	public static void setBaseStatusBar(Activity activity, boolean light, boolean middle) {
        if (Build.VERSION.SDK_INT >= 16) {
            if (light && middle) {
                activity.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else if (!light && !middle) {
                activity.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else if (!light && middle) {
                activity.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
    }
	
	public static boolean setMiuiStatusBarDarkMode(Activity activity, boolean light, boolean middle, boolean fullScreen, boolean darkmode){
        setBaseStatusBar(activity, light, middle);
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            int darkModeFlag;
            // Reads the dark mode flag value from the MIUI layout params class; a missing class,
            // field or method throws and is caught below.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            // setExtraFlags takes a value and a mask, so passing the flag as both sets it, and
            // passing 0 with the flag clears it.
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            if (darkmode){
                extraFlagField.invoke(activity.getWindow(), darkModeFlag, darkModeFlag);
            }else {
                extraFlagField.invoke(activity.getWindow(), 0, darkModeFlag);//清除黑色字体
            }
            return true;
        }catch (Exception e){
            // On reflection failure the standard flags are applied instead and false is returned.
            setDefaultStatusBar(activity, light, middle, fullScreen, darkmode);
        }
        return false;
    }
	
	public static boolean setFlymeStatusBar(Activity activity, boolean light, boolean middle, boolean fullScreen, boolean darkmode){
        boolean result = false;
        // A null activity skips everything and returns false.
        if (activity != null){
            setBaseStatusBar(activity, light, middle);
            try {
                WindowManager.LayoutParams lpr = activity.getWindow().getAttributes();
                // Reads the private dark icon bit and the meizuFlags field of the window
                // attributes, sets or clears that bit, and writes the attributes back so the
                // window applies them.
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lpr);
                if (darkmode){
                    value |= bit;
                }else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lpr, value);
                activity.getWindow().setAttributes(lpr);
            }catch (Exception e){
                setDefaultStatusBar(activity, light, middle, fullScreen, darkmode);
                return false;
            }
            // True once the vendor flag is written, even if the standard flags are then applied as
            // well.
            result = true;
			try {
				// A Flyme version of 7 or more also applies the standard flags, as does a failing
				// version lookup.
				if (RomUtils.getFlymeVersion() >= 7) setDefaultStatusBar(activity, light, middle, fullScreen, darkmode);
			} catch (Exception e) {
				setDefaultStatusBar(activity, light, middle, fullScreen, darkmode);
			}
        }
        return result;
    }
	
	/**
	 * The light status bar flag (dark icons) is added only when darkmode is set on API 23 or
	 * above; e.g. light false, middle true, darkmode true on API 23 gives LAYOUT_FULLSCREEN,
	 * LAYOUT_STABLE and LIGHT_STATUS_BAR.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void setDefaultStatusBar(Activity activity, boolean light, boolean middle, boolean fullScreen, boolean darkmode){
        // Any exception is swallowed, leaving the flags as they were.
        try {
            // In full-screen mode nothing is set below API 21, and light without middle sets
            // nothing.
            if (fullScreen){
                Window window = activity.getWindow();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){//21表示5.0
                    if (light && middle){
                        if (darkmode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){//23表示6.0
                            activity.getWindow().getDecorView().setSystemUiVisibility(
                                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                        }else{
                            window.getDecorView().setSystemUiVisibility(
                                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                        }
                    }else if(!light && !middle){
                        View decorView = window.getDecorView();
                        if (darkmode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){//23表示6.0
                            decorView.setSystemUiVisibility(
                                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        }else{
                            window.getDecorView().setSystemUiVisibility(
                                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                        }
                    }else if(!light && middle){
                        View decorView = window.getDecorView();
                        if (darkmode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){//23表示6.0
                            decorView.setSystemUiVisibility(
                                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        }else{
                            window.getDecorView().setSystemUiVisibility(
                                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                        }
                    }                
                }
            }else{
                // Outside full-screen mode the layout flags are dropped: only the light status bar
                // flag is set, or SYSTEM_UI_FLAG_VISIBLE, which clears all flags.
                View decorView = activity.getWindow().getDecorView();
                if (darkmode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){//23表示6.0
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }else{
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }
            }
        }catch (Exception e){
        }
    }
}
