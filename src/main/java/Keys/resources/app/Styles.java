package Keys.resources.app;

public final class Styles {
    public static final int MyDialog = R.style.MyDialog;
}
