package ad.config.core;

public final class ArgChecks {
    public static final int Animation_Design_BottomSheetDialog = R.style.Animation_Design_BottomSheetDialog;
}
