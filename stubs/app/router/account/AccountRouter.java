// Stand-in: ImmersionBar (com.gyf.immersionbar) under the name and member names the login screen uses; hands on to it.
package app.router.account;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

public final class AccountRouter {
    private final ImmersionBar bar;

    private AccountRouter(ImmersionBar bar) {
        this.bar = bar;
    }

    public static AccountRouter create(Activity activity) {
        return new AccountRouter(ImmersionBar.with(activity));
    }

    public AccountRouter setEnabled(boolean darkFont) {
        bar.statusBarDarkFont(darkFont);
        return this;
    }

    public void attemptLogin() {
        bar.init();
    }
}
