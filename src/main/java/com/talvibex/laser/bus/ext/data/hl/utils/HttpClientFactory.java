/*
 * Builds Apache HttpClient instances whose HTTPS connections use the JVM's default SSL context,
 * restricted to TLS 1.0, 1.1 and 1.2.
 */
package com.talvibex.laser.bus.ext.data.hl.utils;

import javax.net.ssl.SSLSocket;

import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.conn.ssl.SSLContexts;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

public class HttpClientFactory{

    private static SSLConnectionSocketFactory getSslConnectionSocketFactory() {
        // The anonymous subclass overrides prepareSocket, which runs on each new SSL socket before
        // its handshake, so the protocol list applies to every connection.
        return new SSLConnectionSocketFactory(SSLContexts.createDefault()) {
            @Override
            protected void prepareSocket(SSLSocket socket) {
                socket.getInetAddress().getHostName();
                socket.setEnabledProtocols(new String[]{"TLSv1", "TLSv1.1", "TLSv1.2"});
            }
        };
    }

    public static CloseableHttpClient getHttpClient() {

        SSLConnectionSocketFactory sslsf = getSslConnectionSocketFactory();
        // Each call builds a new client, which the caller owns and should close.
        CloseableHttpClient httpClient = HttpClients.custom()
                .setSSLSocketFactory(sslsf)
                .build();

        return httpClient;
    }
}
