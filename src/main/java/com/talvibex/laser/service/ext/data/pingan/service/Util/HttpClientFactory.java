/*
 * Builds Apache HttpClient instances whose TLS connections use the default SSL context but are
 * limited to TLSv1, TLSv1.1 and TLSv1.2.
 */
package com.talvibex.laser.service.ext.data.pingan.service.Util;

import javax.net.ssl.SSLSocket;

import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.conn.ssl.SSLContexts;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

public class HttpClientFactory {
    private static SSLConnectionSocketFactory getSslConnectionSocketFactory() {
        return new SSLConnectionSocketFactory(SSLContexts.createDefault()) {
            @Override
            protected void prepareSocket(SSLSocket socket) {
                socket.getInetAddress().getHostName();
                // prepareSocket runs on each new SSL socket before its handshake, so every
                // connection from this factory is limited to these three protocol versions.
                socket.setEnabledProtocols(new String[] {"TLSv1", "TLSv1.1", "TLSv1.2"});
            }
        };
    }

    /**
     * Each call builds a new client. The caller owns it and should close it to release its
     * connections.
     */
    public static CloseableHttpClient getHttpClient() {
        SSLConnectionSocketFactory sslsf = getSslConnectionSocketFactory();
        CloseableHttpClient httpClient = HttpClients.custom().setSSLSocketFactory(sslsf).build();
        return httpClient;
    }
}
