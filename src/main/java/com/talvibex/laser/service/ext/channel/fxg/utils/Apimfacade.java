/*
 * Sends signed requests to an HTTP API gateway and turns the reply text into a typed response
 * object. execute reads the request's text parameters: a "method" of "GET" routes to a signed
 * query-string GET, and anything else goes to a POST whose JSON body is signed but sent only as
 * the entity. The POST path adds api_key, nonce_str and timestamp only when the header map is
 * empty, while the GET path always writes them into the text parameters; both append sign to the
 * URL and send the subscription key in a header. The request's own maps are changed along the way,
 * and a status other than 200 yields a null body.
 */
package com.talvibex.laser.service.ext.channel.fxg.utils;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.discom.facade.SupperFacade;
import com.talvibex.laser.service.ext.channel.discom.request.SupperRequest;
import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;

import org.apache.commons.codec.binary.Hex;
import org.apache.http.HttpEntity;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.util.EntityUtils;

public class Apimfacade extends SupperFacade {
    /**
     * Prefix for the log keys written by this class.
     */
    private static String SYS_CODE = "Httpfacade";
    private static final SupperLogUtil logger = new SupperLogUtil(Apimfacade.class);

    public Apimfacade(String host, String appkey, String secret) {
        super(host, appkey, secret);
    }
    /**
     * The fourth argument comes back through getSigntype() in execute and is sent as the
     * Ocp-Apim-Subscription-Key header; signing here always uses SHA-256. ApimFacadeUtil passes
     * its subKey here.
     */
    public Apimfacade(String host, String appkey, String secret, String signtype) {
        super(host, appkey, secret, signtype);
    }
    public Apimfacade(String host) {
        super(host);
    }

    // accessToken
    private String accessToken = "";

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * A blank token leaves the access_token header off POST requests, and GET requests never send
     * it.
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    // action
    private String action = "";

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
    /**
     * 网关POST方法实现,请求体body为JSON,并签名
     *
     * @param url
     * @param params
     * @param bodyParams
     * @return
     */
    @SuppressWarnings("deprecation")
    private String apimRequestReJson(String url, Map<String, String> params, Map<String, Object> bodyParams, String secret, String Key, String appKey) {
        logger.error(SYS_CODE + ".apimRequestReJson.param", "Key==" + Key + "url==" + url);
        // "method" is only the GET/POST switch read by execute, so it is dropped before the body
        // is serialized and signed; this removes it from the request's own text parameter map.
        if (bodyParams.containsKey("method")) {
            bodyParams.remove("method");
        }

        // Default signing fields are added only when the caller supplied no header parameters; a
        // non-empty map is signed as given, so any api_key, nonce_str or timestamp must then come
        // from the caller.
        if (MapUtil.isEmpty(params)) {
            params.put("api_key", Key);
            params.put("nonce_str", "111");
            params.put("timestamp", DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss"));
        }

        // body参数JSONObject转字符串,编码用UTF-8
        String requestBody = JsonUtil.buildNonDefaultBinder().toJson(bodyParams);
        // body和secret参与签名
        params.put("body", requestBody);
        // sign() reads and removes secret itself, so body and secret both go into the hash, while
        // only the remaining keys plus sign reach the URL.
        params.put("secret", secret);
        // 生成签名
        String sign = sign(params);
        // 从params中移除body和secret
        params.remove("secret");
        // body is removed so the JSON travels only in the request entity and not a second time in
        // the query string.
        params.remove("body");
        params.put("sign", sign);

        logger.error(SYS_CODE + ".apimRequestReJson.bodyParams", JsonUtil.buildNonNullBinder().toJson(bodyParams));

        // 组成GET的请求串
        url = url + "?";
        // Each parameter becomes key=URL-encoded value followed by &, in the map's own iteration
        // order, and the final & is cut off next; for api_key=K and sign=AB the URL ends
        // "?api_key=K&sign=AB".
        for (Map.Entry<String, String> entry : params.entrySet()) {
            url = url + entry.getKey() + "=" + URLEncoder.encode(entry.getValue()) + "&";
        }
        url = url.substring(0, url.length() - 1);
        logger.error(SYS_CODE + ".apim.url", "URL: " + url);
        // 配置
        HttpPost post = new HttpPost(url);
        post.addHeader("Ocp-Apim-Subscription-Key", appKey);
        post.addHeader("Content-Type", "application/json");
        if (StringUtils.isNotBlank(accessToken)) {
            post.addHeader("access_token", accessToken);
        }

        // A new client with a TLSv1.2 context is built for every call and closed by
        // try-with-resources.
        try (final CloseableHttpClient client = HttpClientBuilder.create().setSslcontext(getSSLContext()).build()) {
            // 含body，按UTF-8格式提交
            post.setEntity(new ByteArrayEntity(requestBody.getBytes(StandardCharsets.UTF_8)));
            // 发送
            CloseableHttpResponse response = client.execute(post);
            HttpEntity httpEntity = response.getEntity();
            StatusLine statusLine = response.getStatusLine();
            // 提取返回内容
            String body = EntityUtils.toString(httpEntity);
            response.close();
            logger.error(SYS_CODE, String.format("code: %s, body: %s", statusLine.getStatusCode(), body));
            // Only status 200 returns the body; any other status falls through to null, which
            // execute still hands to the response object. An IOException is rethrown as
            // ApiException.
            if (statusLine.getStatusCode() == 200) {
                return body;
            }
        } catch (IOException e) {
            throw new ApiException(e);
        }
        return null;
    }

    private String apimRequestReJsonV2(String url, Map<String, String> params, Map<String, Object> bodyParams, String secret, String Key, String appKey) {
        logger.error(SYS_CODE + ".apimRequestReJson.param", "Key==" + Key + "url==" + url);
        if (bodyParams.containsKey("method")) {
            bodyParams.remove("method");
        }

        if (MapUtil.isEmpty(params)) {
            params.put("method", action);
            params.put("api_key", Key);
            params.put("nonce_str", "222");
            params.put("timestamp", DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss"));
        }

        // body参数JSONObject转字符串,编码用UTF-8
        String requestBody = JsonUtil.buildNonDefaultBinder().toJson(bodyParams);
        // body和secret参与签名
        params.put("body", requestBody);
        params.put("secret", secret);
        // 生成签名
        String sign = sign(params);
        // 从params中移除body和secret
        params.remove("secret");
        params.remove("body");
        params.put("sign", sign);

        logger.error(SYS_CODE + ".apimRequestReJson.bodyParams", JsonUtil.buildNonNullBinder().toJson(bodyParams));

        // 组成GET的请求串
        url = url + "?";
        for (Map.Entry<String, String> entry : params.entrySet()) {
            url = url + entry.getKey() + "=" + URLEncoder.encode(entry.getValue()) + "&";
        }
        url = url.substring(0, url.length() - 1);
        logger.error(SYS_CODE + ".apim.url", "URL: " + url);
        // 配置
        HttpPost post = new HttpPost(url);
        post.addHeader("Ocp-Apim-Subscription-Key", appKey);
        post.addHeader("Content-Type", "application/json");
        if (StringUtils.isNotBlank(accessToken)) {
            post.addHeader("access_token", accessToken);
        }

        try (final CloseableHttpClient client = HttpClientBuilder.create().setSslcontext(getSSLContext()).build()) {
            // 含body，按UTF-8格式提交
            post.setEntity(new ByteArrayEntity(requestBody.getBytes(StandardCharsets.UTF_8)));
            // 发送
            CloseableHttpResponse response = client.execute(post);
            HttpEntity httpEntity = response.getEntity();
            StatusLine statusLine = response.getStatusLine();
            // 提取返回内容
            String body = EntityUtils.toString(httpEntity);
            response.close();
            logger.error(SYS_CODE, String.format("code: %s, body: %s", statusLine.getStatusCode(), body));
            return body;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Returns null for a null request. Host, secret, appkey and signtype come from the superclass:
     * appkey becomes the api_key value and signtype the subscription-key header.
     */
    public <T extends SupperResponse> T execute(SupperRequest<T> supperRequest) {
        if (null == supperRequest) {
            return null;
        }
        String json = null;
        // GET is chosen only when the text parameters hold "method" exactly equal to "GET"; any
        // other value, or no such key, goes to POST.
        if (supperRequest.getTextParams().containsKey("method") && supperRequest.getTextParams().get("method").equals("GET")) {
            json = apimRequestReJsonByGet(getHost(), supperRequest.getHeaderMap(), supperRequest.getTextParams(), getSecret(), getAppkey(), getSigntype());
        } else {
            json = apimRequestReJson(getHost(), supperRequest.getHeaderMap(), supperRequest.getTextParams(), getSecret(), getAppkey(), getSigntype());
        }
        T localResponse;
        try {
            // The response class needs an accessible no-argument constructor; any reflection
            // failure is rethrown as ApiException.
            localResponse = supperRequest.getResponseClass().newInstance();
        } catch (Exception xe) {
            throw new ApiException(xe);
        }
        System.out.println(json);
        // json may be null after a non-200 reply or, on the GET path, after an IOException; it is
        // passed to setBody and makeDomain as it is.
        localResponse.setBody(json);
        localResponse.makeDomain(json);
        return localResponse;
    }

    /**
     * TLSv1.2 的 SSLContext，使用默认的证书校验，失败时返回null
     *
     * @return
     */
    private static SSLContext getSSLContext() {
        // Null key and trust managers make init use the JVM defaults, so server certificates are
        // checked against the default trust store.
        try {
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            sslContext.init(null, null, new SecureRandom());
            return sslContext;
        } catch (KeyManagementException | NoSuchAlgorithmException e) {
            // Returns null when TLSv1.2 or its initialization is unavailable; callers pass that
            // value straight to the client builder.
            return null;
        }
    }

    /**
     * Unlike the POST path, this signs the request's text parameters themselves: api_key,
     * nonce_str, timestamp and secret are written into that map, and the same map is then sent as
     * the query string.
     */
    private String apimRequestReJsonByGet(String url, Map<String, String> params, Map<String, Object> bodyParams, String secret, String Key, String subKey) {
        if (bodyParams.containsKey("method")) {
            bodyParams.remove("method");
        }
        bodyParams.put("api_key", Key);
        bodyParams.put("nonce_str", "111");
        bodyParams.put("timestamp", DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss"));
        bodyParams.put("secret", secret);
        // sign() takes String values, so the map is cast first; secret is also removed from
        // bodyParams below, which keeps it out of the URL whether or not castMap returns a
        // separate map.
        Map<String, String> stringObjectMap = MapUtil.castMap(bodyParams);
        String sign = sign(stringObjectMap);
        // 从bodyParams中移除secret
        bodyParams.remove("secret");
        bodyParams.put("sign", sign);
        System.out.println(bodyParams + url);
        // 组成GET的请求串
        url = url + "?";
        for (Map.Entry<String, Object> entry : bodyParams.entrySet()) {
            // String.valueOf turns non-String values into text, and a null value becomes "null".
            url = url + entry.getKey() + "=" + URLEncoder.encode(String.valueOf(entry.getValue())) + "&";
        }
        url = url.substring(0, url.length() - 1);
        logger.error(SYS_CODE + ".apim.url", "URL: " + url);
        HttpGet get = new HttpGet(url);
        // The subscription key is the only authentication header on GET; no access_token is sent.
        get.addHeader("Ocp-Apim-Subscription-Key", subKey);
        get.addHeader("Content-Type", "application/json");
        try (final CloseableHttpClient client = HttpClientBuilder.create().setSslcontext(getSSLContext()).build()) {
            // 发送
            CloseableHttpResponse response = client.execute(get);
            HttpEntity httpEntity = response.getEntity();
            StatusLine statusLine = response.getStatusLine();
            // 提取返回内容
            String body = EntityUtils.toString(httpEntity);
            response.close();
            logger.error(SYS_CODE, String.format("code: %s, body: %s", statusLine.getStatusCode(), body));
            // A non-200 status and an IOException both end in null; the exception is only printed.
            if (statusLine.getStatusCode() == 200) {
                return body;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 网关统一签名规则
     *
     * @param param 参数Map,包括BodyJSONString
     * @return
     */
    public String sign(Map<String, String> param) {
        // Removing secret changes the caller's map, so the secret never appears among the signed
        // pairs and is used only as the wrapper around them.
        String secret = param.get("secret");
        param.remove("secret");
        List<String> paramList = new ArrayList<String>();
        for (Map.Entry<String, String> entry : param.entrySet()) {
            paramList.add(entry.getKey() + "=" + entry.getValue());
        }
        // Pairs are sorted as whole "key=value" strings in natural String order, which makes the
        // signature independent of the map's iteration order.
        Collections.sort(paramList);
        StringBuilder sb = new StringBuilder();
        sb.append(secret);
        for (String paramStr : paramList) {
            sb.append(paramStr);
            sb.append("&");
        }
        // The last & is replaced by the secret, giving secret + sorted pairs joined by & + secret;
        // for {b=2, a=1, secret=S} that is "Sa=1&b=2S", which is hashed with SHA-256 over its
        // UTF-8 bytes and returned as 64 uppercase hex characters.
        sb.replace(sb.length() - 1, sb.length(), secret);

        MessageDigest instance = null;
        byte[] bytes = null;
        try {
            instance = MessageDigest.getInstance("SHA-256");
            bytes = instance.digest(sb.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Hex.encodeHexString(bytes).toUpperCase();
    }


}
