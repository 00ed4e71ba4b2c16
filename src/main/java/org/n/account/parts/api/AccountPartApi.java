package org.n.account.parts.api;

import android.content.res.Resources;

import androidx.annotation.NonNull;

public interface AccountPartApi {

    boolean isLogined();

    boolean checkLocaleAndUpdate(Resources resources);

    boolean windowIsTranslucent();

    String composeCookieWithSession(String s) throws AuthFailure;

    void registerGuest(@NonNull RegisterCallback registerCallback);

    Account getCurrentAccount();

    String getAppId();
}
