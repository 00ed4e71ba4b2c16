package sdk.core2;

public final class AiHistoryFragment {
    public static final int app_dialog_exit = R.string.app_dialog_exit;
}
