package app.config.core;

public final class AccountLoginAgent {
    public static final int activity_phone_login = R.layout.activity_phone_login;
}
