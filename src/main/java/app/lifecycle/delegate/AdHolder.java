/*
 * Declares one boolean query on a Context, inherited by AdPresenter.
 */
package app.lifecycle.delegate;

import android.content.Context;

public interface AdHolder {
    boolean isPrivacyAgreementAgreed(Context context);
}
