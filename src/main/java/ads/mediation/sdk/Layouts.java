package ads.mediation.sdk;

public final class Layouts {
    public static final int native_layout = R.layout.native_layout;
}
