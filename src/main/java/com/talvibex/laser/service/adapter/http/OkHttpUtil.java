/*
 * Static HTTP helpers built on OkHttp, each sending one synchronous request and returning the
 * response body as a string, or null when the URL is blank or the call fails. Every method derives
 * a per-call client from the shared baseClient, applying the caller's timeouts. GET adds the map
 * as a query string, POST sends it as a URL-encoded form, and httpPostJson sends it as a JSON
 * object.
 */
package com.talvibex.laser.service.adapter.http;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**

 * <p>Description: http 请求 <／p>
 *
 */
public class OkHttpUtil {

    protected static final SupperLogUtil logger = new SupperLogUtil(OkHttpUtil.class);

    /**
     * Bounded pool for the shared client's dispatcher. The 40 core threads take work first, and
     * further tasks wait in a queue of up to 5000. Extra threads, up to 100, start only once that
     * queue is full. Beyond that, CallerRunsPolicy runs the task on the submitting thread instead
     * of rejecting it. Idle extra threads end after 30 seconds.
     */
    public static ExecutorService executorService = new ThreadPoolExecutor(40,
            100, 30L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(5000),
            new ThreadPoolExecutor.CallerRunsPolicy());


    // 基地
    public static OkHttpClient baseClient =new OkHttpClient.Builder()
            .dispatcher(new Dispatcher(executorService))
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS).build();

    /**
     * 描述：get请求
     *
     * @param url
     * @param httpParam
     * @param ctype
     * @param charset
     * @param connectTimeout
     * @param readTimeout
     * @return
     */
    public static String httpGet(String url, Map<String, String> httpParam, String ctype, String charset, int connectTimeout, int readTimeout) {
        if (StringUtils.isBlank(url)) {
            return null;
        }
        // Builds the query string in the map's iteration order, joining pairs with "&", so {a=1,
        // b=2} yields url?a=1&b=2. Keys and values are appended as given.
        if (MapUtil.isNotEmpty(httpParam)) {
            String pstr = "";
            for (String key : httpParam.keySet()) {
                if (StringUtils.isNotBlank(pstr)) {
                    pstr += "&";
                }
                pstr += (key + "=" + httpParam.get(key));
            }
            url += "?" + pstr;
        }
        Request request = new Request.Builder()
                .url(url)
                .get()
                .addHeader("Content-Type", ctype)
                .build();
        try {


            // newBuilder shares the base client's connection pool and dispatcher. It overrides
            // only the connect and read timeouts, given in seconds, and keeps the inherited
            // 30-second write timeout.
            OkHttpClient client= baseClient.newBuilder()
                    .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                    .readTimeout(readTimeout, TimeUnit.SECONDS)
                    .build();
            // Runs on the calling thread. The body is read fully into a string whatever the status
            // code, so an error page is returned just like a success. An IOException, such as a
            // connect failure or timeout, yields null.
            Response response = client.newCall(request).execute();
            return response.body().string();
        } catch (IOException e) {
            return null;
        }
    }

    public static final MediaType FORM_CONTENT_TYPE =MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
    public static final MediaType JSON_CONTENT_TYPE =MediaType.parse("application/json;charset=UTF-8");

    /**
     * Percent-encodes one form key or value as UTF-8, turning spaces into "+". String.valueOf
     * turns a null value into the literal "null". The platform always supports UTF-8, so the
     * checked exception is only rethrown unchecked.
     */
    private static String encodeFormPart(String s) {
        try {
            return URLEncoder.encode(String.valueOf(s), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
    /**
     * 描述：post请求
     *
     * @param url
     * @param httpParam
     * @param ctype
     * @param charset
     * @param connectTimeout
     * @param readTimeout
     * @return
     */
    public static String httpPost(String url, Map<String, String> httpParam, String ctype, String charset, int connectTimeout, int readTimeout) {
        if (StringUtils.isBlank(url)) {
            return null;
        }

        if (StringUtils.isBlank(charset)) {
            charset = "UTF-8";
        }
        // Each pair is followed by "&", so {a="x y"} gives the body "a=x+y&". An empty map gives
        // an empty body.
        StringBuffer sb = new StringBuffer();
        if (MapUtil.isNotEmpty(httpParam)) {
            for (String key : httpParam.keySet()) {
                sb.append(encodeFormPart(key)).append("=").append(encodeFormPart(httpParam.get(key))).append("&");
            }
        }
        // The body always carries the form media type, while ctype sets only the separate
        // Content-Type header.
        RequestBody body = RequestBody.create(FORM_CONTENT_TYPE, sb.toString());
        logger.info("============>", url);
        Request request = new Request.Builder()
                .post(body)
                .addHeader("Content-Type", ctype)
                .url(url)
                .build();
        try {
            OkHttpClient client = baseClient.newBuilder()
                    .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                    .readTimeout(readTimeout, TimeUnit.SECONDS)
                    .build();
            Response response = client.newCall(request).execute();
            return response.body().string();
        } catch (Exception e) {
            // Unlike httpGet, this catches any Exception, runtime ones included, logs it with the
            // URL, and falls through to return null.
            logger.info("========ex====>", url, e);
        }
        return null;
    }

    public static String httpPostJson(String url, Map<String, String> httpParam) {
        // Defaults to the JSON content type header, UTF-8, and 60-second connect and read
        // timeouts.
        return httpPostJson(url, httpParam, JSON_CONTENT_TYPE.toString(), "UTF-8", 60, 60);
    }

    public static String httpPostJson(String url, Map<String, String> httpParam, String ctype, String charset, int connectTimeout, int readTimeout) {
        if (StringUtils.isBlank(url)) {
            return null;
        }

        if (StringUtils.isBlank(charset)) {
            charset = "UTF-8";
        }
        StringBuffer sb = new StringBuffer();

        // JsonUtil's normal binder serializes the whole map as one JSON object, for example
        // {"a":"1"}. The body's media type is fixed to JSON regardless of ctype.
        RequestBody body = RequestBody.create(JSON_CONTENT_TYPE, JsonUtil.buildNormalBinder().toJson(httpParam));
        Request request = new Request.Builder()
                .post(body)
                .addHeader("Content-Type", ctype)
                .url(url)
                .build();
        try {
            OkHttpClient client = baseClient.newBuilder()
                    .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                    .readTimeout(readTimeout, TimeUnit.SECONDS)
                    .build();
            Response response = client.newCall(request).execute();
            return response.body().string();
        } catch (Exception e) {
            // Any failure, runtime exceptions included, is logged with the URL and ends in a null
            // return.
            logger.error(".OkHttpUtil.httpPostJson."+url+"."+".e",e);
        }
        return null;
    }
  
}
