/*
 * Offers two static calls that each open one HttpURLConnection, re-encode the url through
 * java.net.URI, read the whole answer as UTF-8 text and disconnect in finally. Neither throws: a
 * failure is logged with the url and becomes null, but a status of 400 or above still returns the
 * error body when there is one.
 */
package com.talvibex.laser.service.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Plain HTTP POST of 063_service's outside calls. The url's query is sent with the characters a
 * request line can't hold percent-encoded; the body (param, may be null) as UTF-8 JSON.
 */
public class HttpRequest {

    private static final Logger logger = LoggerFactory.getLogger(HttpRequest.class);

    /** POSTs param to url; the answer's text, or null when the call fails. */
    public static String sendPost(String url, String param) {
        HttpURLConnection conn = null;
        try {
            URL u = new URL(url);
            // The multi-argument URI constructor percent-encodes characters illegal in a query and
            // toASCIIString encodes non-ASCII ones as UTF-8, so "q=a b" is sent as "q=a%20b". A
            // '%' is itself quoted, so the url must arrive unencoded, and any fragment is dropped.
            String target = new URI(u.getProtocol(), u.getAuthority(), u.getPath(), u.getQuery(), null).toASCIIString();
            conn = (HttpURLConnection) new URL(target).openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            // Closing the stream ends the body; with a null param the POST goes out with an empty
            // body.
            try (OutputStream out = conn.getOutputStream()) {
                if (null != param) {
                    out.write(param.getBytes(StandardCharsets.UTF_8));
                }
            }
            // getResponseCode sends the request; an error status reads the error stream, which can
            // be null when the server sent no body.
            InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
            if (null == in) {
                return null;
            }
            try (InputStream is = in) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[4096];
                int n;
                while ((n = is.read(b)) > 0) {
                    buf.write(b, 0, n);
                }
                return new String(buf.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            logger.error("HttpRequest.sendPost " + url, e);
            return null;
        } finally {
            if (null != conn) {
                conn.disconnect();
            }
        }
    }

    /** GETs url with the query param (may be null); the answer's text, or null when the call fails. */
    public static String sendGet(String url, String param) {
        HttpURLConnection conn = null;
        try {
            URL u = new URL(null == param || param.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + param);
            String target = new URI(u.getProtocol(), u.getAuthority(), u.getPath(), u.getQuery(), null).toASCIIString();
            conn = (HttpURLConnection) new URL(target).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
            if (null == in) {
                return null;
            }
            try (InputStream is = in) {
                return new String(is.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            logger.error("HttpRequest.sendGet " + url, e);
            return null;
        } finally {
            if (null != conn) {
                conn.disconnect();
            }
        }
    }
}
