/*
 * Adapts the Harmony JSSE client session cache interface to the shared SslSessionCache, passing
 * each host and port lookup and each session's encoded bytes straight through.
 */
package org;

import javax.net.ssl.SSLSession;

import org.apache.harmony.xnet.provider.jsse.SSLClientSessionCache;

import app.netcache.SslSessionCache;

public class A17 implements SSLClientSessionCache {

    @Override
    public byte[] getSessionData(String host, int port) {
        return SslSessionCache.getSessionData(host, port);
    }

    @Override
    public void putSessionData(SSLSession session, byte[] der) {
        SslSessionCache.putSessionData(session, der);
    }
}
