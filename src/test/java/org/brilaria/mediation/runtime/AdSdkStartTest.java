package org.brilaria.mediation.runtime;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.ContentProviderClient;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Job 32: start the ad SDKs. The mediation runtime's provider, named in the manifest, is created with the
// Application as its context (Android does so before Application.onCreate, Robolectric on the first request)
// and serves no data.
@RunWith(RobolectricTestRunner.class)
public class AdSdkStartTest {
    private static final String AUTHORITY = "com.zalnodor.wallpaperaccts.mediation.init";

    @Test
    public void mediationRuntimeStartsWithTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        ContentProviderClient client = app.getContentResolver().acquireContentProviderClient(AUTHORITY);
        assertNotNull("the manifest names the mediation runtime's provider", client);
        MediationInitializer provider = (MediationInitializer) client.getLocalContentProvider();
        assertSame(app, provider.getContext());
        assertNull(app.getContentResolver().getType(Uri.parse("content://" + AUTHORITY + "/ads")));
        client.close();
    }
}
