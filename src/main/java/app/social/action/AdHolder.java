package app.social.action;

public final class AdHolder {
    public static final int share = R.string.share_chooser_title;
}
