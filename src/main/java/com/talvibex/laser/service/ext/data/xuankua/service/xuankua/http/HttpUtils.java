/*
 * Posts a form-encoded body to a URL and records the HTTP status, status message and body text in
 * an HttpResult. Exceptions are caught inside, so a failure comes back as success false, with the
 * exception's message in msg.
 */
package com.talvibex.laser.service.ext.data.xuankua.service.xuankua.http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Posts the movie-ticket api's fields as a form (UTF-8; fields without a value left out) and
 * keeps the answer's status and body in an HttpResult (DataXuankuaServiceImpl.getRes).
 */
public class HttpUtils {

    /**
     * A null params map throws inside the try, so it comes back as a failed result rather than an
     * exception.
     */
    public static HttpResult postUrlAsString(String url, Map<String, String> params) {
        HttpResult result = new HttpResult();
        try {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                // An entry with a null value is skipped entirely; it is not sent as an empty
                // field.
                if (null == e.getValue()) {
                    continue;
                }
                // The separator is chosen by the builder's length, so {a=1, b=2} becomes a=1&b=2,
                // in the map's iteration order.
                form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(e.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            // Connect waits up to 10 s and each read up to 30 s; a timeout ends in the catch as a
            // failed result.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            // Status and msg are set before the body is read, so they survive a later read
            // failure.
            result.setStatus(conn.getResponseCode());
            result.setMsg(conn.getResponseMessage());
            // A status of 400 or above reads the error stream, which can be null; the next check
            // guards against that.
            InputStream in = result.getStatus() < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (null != in) {
                try (InputStream is = in) {
                    byte[] buf = new byte[4096];
                    for (int n; (n = is.read(buf)) > 0; ) {
                        body.write(buf, 0, n);
                    }
                }
            }
            result.setResponse(body.toString("UTF-8"));
            // Success needs exactly 200, so a 201 or 204 keeps its status and body but reports
            // false.
            result.setSuccess(200 == result.getStatus());
        } catch (Exception e) {
            result.setSuccess(false);
            result.setMsg(e.getMessage());
        }
        return result;
    }
}
