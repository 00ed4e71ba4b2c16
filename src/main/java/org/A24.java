/*
 * Bridges the Conscrypt client session cache interface to the same shared SslSessionCache, so
 * lookups and stores pass through with their arguments unchanged.
 */
package org;

import com.android.org.conscrypt.SSLClientSessionCache;

import javax.net.ssl.SSLSession;

import app.netcache.SslSessionCache;

public class A24 implements SSLClientSessionCache {

    @Override
    public byte[] getSessionData(String host, int port) {
        return SslSessionCache.getSessionData(host, port);
    }

    @Override
    public void putSessionData(SSLSession session, byte[] der) {
        SslSessionCache.putSessionData(session, der);
    }
}
