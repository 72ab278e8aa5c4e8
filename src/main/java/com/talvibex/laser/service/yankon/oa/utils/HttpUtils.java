/*
 * Sends a single HTTP request through HttpURLConnection, writing param as a UTF-8 body and reading
 * the response as UTF-8 lines joined into one string. Any exception, including the IOException
 * that getInputStream raises for an error status, prints the stack trace and yields null, so
 * callers must handle a null result.
 */
package com.talvibex.laser.service.yankon.oa.utils;

import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.apache.commons.io.IOUtils;

public class HttpUtils {

    public static String httpPost(String urlStr, String param) {
        try {
            URL url = new URL(urlStr);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // Output must be enabled before getOutputStream, or that call throws.
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            //此处getOutputStream会隐含的进行connect
            try (OutputStreamWriter out = new OutputStreamWriter(connection.getOutputStream(), "UTF-8");){
                out.write(param);
                out.flush();
                // The writer is closed before the response is read; try-with-resources closing it
                // again has no further effect.
                out.close();

                //上面两个步骤是将参数发送到连接通道，下面的是接收返回信息
                // 此处getInputStream会隐含的进行connect
                try (InputStream in = connection.getInputStream();){
                    StringBuilder responseString = new StringBuilder();
                    List<String> lines = IOUtils.readLines(in, "UTF-8");
                    for (String line : lines) {
                        // Line breaks are dropped, so a response of "a" and "b" on two lines comes
                        // back as "ab".
                        responseString.append(line);
                    }
                    return responseString.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String httpGet(String urlStr, String param) {
        try {
            // param goes into the query string and is also written as the request body below.
            URL url = new URL(urlStr + "?" + param);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoOutput(true);
            connection.setRequestMethod("GET");
            //此处getOutputStream会隐含的进行connect
            try (OutputStreamWriter out = new OutputStreamWriter(connection.getOutputStream(), "UTF-8");){
                out.write(param);
                out.flush();
                out.close();

                //上面两个步骤是将参数发送到连接通道，下面的是接收返回信息
                // 此处getInputStream会隐含的进行connect
                try (InputStream in = connection.getInputStream();){
                    StringBuilder responseString = new StringBuilder();
                    List<String> lines = IOUtils.readLines(in, "UTF-8");
                    for (String line : lines) {
                        // Unlike httpPost, each line keeps a trailing "\n", so the lines "a" and
                        // "b" give "a\nb\n".
                        responseString.append(line).append("\n");
                    }
                    return responseString.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
