package updater.core2;

public final class ConfigRegistrarFive {
    public static final int nox_az_toast = R.layout.nox_az_toast;
    public static final int nox_dialog = R.layout.nox_dialog;
}
