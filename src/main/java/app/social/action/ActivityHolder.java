package app.social.action;

public final class ActivityHolder {
    public static final int all_char_index_array = R.array.all_char_index_array;
}
