package app.core2;

public final class ConfigRegistrarFive {
    public static final int nox_unknown_source_guide = R.layout.nox_unknown_source_guide;
}
