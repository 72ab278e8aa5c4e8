/*
 * Calls an HTTP endpoint with an Authorization header built from an RSA signature and wraps the
 * reply in the request's response class. execute routes on the text parameter method: GET sends a
 * request with no body, and anything else posts the text parameters as JSON. Both paths first load
 * the API path, app id, enterprise number, private key, body text and HTTP method into the header
 * map, which sign reads to build both the signed text and the header value. Each call builds its
 * own OkHttpClient rather than using the shared one, and a failed call yields a null body.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.apim;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.Util.NonceUtil;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.Util.RsaUtil;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.enums.LuckincoffeeEnums;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.facade.SupperFacade;
import com.talvibex.laser.service.ext.data.request.SupperRequest;
import com.talvibex.laser.service.ext.data.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Luckincoffeefacade extends SupperFacade {
    private static String SYS_CODE="Httpfacade";

    private final static SupperLogUtil logger = new SupperLogUtil(Luckincoffeefacade.class);

    public Luckincoffeefacade(String luckincoffeeUrl, String luckincoffeeApi, String luckincoffeeAppid, String luckincoffeeEntno, String luckincoffeePrivatekey) {
        super(luckincoffeeUrl, luckincoffeeApi, luckincoffeeAppid, luckincoffeeEntno,luckincoffeePrivatekey);
    }

    /**
     * bodyParams is serialized once, and that same string is both sent and signed, so the signed
     * body matches the body that is sent.
     */
    private String apimRequestReJson(String url, Map<String, String> params, Map<String, Object> bodyParams, String luckincoffeeApi,String luckincoffeeAppid,String luckincoffeeEntno,String luckincoffeePrivatekey) {
        if (null == params) {
            params = new HashMap<>();
        }
        String bodyJson = JsonUtil.buildNormalBinder().toJson(bodyParams);
        // The header map serves as the signing input and is modified in place, so the private key
        // entry stays in the caller's map after the call.
        params.put(LuckincoffeeEnums.luckincoffeeApi.getKey(),luckincoffeeApi);
        params.put(LuckincoffeeEnums.luckincoffeeAppid.getKey(),luckincoffeeAppid);
        params.put(LuckincoffeeEnums.luckincoffeeEntno.getKey(), luckincoffeeEntno);
        params.put(LuckincoffeeEnums.luckincoffeePrivatekey.getKey(), luckincoffeePrivatekey);
        params.put(LuckincoffeeEnums.bodyParams.getKey(), bodyJson);
        params.put("method", "POST");
        MediaType mediaType = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(mediaType, bodyJson);
        // A new client is built for each call, with 20 second timeouts and without the shared
        // client's retry interceptor or connection pool.
        OkHttpClient client = new OkHttpClient().newBuilder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post( body)
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", sign(params))
                .build();
        Response  response = null;
        String StringTemp=null;
        try {
            response = client.newCall(request).execute();
            // The reply body is returned whatever the status code; an IOException leaves it null.
            StringTemp = response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return StringTemp;

    }

    @Override
    public <T extends SupperResponse> T execute(SupperRequest<T> supperRequest) {
        if (null == supperRequest) {
            return null;
        }
        String json=null;
        Map<String, Object> textParams = supperRequest.getTextParams();
        // Only the exact string GET takes the path with no body; any other value or a missing key
        // posts JSON.
        if (textParams.containsKey("method")&&textParams.get("method").equals("GET")){
            json = apimRequestReJsonByGet(getLuckincoffeeUrl(), supperRequest.getHeaderMap(),
                    textParams, getLuckincoffeeApi(), getLuckincoffeeAppid(),getLuckincoffeeEntno(),getLuckincoffeePrivatekey());
        }else {
            json = apimRequestReJson(getLuckincoffeeUrl(), supperRequest.getHeaderMap(),
                    textParams, getLuckincoffeeApi(), getLuckincoffeeAppid(),getLuckincoffeeEntno(),getLuckincoffeePrivatekey());
        }
        T localResponse;
        try {
            // newInstance needs an accessible no-argument constructor. If it fails, ApiException
            // is thrown and the reply already received is dropped.
            localResponse = (T) supperRequest.getResponseClass().newInstance();
        } catch (Exception xe) {
            throw new ApiException(xe);
        }
        logger.error("==Http==POST==APIM", json);
        localResponse.setBody(json);
        localResponse.makeDomain(json);
        return localResponse;
    }
    /**
     * GET path. The text parameters are not sent; the request goes to url as given, and the
     * signature covers an empty body line.
     */
    private String apimRequestReJsonByGet(String url, Map<String, String> params, Map<String, Object> bodyParams, String luckincoffeeApi,String luckincoffeeAppid,String luckincoffeeEntno,String luckincoffeePrivatekey) {

        if (null == params) {
            params = new HashMap<>();
        }
        params.put(LuckincoffeeEnums.luckincoffeeApi.getKey(),luckincoffeeApi);
        params.put(LuckincoffeeEnums.luckincoffeeAppid.getKey(),luckincoffeeAppid);
        params.put(LuckincoffeeEnums.luckincoffeeEntno.getKey(), luckincoffeeEntno);
        params.put(LuckincoffeeEnums.luckincoffeePrivatekey.getKey(), luckincoffeePrivatekey);
        params.put(LuckincoffeeEnums.bodyParams.getKey(), "");
        params.put("method", "GET");
        Request request = new Request.Builder()
                .url(url)
                .get()
                .addHeader("Authorization", sign(params))
                .build();
        // A client with default OkHttp settings is built for each call, so none of the timeouts
        // above apply here.
        OkHttpClient client=new OkHttpClient().newBuilder() .build();
        Response  response = null;
        String StringTemp=null;
        try {
            response = client.newCall(request).execute();
            StringTemp = response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return StringTemp;
    }

    /**
     * Scheme name placed in front of the key-value pairs in the Authorization header.
     */
    private static final String AUTH_TYPE = "LUCKY2-SHA256-RSA2048";

    /**
     * 生成Authorization请求头签名
     * @param param
     * @return
     */
    @Override
    public String sign(Map<String, String> param) {
        // A new millisecond timestamp and nonce are taken for every header, so each signature is
        // tied to the values sent with it.
        long timestamp = System.currentTimeMillis();
        String nonceStr = NonceUtil.generateNonceStr();
        // 日志中不输出私钥
        Map<String, String> logParam = new HashMap<>(param);
        logParam.remove(LuckincoffeeEnums.luckincoffeePrivatekey.getKey());
        logger.error(SYS_CODE+".sign.param",JsonUtil.buildNormalBinder().toJson(logParam));
        // The signed text is five lines, each ending in \n: method, API path, timestamp, nonce and
        // body. For example, POST, /p, t, n and {} give POST\n/p\nt\nn\n{}\n; on the GET path the
        // body line is empty.
        String signStr =
                String.format("%s\n%s\n%s\n%s\n%s\n", param.get("method"), param.get(LuckincoffeeEnums.luckincoffeeApi.getKey()), timestamp,
                        nonceStr, param.get(LuckincoffeeEnums.bodyParams.getKey()));
        byte[] signBytes = signStr.getBytes(Charset.forName("UTF-8"));
        // The UTF-8 bytes of that text are signed with the private key through RsaUtil.
        String sign = RsaUtil.sign(signBytes, param.get(LuckincoffeeEnums.luckincoffeePrivatekey.getKey()));
        // The timestamp and nonce from the signed text are repeated here next to the signature,
        // together with the enterprise number and app id, giving LUCKY2-SHA256-RSA2048
        // ent_no=...,nonce_str=...,app_id=...,signature=...,timestamp=....
        String authVal =
                String.format("ent_no=%s,nonce_str=%s,app_id=%s,signature=%s,timestamp=%s", param.get(LuckincoffeeEnums.luckincoffeeEntno.getKey()), nonceStr,
                        param.get(LuckincoffeeEnums.luckincoffeeAppid.getKey()),
                        sign, timestamp);
        return String.format("%s %s", AUTH_TYPE, authVal);
    }
}
