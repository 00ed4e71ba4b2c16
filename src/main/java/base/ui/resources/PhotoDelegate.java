package base.ui.resources;

// The setting row's styleable, handed on from R.
public final class PhotoDelegate {
    public static final int[] SettingPreference = solveDex.R.styleable.SettingPreference;
}
