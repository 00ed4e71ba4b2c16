package app.login.core;

import android.content.Intent;
import android.os.Bundle;

import account.impl.AccountManager2;

 public abstract class BaseRequest implements Requester {

    public ContextHolder holder;
    public int requestCode;

    public BaseRequest(ContextHolder holder, int requestCode) {
        this.holder = holder;
        this.requestCode = requestCode;
        if (AccountManager2.getInstance() != null) {
            Bundle bundle = new Bundle();
        }
    }


    @Override
    public void start(Bundle param, LoginListener callback) {
        prepare(callback);
    }

    @Override
    public void prepare(LoginListener callback) {
        doLogin(callback);
    }

    @Override
    public void sendEvent(String eventType, LoginListener callback) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

    }

    public abstract void doLogin(LoginListener callback);
}
