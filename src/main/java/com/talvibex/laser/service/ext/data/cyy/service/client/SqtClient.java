/*
 * Sends requests to an open API on behalf of one merchant, using a token, merchant id and AES key
 * fixed at construction and a changeable host. The two common post methods first stamp the request
 * with the current time in seconds and the merchant id. They then serialize it to JSON and
 * AES-encrypt it into a form string of token, version and content. commonPostInvoke sends that
 * form string as the body. commonPostInvokeOk puts it into the URL and posts the plain request
 * JSON as the body. Each method returns the response text, or null on any exception.
 */
package com.talvibex.laser.service.ext.data.cyy.service.client;

import com.talvibex.laser.bus.ext.data.gst.util.EncryptUtil;
import com.talvibex.laser.service.ext.data.cyy.service.Util.HttpUtil;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.Util.JsonUtil;
import com.talvibex.laser.service.ext.data.cyy.service.request.BaseApiRequest;
import com.talvibex.laser.service.ext.data.cyy.service.request.thirdpay.ThirdPayMockRequest;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SqtClient {
    private static final Logger log = LoggerFactory.getLogger(SqtClient.class);

    // 使用默认版本
    private static final String VERSION = "1.0";
    /**
     * Content type used for the encrypted form body in commonPostInvoke.
     */
    private static final String FORM_URLENCODED = "application/x-www-form-urlencoded";
    private static final String ACCEPT_JSON = "application/json";

    /**
     * API服务入口地址
     */
    protected String host = "https://inf-openapi.apigw.test.meituan.com/api/sqt/openapi";

    /**
     * 三方系统交互token，由美团侧提供
     */
    protected String token;

    /**
     * 商家id，由美团侧提供
     */
    protected Long entId;

    /**
     * 三方系统交互AES秘钥，由美团侧提供
     */
    protected String aesKey;


    /**
     * The host keeps its default until setHost is called.
     */
    public SqtClient(String token, Long entId, String aesKey) {
        this.token = token;
        this.entId = entId;
        this.aesKey = aesKey;
    }

    public String getHost() {
        return host;
    }

    /**
     * thirdPayMockTest builds its URL from this value, so any change must happen before that call.
     */
    public void setHost(String host) {
        this.host = host;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAesKey() {
        return aesKey;
    }

    public void setAesKey(String aesKey) {
        this.aesKey = aesKey;
    }


    /**
     * 公用post方法调用
     * url  请求地址
     * request 请求对象
     */
    public String commonPostInvokeOk(String url, BaseApiRequest apiRequest) {
        //必传参数
        apiRequest.setTs(System.currentTimeMillis() / 1000);
        // Both fields are written into the caller's request object, overwriting whatever it held.
        apiRequest.setEntId(entId);
        // A new OkHttpClient is created on every call.
        OkHttpClient client = new OkHttpClient();
        String StringTemp = null;
        try {
            //对content部分进行加密
            String rawContent = JsonUtil.object2Json(apiRequest, false);
            System.out.println(rawContent);
            // Gives token=…&version=1.0&content=<AES ciphertext>; the content is not URL-encoded
            // at this point.
            String body = "token=" + getToken() + "&version=" + VERSION + "&content="+ EncryptUtil.aesEncrypt(rawContent, this.getAesKey());

            // 参数拼接到url上
            if (url.contains("?")) {
                // Joins with & when the URL already has a query, otherwise with ?.
                url += "&" + body;

            } else {
                url += "?" + body;
            }

            MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
            // The posted body is the request serialized again by a second JSON binder,
            // unencrypted; the encrypted form travels only in the URL.
            RequestBody rbody = RequestBody.create(mediaType, com.talvibex.laser.service.tool.util.JsonUtil.buildNonDefaultBinder().toJson(apiRequest));
            Request request = new Request.Builder()
                    .url(url)
                    .post(rbody)
                    .addHeader("Accept", ACCEPT_JSON)
                    .addHeader("Content-Type", ACCEPT_JSON)
                    .build();
            Response response = null;
            response = client.newCall(request).execute();
            // The response body is read once as a string; any exception before this leaves
            // StringTemp null.
            StringTemp = response.body().string();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return StringTemp;

    }

    /**
     * 公用post方法调用
     * url  请求地址
     * request 请求对象
     */
    public String commonPostInvoke(String url, BaseApiRequest request) {
        //必传参数
        request.setTs(System.currentTimeMillis() / 1000);
        // Same stamping as in commonPostInvokeOk; the request object is changed in place.
        request.setEntId(entId);
        try {
            //对content部分进行加密
            String rawContent = JsonUtil.object2Json(request, false);
            System.out.println(rawContent);
            String body = "token=" + getToken() + "&version=" + VERSION + "&content="
                    + EncryptUtil.aesEncrypt(rawContent, this.getAesKey());

            // The encrypted form string is sent as the body with the form content type, and JSON
            // is requested back.
            String responseStr = HttpUtil.invokePost(url, body, FORM_URLENCODED, ACCEPT_JSON);
            return responseStr;
        } catch (Exception e) {
            log.error("HTTP调用失败, url:{}", url, e);
            return null;
        }
    }

    /**
     * Posts the caller's body as JSON exactly as given, without token, encryption, timestamp or
     * merchant id.
     */
    public String jsonPostInvoke(String url, String body) {
        try {
            String responseStr = HttpUtil.invokePost(url, body, "application/json; charset=utf-8",
                    ACCEPT_JSON);
            return responseStr;
        } catch (Exception e) {
            log.error("HTTP调用失败, url:{}", url, e);
            return null;
        }
    }


    /**
     * 模拟美团预下单
     *
     * @param req
     * @return
     */
    public String thirdPayMockTest(ThirdPayMockRequest req) {
        // The method name is set before posting so it becomes part of the encrypted content.
        req.setMethod("trade.third.standard.mock");
        // The mock path is appended to the current host value.
        return commonPostInvoke(host + "/trade/standardThird/mock/test", req);

    }
}
