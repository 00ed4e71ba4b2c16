package app.login.core;

import android.content.Intent;
import android.os.Bundle;

import account.impl.AccountManager2;

 public abstract class BaseRequest implements Requester {

    public ContextHolder contextHolder;
    public int requestCode;

    public BaseRequest(ContextHolder holder, int requestCode) {
        this.contextHolder = holder;
        this.requestCode = requestCode;
        if (AccountManager2.getInstance() != null) {
            Bundle bundle = new Bundle();
        }
    }


    @Override
    public void restore(Bundle param, LoginListener callback) {
        resume(callback);
    }

    @Override
    public void resume(LoginListener callback) {
        doLogin(callback);
    }

    @Override
    public void login(String eventType, LoginListener callback) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

    }

    public void doLogin(LoginListener callback) {
    }
}
