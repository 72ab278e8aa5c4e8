/*
 * Spring service that calls an HTTP endpoint with a JSON POST under basic authentication and maps
 * the reply into the request's response type. execute builds a router-log record, sends the
 * request through apimRequestReJson and times it. It throws ApiException on an empty reply, which
 * lets @Retryable try again, and otherwise instantiates the response class and fills it from the
 * JSON. A log record is sent through sendLog on both the empty and the parsed path.
 */
package com.talvibex.laser.service.ext.skshu.facade.http;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.skshu.common.LogRouterlogDomain;
import com.talvibex.laser.service.ext.skshu.common.SupperFacade;
import com.talvibex.laser.service.ext.skshu.common.SupperRequest;
import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.ext.channel.yz.util.OKHttpClientUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.codec.Base64;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.springframework.retry.annotation.Backoff;
import org.springframework.retry.annotation.Retryable;
import org.springframework.stereotype.Service;

@Service("esbfacade")
public class Esbfacade extends SupperFacade {

    private static String SYS_CODE = "SKS.Esbfacade";
    private final static SupperLogUtil logger = new SupperLogUtil(RestTempfacade.class);


    /**
     * 注：base64 请求apim 接口
     *
     * @param url
     * @param params
     * @param bodyParams
     * @param key
     * @param secret
     * @return
     */
    private static String apimRequestReJson(String url, Map<String, String> params, Map<String, Object> bodyParams, String key, String secret) {
        // A null or empty header map is replaced. A non-empty map is the caller's own, and the two
        // headers are added to it.
        if (MapUtil.isEmpty(params)) {
            params = new HashMap<String, String>();
        }
        params.put("Content-Type", "application/json");
        // The credential is Base64 of "key:secret"; for example, key "a" and secret "b" give
        // "Basic YTpi". getBytes uses the platform default charset.
        params.put("Authorization", "Basic " + Base64.encodeBase64String(( key + ":" + secret ).getBytes()));
        OkHttpClient client = OKHttpClientUtil.getOkHttpClirnt();
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        //传参数
        RequestBody body;
        // When a "list" entry exists, only that value becomes the body, such as a JSON array.
        // Otherwise the whole map is serialized.
        if (null != bodyParams.get("list")) {
            body = RequestBody.create(mediaType, JsonUtil.buildNonDefaultBinder().toJson(bodyParams.get("list")));

        } else {
            body = RequestBody.create(mediaType, JsonUtil.buildNonDefaultBinder().toJson(bodyParams));

        }
        Request.Builder requestBuilder = new Request.Builder().url(url).post(body);
        // Every map entry becomes a request header, including the Content-Type set above.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            requestBuilder.addHeader(entry.getKey(), entry.getValue());
        }
        Request request = requestBuilder.build();
        Response response = null;
        String StringTemp = null;
        // An IOException is printed and null is returned. execute treats that as a blank reply and
        // throws ApiException, which triggers a retry.
        try {
            response = client.newCall(request).execute();
            StringTemp = response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return StringTemp;
    }


    /**
     * 接口调用方法
     *
     * @param supperRequest
     * @param <T>
     * @return
     */
    //当抛出 ApiException 异常时有效。最大尝试次数为3次（1次调用+2次重试）。
    //每次重试间隔 2，3 秒
    @Retryable(value = {ApiException.class}, maxAttempts = 3, backoff = @Backoff(delay = 2000, multiplier = 1.5))
    @Override
    public <T extends SupperResponse> T execute(SupperRequest<T> supperRequest) {
        // A null request returns null without logging or retrying.
        if (null == supperRequest) {
            return null;
        }
        logger.info(SYS_CODE + ".execute.Request", supperRequest.getHost() + supperRequest.getOutsideApiUrl());
        logger.info(SYS_CODE + ".execute.Request.OrderNo", supperRequest.getInsideOrderNo() + "===" + supperRequest.getOutsideOrderNo());
        logger.info(SYS_CODE + ".execute.Request.PARAM", supperRequest.getTextParams());

        // The start time, used to log elapsed milliseconds after the call.
        Long s = System.currentTimeMillis();
        LogRouterlogDomain logRouterlogDomain = new LogRouterlogDomain();
        logRouterlogDomain.setAppapiCode(supperRequest.getOutsideApiUrl());
        logRouterlogDomain.setAppapiVersion("1.0");
        logRouterlogDomain.setRouteDire("51");
        logRouterlogDomain.setRouterlogName("");
        String msg = JsonUtil.buildNormalBinder().toJson(supperRequest.getTextParams());
        logRouterlogDomain.setRouterlogMessage(msg);
        logRouterlogDomain.setRouterlogMesid(supperRequest.getOutsideOrderNo());
        logRouterlogDomain.setRouterlogMespid(supperRequest.getInsideOrderNo());
        logRouterlogDomain.setTenantCode(supperRequest.getTenantCode());

        //post 请求
        String json = apimRequestReJson(supperRequest.getHost(), supperRequest.getHeaderMap(), supperRequest.getTextParams(), supperRequest.getClientid(), supperRequest.getClientsecret());
        Long s1 = System.currentTimeMillis();

        logger.info(SYS_CODE + ".execute.耗时" + (s1 - s));
        logger.info(SYS_CODE + ".execute.Response", supperRequest.getOutsideApiUrl());
        logger.info(SYS_CODE + ".execute.Response.PARAM", supperRequest.getTextParams());
        logger.info(SYS_CODE + ".execute.Response.OrderNo", supperRequest.getInsideOrderNo() + "===" + supperRequest.getOutsideOrderNo());

        // A blank reply is logged with type "2" and then thrown, so retries apply; after the third
        // attempt the exception reaches the caller.
        if (StringUtils.isBlank(json)) {
            logger.error(SYS_CODE + ".execute.null", "返回信息为空");
            logRouterlogDomain.setRouterlogReturnstate("json");
            logRouterlogDomain.setRouterlogReturnstates("json is null");
            logRouterlogDomain.setRouterlogType("2");
            sendLog(logRouterlogDomain);
            throw new ApiException(SYS_CODE + ".execute.json", "返回信息为空");
        }
        logger.info(SYS_CODE + ".execute.json", json);
        //返回提转换为泛型对象
        T localResponse;
        try {
            // The response class needs an accessible no-argument constructor. Any failure here is
            // wrapped in ApiException and is also retried.
            localResponse = (T) supperRequest.getResponseClass().newInstance();
        } catch (Exception xe) {
            throw new ApiException(SYS_CODE + ".execute.responese", xe);
        }
        localResponse.setMsg(json);
        localResponse.makeDomain(json);
        localResponse.setMsg(json);
        localResponse.makeDomain(json);

        logRouterlogDomain.setRouterlogReturn(json);
        logRouterlogDomain.setRouterlogReturnstate(localResponse.getErrorCode());
        logRouterlogDomain.setRouterlogReturnstates(localResponse.getMsg());
        // Type "0" marks a success and "1" a failure, based on the parsed response's success flag.
        logRouterlogDomain.setRouterlogType(localResponse.getSuccess() ? "0" : "1");
        sendLog(logRouterlogDomain);
        return localResponse;
    }

    @Override
    public String sign(Map<String, String> param) {
        return null;
    }

    /**
     * The constructors delegate directly to SupperFacade's matching constructors.
     */
    public Esbfacade(String host, String appkey, String secret, String signtype) {
        super(host, appkey, secret, signtype);
    }

    public Esbfacade(String host, String accessToken) {
        super(host, accessToken);
    }

    public Esbfacade(String host) {
        super(host);
    }

    public Esbfacade(Map<String, Object> map) {
        super(map);
    }

    public Esbfacade() {
    }
}
