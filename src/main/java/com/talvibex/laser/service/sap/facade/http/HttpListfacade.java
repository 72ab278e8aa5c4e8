/*
 * Posts a JSON array taken from a request's requestList param to an SAP endpoint and parses the
 * reply into the request's response class. execute builds the URL from the host plus the method
 * path. httpRequestReJson normalizes the list and calls the static doPostByJson, which sends it
 * with OkHttp. A send failure is folded into a failure JSON by buildfFaileJson instead of being
 * thrown. The resulting text, whether the real reply or the failure JSON, is parsed into the
 * response object and also stored on it as its message.
 */
package com.talvibex.laser.service.sap.facade.http;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.sap.common.facade.SupperFacade;
import com.talvibex.laser.service.sap.common.request.SupperRequest;
import com.talvibex.laser.service.sap.common.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.springframework.retry.annotation.Backoff;
import org.springframework.retry.annotation.Retryable;

/**
 * 以JSON列表作为请求体发送的Http接口客户端
 */
public class HttpListfacade extends SupperFacade {

    private static String SYS_CODE = "HttpListfacade";

    private static final SupperLogUtil logger = new SupperLogUtil(HttpListfacade.class);

    public HttpListfacade(String host, String appkey, String secret, String signtype) {
        super(host, appkey, secret, signtype);
    }

    public HttpListfacade(String host) {
        super(host);
    }

    private String httpRequestReJson(String requestUrl, Map<String, Object> sendhttpParam) {
        // Only the requestList entry is posted. Serializing it and reading it back yields a list
        // of plain maps, whatever element type the caller used.
        Object requestList = sendhttpParam.get("requestList");
        List<Map<String, Object>> jsonToList = (List) JsonUtil.buildNormalBinder().
                getJsonToList(JsonUtil.buildNonNullBinder().toJson(requestList), Map.class);
        String json = "";
        // A missing or empty list skips the HTTP call, logs the whole param map and returns an
        // empty string.
        if (ListUtil.isEmpty(jsonToList)) {
            logger.error("===:sendhttpParam==" + JsonUtil.buildNormalBinder().toJson(sendhttpParam));
            return json;
        }
        try {

            json = doPostByJson(requestUrl, jsonToList);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".HttpListfacade.e", e);
            json = buildfFaileJson(e.toString(), jsonToList);
        }

        return json;
    }

    @Override
    @Retryable(value = ApiException.class, maxAttempts = 3, backoff = @Backoff(delay = 2000, multiplier = 1.5))
    public <T extends SupperResponse> T execute(SupperRequest<T> supperRequest) {
        if (null == supperRequest) return null;
        String urlInfo = StringUtils.isBlank(supperRequest.getTopHttpMethod()) ? "" : supperRequest.getTopHttpMethod();
        String url = getHost() + urlInfo;
        String json = this.httpRequestReJson(url, supperRequest.getTextParams());
        logger.error("json===:===size is" + json.length());
        T localResponse;
        try {
            // The new instance is replaced by the JSON parsed into the response class, unless the
            // reply parses to nothing.
            localResponse = supperRequest.getResponseClass().newInstance();
            T parsed = (T) JsonUtil.buildNormalBinder().getJsonToObject(json, supperRequest.getResponseClass());
            if (null != parsed) {
                localResponse = parsed;
            }
        } catch (Exception xe) {
            // Only a failure to create or parse the response class surfaces as ApiException, which
            // is what the retry annotation acts on.
            throw new ApiException(xe);
        }

        localResponse.setMsg(json);
        localResponse.makeDomain(json);
        return localResponse;
    }


    @Override
    public String sign(Map<String, String> param) {
        return null;
    }

    /**
     * 接口会直接收list
     */
    public static String doPostByJson(String url, List list) throws Exception {
        OkHttpClient client = new OkHttpClient().newBuilder().build();
        MediaType mediaType = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(mediaType, JsonUtil.buildNonDefaultBinder().toJson(list));
        Request request = new Request.Builder().url(url).method("POST", body)
                .addHeader("Content-Type", "application/json").build();
        // The call runs synchronously; OkHttp throws only on transport errors, so the body text is
        // returned whatever the HTTP status.
        Response response = client.newCall(request).execute();
        String StringTemp = response.body().string();

        return StringTemp;
    }

    /**
     * 发送的时候报错，组装错误返回信息
     */
    public String buildfFaileJson(String e, List<Map<String, Object>> list) {
        // The failure shape holds faileCode "-1", the exception text as msg, and the sent list as
        // a JSON string under param. For example, a timeout yields a msg holding the exception's
        // class name and message.
        Map map = new HashMap();
        map.put("faileCode", "-1");
        map.put("msg", e);
        map.put("param", JsonUtil.buildNonNullBinder().toJson(list));
        return JsonUtil.buildNormalBinder().toJson(map);
    }


}
