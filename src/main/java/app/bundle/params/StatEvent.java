/*
 * A numbered event with a Bundle of parameters, pre-filled with the device brand. AdRegistry
 * commits it and AccountLoginAgent delivers it to its listener. For two specific id values, commit
 * first runs the beforeSend hook, which is empty here.
 */
package app.bundle.params;

import android.os.Build;
import android.os.Bundle;

import java.io.Serializable;

import app.camera.home.StringDecryptor;

public class StatEvent implements Serializable {
    public int id;// 各种事件常量,数据结构
    public Bundle params;// 具体参数

    public StatEvent(int id) {
        this.id = id;
        if (params == null) {
            params = new Bundle();
        }
        params.putString(StringDecryptor.decrypt(""), Build.BRAND);
    }

    public void clearParams() {
        // After this call, send passes a null Bundle to the listener.
        params = null;
    }


    public void send() {
        AccountLoginAgent.dispatch(id, params);
    }


    public void commit() {
        if (id == 84029557
                || id == 84029813
        ) {
            beforeSend();
        }
        send();
    }

    /**
     * 做些特殊的发送之前的操作
     */
    public void beforeSend() {
    }


}
