/*
 * Subclass of JPush's `DActivity` whose two overrides only call the superclass, so all behaviour
 * comes from `DActivity`.
 */
package solveDex;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.jpush.android.service.DActivity;

public class PushActivity
        extends DActivity {
    /**
     * Both overrides only call through to `DActivity`.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
