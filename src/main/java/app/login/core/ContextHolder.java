/*
 * Gives a sign-in request the Context it works against.
 */
package app.login.core;

import android.content.Context;

 public interface ContextHolder {

    Context getContext();
}
