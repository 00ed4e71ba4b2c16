/*
 * Delivers a result Bundle tagged with an integer type.
 */
package app.login.core;

import android.os.Bundle;

public interface ResultCallback {

    void onResult(int type, Bundle result);

}
