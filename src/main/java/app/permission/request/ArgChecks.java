package app.permission.request;

public final class ArgChecks {
    public static final int permission_item_dialog = R.layout.permission_item_dialog;
}
