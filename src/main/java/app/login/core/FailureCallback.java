/*
 * Reports a failure's code and message along with its Context.
 */
package app.login.core;

import android.content.Context;

public interface FailureCallback {

    void onFailure(Context context, int errorCode, String failureMsg);

}
