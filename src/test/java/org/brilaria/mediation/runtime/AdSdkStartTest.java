package org.brilaria.mediation.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.ContentProviderClient;
import android.net.Uri;
import android.os.Bundle;

import com.ai.app.CameraApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.bundle.params.AccountLoginAgent;
import app.download.bridge.EventTracker;
import config.provider.ConfigLoader;

// Job 32: start the ad SDKs. The mediation runtime's provider, named in the manifest, is created with the
// Application as its context (Android does so before Application.onCreate, Robolectric on the first request)
// and serves no data. The ad SDK start registers the ad network adapters and starts each.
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

    @Test
    public void adNetworkAdaptersStartWithTheAdSdk() {
        List<Bundle> reports = new ArrayList<>();
        AccountLoginAgent.setListener((id, params) -> reports.add(params));
        // The ad SDK start of CameraApp.onCreate's main-process branch (skipped at hidden names, README).
        ((CameraApp) CameraApp.applicationLike).appSdkInit.setListener(new EventTracker());
        // Each registered adapter is created and asked whether its SDK is in the app; the SDK class
        // names are hidden, so each reports that it is not.
        long asked = reports.stream().filter(p -> "IMMEDIATE".equals(p.getString("mode"))
                && ConfigLoader.class.getName().equals(p.getString("className"))).count();
        assertEquals(18, asked);
    }
}
