/*
 * Sends form-encoded HTTP POST requests to the payment service, and can wrap business parameters
 * in AES encryption and decrypt the reply. post and postH5 serialize the caller's map to JSON and
 * encrypt it with a secret key from the shared settings cache. They then add authorization and
 * bearer-token headers and go through invokePost to sendRequest, while postFrom sends its map as
 * plain form fields with no headers. The key and authorization value come from getDdFalgSetting
 * and the token from GstPayService, so setGstPayService must be called before post or postH5 runs.
 */
package com.talvibex.laser.bus.ext.data.gst.util;

import com.talvibex.laser.bus.ext.data.gst.response.HtmlJsonBean;
import com.talvibex.laser.bus.ext.data.gst.service.GstPayService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.net.ssl.SSLContext;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * <pre>
 *  
 * 描述：支付http客户端工具类
 * </pre>
 */
public class PayHttpClientUtil {
    private static final Logger LOGGER = LoggerFactory.getLogger(PayHttpClientUtil.class);

    /**
     * Source of the bearer token used by post and postH5; getToken dereferences it, so if
     * setGstPayService has not been called first, both methods end in their catch block and return
     * null.
     */
    @Autowired
    private static GstPayService gstPayService;

    /**
     * Name of the cached map that holds all settings; getDdFalgSetting reads single fields out of
     * it.
     */
    public static final String DdFalgSettingKey = "DdFalgSetting-key";

    /**
     * Tenant code used whenever a blank one is passed; post and postH5 pass null, so they always
     * read the 00000000 entries.
     */
    public static final String TENANT_CODE = "00000000";

    public static void setGstPayService(GstPayService gstPayService) {
        PayHttpClientUtil.gstPayService = gstPayService;
    }

    /**
     * One pool shared by both clients built in the static block, which applies the limits from
     * httpConfig to it.
     */
    private static PoolingHttpClientConnectionManager httpClientConnectionManager = new PoolingHttpClientConnectionManager();

    private static CloseableHttpClient httpClient = null;

    private static CloseableHttpClient httpsClient = null;

    /**
     * Created by loadConf before the file is read, so it still holds the defaults when reading
     * fails.
     */
    private static HttpConfig httpConfig = null;

    private static SSLConnectionSocketFactory sslsf = null;

    private static final String HTTP_CONF_FILE_NAME = "fenxiao-httpconf.properties";

    private static final int MAX_TOTAL_CONNECTION = 800;

    private static final int MAX_PER_ROUTE = 150;

    private static String UTF_8 = "UTF-8";

    static {
        //初始化https
        initHttps();
        //加载配置文件
        loadConf();
        // initHttps runs first so sslsf exists before the HTTPS client is built, and loadConf must
        // run before this line because it creates httpConfig. With no config file the pool gets
        // 800 total connections and 150 per route.
        httpClientConnectionManager.setMaxTotal(httpConfig.getMaxTotalConnection());
        httpClientConnectionManager.setDefaultMaxPerRoute(httpConfig.getMaxPerRoute());

        //http
        httpClient = HttpClients.custom().setConnectionManager(httpClientConnectionManager).build();

        //https
        httpsClient = HttpClients.custom().
                setSSLSocketFactory(sslsf).
                        setConnectionManager(httpClientConnectionManager).
                build();

        LOGGER.info("HttpClient initialization");
    }

    private PayHttpClientUtil() {

    }

    //加载配置文件
    private static void loadConf() {
        if (httpConfig == null) {
            httpConfig = new HttpConfig();
        }
        Properties properties = new Properties();
        InputStream inputStream = null;
        try {
            inputStream = PayHttpClientUtil.class.getClassLoader().getResourceAsStream(HTTP_CONF_FILE_NAME);
            // A missing file is only logged, and the defaults stay in place.
            if (inputStream == null) {
                LOGGER.warn("httpConfig file={} does not exist", HTTP_CONF_FILE_NAME);
                return;
            }
            properties.load(inputStream);

            // Integer.parseInt throws NumberFormatException for an absent (null) or non-numeric
            // value. Both values are parsed before either setter runs, so a bad max_per_route
            // leaves both limits at their defaults.
            int maxTotalConnection = Integer.parseInt(properties.getProperty("max_total_connection"));
            int maxPerRoute = Integer.parseInt(properties.getProperty("max_per_route"));

            LOGGER.info("max_total_connection={}, max_per_route={}", maxTotalConnection, maxPerRoute);

            httpConfig.setMaxTotalConnection(maxTotalConnection);
            httpConfig.setMaxPerRoute(maxPerRoute);

        } catch (IOException e) {
            LOGGER.warn("read httpConfig from file={} failed", HTTP_CONF_FILE_NAME, e);
        } catch (NumberFormatException e) {
            LOGGER.warn("read httpConfig from file={} failed", HTTP_CONF_FILE_NAME, e);
        } catch (Exception e) {
            LOGGER.warn("read httpConfig from file={} failed", HTTP_CONF_FILE_NAME, e);
        } finally {
            // Runs on every path, including the early return, so the stream is always closed once
            // it has been opened.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LOGGER.warn("close httpConfig file={} failed", HTTP_CONF_FILE_NAME, e);
                }
            }
        }
    }

    //初始化https支持
    private static void initHttps() {
        SSLContext sslcontext = null;
        try {
            // Null key and trust managers make SSLContext use the JVM defaults, so server
            // certificates are checked against the default trust store. If setup fails, the error
            // is only logged and sslsf keeps its prior value.
            sslcontext = SSLContext.getInstance("SSL");
            // 使用默认的证书校验
            sslcontext.init(null, null, new SecureRandom());
            sslsf = new SSLConnectionSocketFactory(sslcontext);

        } catch (NoSuchAlgorithmException e) {
            LOGGER.error("初始化https支持失败", e);
        } catch (KeyManagementException e) {
            LOGGER.error("初始化https支持失败", e);
        }
    }

    /**
     * Holds the pool limits; the defaults come from the constants above, and loadConf overwrites
     * them only when both file values parse.
     */
    static class HttpConfig {

        private int maxTotalConnection = MAX_TOTAL_CONNECTION;

        private int maxPerRoute = MAX_PER_ROUTE;

        public int getMaxTotalConnection() {
            return maxTotalConnection;
        }

        public void setMaxTotalConnection(int maxTotalConnection) {
            this.maxTotalConnection = maxTotalConnection;
        }

        public int getMaxPerRoute() {
            return maxPerRoute;
        }

        public void setMaxPerRoute(int maxPerRoute) {
            this.maxPerRoute = maxPerRoute;
        }


    }

    /**
     * FORM_URLENCODED is the Content-type header value sent by post and postH5.
     */
    interface ContentType {
        //上传文本
        String FORM_URLENCODED = "application/x-www-form-urlencoded";

        //上传文本
        String JSON = "application/json; charset=utf-8";
    }

    interface AcceptType {
        String ACCEPT_JSON = "application/json";

        String ACCEPT_ANNY = "*/*";
    }

    /**
     * 发送post带form(业务参数)
     *
     * @param url
     * @return
     */
    public static String post(String url, Map<String, String> param) {
        // The caller's map is serialized and encrypted, then replaced by a one-entry map, so the
        // server receives only data=Base64 AES text as the form body.
        try {
            //参数加密  (AES加密 ， 秘钥SECRETKEY,  生成postData)
            String rawContent = JsonUtil.object2Json(param, false);
            // The same key later decrypts the reply, so a wrong or missing key affects both
            // directions.
            String secretkey = getSecretkey(null);
            String content = AesUtil.encryptToBase64(rawContent, secretkey);
            LOGGER.info("HttpClient 请求参数, url:{}, param:{}, content:{}", url, rawContent, content);
            //加密后的参数
            param = new HashMap<>();
            param.put("data", content);
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", getAuthorization(null));
            headers.put("Content-type", PayHttpClientUtil.ContentType.FORM_URLENCODED);
            String token = getToken();
            // The header value is the literal prefix "bearer " followed by the token from
            // GstPayService.
            headers.put("Blade-Auth", "bearer " + token);
            LOGGER.info("HttpClient 请求参数, url:{}, param:{},headers{}", url, JsonUtil.object2Json(param),
                    headers.keySet());
            // sendRequest returns null instead of throwing on transport errors or an empty body,
            // and that value goes straight into decryption.
            String responseStr = invokePost(url, headers, param);

            LOGGER.info("HttpClient 响应结果, url:{}, responseStr:{}", url, responseStr);

            //参数解密
            String json = AesUtil.decryptFormBase64ToString(responseStr, secretkey);

            LOGGER.info("HttpClient 响应结果, url:{},json:{}", url, json);

            return json;
        } catch (Exception e) {
            // Every failure, whether in key lookup, encryption, transport or decryption, is logged
            // here and turns into a null result.
            LOGGER.error("请求失败, url:{}, e:{} ", url, e);
        }
        return null;
    }

    /**
     * 同步发送post带form(业务参数)
     *
     * @param url
     * @param param
     * @return
     */
    public static String postH5(String url, Map<String, String> param) {
        // Builds the request exactly as post does; the difference is in how the decrypted reply is
        // reshaped below.
        try {
            //参数加密  (AES加密 ， 秘钥SECRETKEY,  生成postData)
            String rawContent = JsonUtil.object2Json(param, false);
            //重要：请勿将此参数泄漏或提供给他人;
            String secretkey = getSecretkey(null);
            String content = AesUtil.encryptToBase64(rawContent, secretkey);
            LOGGER.info("HttpClient.postH5  请求参数, url:{}, param:{}, content:{}", url, rawContent, content);
            //加密后的参数
            param = new HashMap<>();
            param.put("data", content);
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", getAuthorization(null));
            headers.put("Content-type", PayHttpClientUtil.ContentType.FORM_URLENCODED);
            String token = getToken();
            headers.put("Blade-Auth", "bearer " + token);
            LOGGER.info("HttpClient.postH5 请求参数, url:{}, param:{},headers{}", url, JsonUtil.object2Json(param),
                    headers.keySet());
            String responseStr = invokePost(url, headers, param);

            LOGGER.info("HttpClient.postH5 响应结果, url:{}, responseStr:{}", url, responseStr);

            //参数解密
            String msg = AesUtil.decryptFormBase64ToString(responseStr, secretkey);
            LOGGER.info("HttpClientpostH5. 响应结果, url:{},json:{}", url, msg);
            // Parses the decrypted text with the tool library's JsonUtil binder, not the
            // same-package JsonUtil used elsewhere in this method.
            HtmlJsonBean htmlJsonBean = (HtmlJsonBean) com.talvibex.laser.service.tool.util.JsonUtil.buildNormalBinder()
                    .getJsonToObject(msg, HtmlJsonBean.class);
            // A reply that is not successful is returned as the decrypted text, unchanged.
            if (!htmlJsonBean.getSuccess()) {
                return msg;
            }
            // The data part is round-tripped into a map so an extra key can be added. For example,
            // data {"orderNo":"A1"} becomes {"orderNo":"A1","jsonString":encrypted reply}.
            Map<String, Object> jsonMap = com.talvibex.laser.bus.ext.data.gst.util.JsonUtil.json2Map(com.talvibex.laser.bus.ext.data.gst.util.JsonUtil.object2Json(htmlJsonBean.getData()));
            // Stores the raw encrypted response, not the decrypted msg, alongside the decrypted
            // data.
            jsonMap.put("jsonString", responseStr);
            htmlJsonBean.setData(jsonMap);
            return JsonUtil.object2Json(htmlJsonBean);
        } catch (Exception e) {
            LOGGER.error("postH5请求失败, url:{}, e:{} ", url, e);
        }
        return null;
    }

    public static void main(String[] args) {
        String responseStr = "7Mm3VJLOfGl6czNB18ZGkpMZjg60qlsiay3janTemgzDLVJUeqxyhp/p9jvxDsXl3EWGNeQYwj3da9cjZSfOJfd+FMlburITezBAD7fG/uEg91Jn+t6Byu2x9n/7SI0gkk2UFBbUbuNgQnFe2BmecBMmbDJV9FIplqWLuHamWOrdy+jo7GdP2Ykr7sVCzau1FEdPeLbsuPn3xL5Pox4YhExY+MpYSkG0Vn6iv8oE2m+5IjPqO5AxCddwqd2N2o2TQ5yDXgjfXlCY9gBMckLXjIDr9rtzN5ZopBbUtOYif+QljGJgAy66ryvAljcpiYwi4AAy81ffAW5QO+OaMNqwvnTQW/xYV+o98Ld8sifRObFs59bpj6GdYQNVkQRl6UyPFeStdDSDMJOyqns/WIaec0/rU2HzdcnRBHUV+UADOs0pOyGFrTJON1foTg2LhcyNE9y0n65MT8XYJS8N15nAC3g25/sHjeCGFKESgp91IJrABpWtL09xo0R1OwNKsIEcJO5yPmhMuc1Jm2aAN92+6wbUF+/hIKjnnE23p5Qn2EDtiXfxLODf9LtqgU1VKXMgslTZcrv1FZ2l2y7sbKymlb5OwYCDs7+UoBzZG6XOkC8LEj49jPbjPFL99BO7KSy3FKV4yQu25wUE7iEibKUP7oFHdshoPJJ5r+JWDO0dwFa152NG5UotFF1WvG4z1rkvgW9oJ0jxoGfDlcisZFw5DKxJB0GaZt3hRFo/5wZqOHqEn6iAyjbP73s4W4lpvSIXeTwU7aDndjI/4teDSNESvpJkphrFBixLiEaxBXo6q2Y="; // 待解密的密文
        String json = AesUtil.decryptFormBase64ToString(responseStr, "YOUR_SECRET_KEY");
        System.out.println(json);
    }

    /**
     * 发送post带form(业务参数)
     *
     * @param url
     * @param param
     * @return
     */
    public static String postFrom(String url, Map<String, Object> param) {
        // Sends the map as plain form fields with no encryption and no headers, and returns the
        // body as received.
        try {

            LOGGER.info("HttpClient 请求参数, url:{}, body:{}", url, JsonUtil.object2Json(param));

            // Each value is converted with toString, so a null map or a null value throws
            // NullPointerException, which is caught here and yields null.
            String responseStr = invokePost(url, param);

            LOGGER.info("HttpClient 响应结果, url:{}, responseStr:{}", url, responseStr);

            return responseStr;
        } catch (Exception e) {
            LOGGER.error("请求失败, url:{}, e:{} ", url, e);
        }
        return null;
    }

    /**
     * 发送HTTP/HTTPS方式的POST请求，参数以form形式提交，参数和返回字符串都用UTF-8编码
     *
     * @param url        请求地址
     * @param headers    http头
     * @param params     请求参数
     * @return
     * @throws Exception
     */
    public static String invokePost(String url, Map<String, String> headers, Map<String, String> params) throws Exception {
        HttpPost httpPost = new HttpPost(url);

        //设置请求头
        if (headers != null && headers.size() > 0) {
            for (Map.Entry<String, String> param : headers.entrySet()) {
                // addHeader appends one header per map entry; map keys are unique, so no name is
                // sent twice.
                httpPost.addHeader(param.getKey(), param.getValue());
            }
        }

        //设置http请求参数

        if (params != null && params.size() > 0) {
            List<NameValuePair> pairs = new ArrayList<NameValuePair>();
            for (Map.Entry<String, String> param : params.entrySet()) {
                pairs.add(new BasicNameValuePair(param.getKey(), param.getValue()));
            }

            // Sets a body only when params has entries. Values are percent-encoded as UTF-8; for
            // example data=ab+/= is sent as data=ab%2B%2F%3D.
            httpPost.setEntity(new UrlEncodedFormEntity(pairs, UTF_8));
        }

        return sendRequest(url, httpPost);
    }

    /**
     * 发送HTTP/HTTPS方式的POST请求，参数以form形式提交，参数和返回字符串都用UTF-8编码
     *
     * @param url    请求地址
     * @param body   请求参数
     * @return
     * @throws Exception
     */
    public static String invokePost(String url, Map<String, Object> body) throws Exception {
        HttpPost httpPost = new HttpPost(url);

        List<NameValuePair> formparams = new ArrayList<>();

        for (String key : body.keySet()) {
            // Requires a non-null body map whose values are all non-null.
            formparams.add(new BasicNameValuePair(key, body.get(key).toString()));
        }

        httpPost.setEntity(new UrlEncodedFormEntity(formparams, "UTF-8"));

        return sendRequest(url, httpPost);
    }

    /**
     * 在项目中调用token接口
     *
     * @return
     */
    private static String getToken() {
        // Asks GstPayService for a fresh token on every call; nothing is cached here.
        String token=gstPayService.getToken();
        return token;
    }

    private static String getAuthorization(String tenantCode) {
        // With a null tenant this reads field 00000000-gst-Pay_Authorization.
        return getDdFalgSetting(tenantCode, "gst", "Pay_Authorization");
    }

    private static String getSecretkey(String tenantCode) {
        return getDdFalgSetting(tenantCode, "gst", "Pay_Secretkey");
    }

    private static String sendRequest(String url, HttpRequestBase httpPost) throws Exception {
        // Each call builds a default client with HttpClients.createDefault, and try-with-resources
        // closes it along with the response when the block exits.
        try (CloseableHttpClient httpClient = HttpClients.createDefault()) {
            try (CloseableHttpResponse response = httpClient.execute(httpPost)) {
                HttpEntity entity = response.getEntity();
                if (entity != null) {
                    // Reads the whole body as UTF-8; when the response has no entity, the method
                    // falls through and returns null.
                    return EntityUtils.toString(entity, "UTF-8");
                }
            }
        } catch (Exception e) {
            // Exceptions are logged and swallowed, so callers see null rather than an exception.
            LOGGER.error("sendRequest请求失败, url:{}, e:{} ", url, e);
        }
        return null;
    }

    /**
     * 功能描述:
     *  项目获取常用token信息
     * @param tenantCode
     * @param flagSettingType
     * @param flagSettingCode
     * @return
     * @exception
     */
    public static String getDdFalgSetting(String tenantCode, String flagSettingType, String flagSettingCode){
        // A blank type or code returns null without touching the cache.
        if (StringUtils.isBlank(flagSettingType)||StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        if (StringUtils.isBlank(tenantCode)) {
            tenantCode=TENANT_CODE;
        }
        // Builds the field as tenant-type-code; for example null, gst, Pay_Secretkey gives
        // 00000000-gst-Pay_Secretkey.
        final String field=tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        String json=SupDisUtil.getMap(DdFalgSettingKey,field);
        return json;
    }
}
