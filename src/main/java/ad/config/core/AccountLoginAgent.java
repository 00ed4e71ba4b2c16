package ad.config.core;

public final class AccountLoginAgent {
    public static final int dialog_cancelation_account = R.layout.dialog_cancelation_account;
}
