package app.core.module.permission.request;

public final class ArgChecks {
    public static final int activity_empty = R.layout.activity_empty;
}
