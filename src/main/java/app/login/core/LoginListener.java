/*
 * Receives sign-in stages: onPreLogin first, then onPrepareFinish before onLoginSuccess or
 * onLoginFailed.
 */
package app.login.core;

import app.cache.model.TaskRecord;

 public interface LoginListener {
    void onPreLogin(int requestCode);

    void onLoginFailed(int resultCode, String message);

    void onPrepareFinish();

    void onLoginSuccess(TaskRecord taskRecord);

    void onPrePrepare(int requestCode);



}
