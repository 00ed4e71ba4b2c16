package ads.mediation.sdk;

public final class ActivityHolder {
    public static final int hulk_player_center_play = R.drawable.hulk_player_center_play;
}
