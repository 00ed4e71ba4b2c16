// Stand-in: the crash-recovery SDK's report page; with no report process here it closes at once.
package org.crashrecovery.service;

import android.app.Activity;
import android.os.Bundle;

public class CrashUploadActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
