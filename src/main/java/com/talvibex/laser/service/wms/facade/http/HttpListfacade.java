/*
 * Posts a list of request records as a JSON array to a remote endpoint and wraps the reply in the
 * response type named by the request. execute builds the URL from the host and the request's
 * top-level method. httpRequestReJson extracts the 'requestList' parameter and sends it through
 * doPostByJson, and the reply is parsed into the response class when possible. Transport errors
 * don't throw: they come back as a failure JSON built by buildfFaileJson. So the retry policy on
 * execute replays only when creating or parsing the response object fails.
 */
package com.talvibex.laser.service.wms.facade.http;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.wms.common.facade.SupperFacade;
import com.talvibex.laser.service.wms.common.request.SupperRequest;
import com.talvibex.laser.service.wms.common.response.SupperResponse;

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

public class HttpListfacade extends SupperFacade {


    private static String SYS_CODE ="HttpListfacade";

    private static final SupperLogUtil logger = new SupperLogUtil(HttpListfacade.class);

    /**
     * The 'requestList' value is serialized with nulls dropped and parsed back as a list of maps,
     * which normalizes any list-like value before sending. An empty result logs the whole
     * parameter map and returns an empty string without any HTTP call.
     */
    private String httpRequestReJson(String requestUrl, Map<String,Object> sendhttpParam){
        Object requestList = sendhttpParam.get("requestList");
        List<Map<String,Object>> jsonToList = (List)JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNonNullBinder().toJson(requestList),Map.class);
        String json = "";
        if(ListUtil.isEmpty(jsonToList)){
            logger.error("===:sendhttpParam=="+JsonUtil.buildNormalBinder().toJson(sendhttpParam));
            return json;
        }else{
            try {
                json = doPostByJson(requestUrl,jsonToList);
            } catch (Exception e) {
                logger.error(SYS_CODE +".HttpListfacade.e",e);
                // On failure the reply is replaced by a failure JSON carrying the exception text
                // and the list that was sent, so the caller still receives a parseable string.
                json = buildfFaileJson(e.toString(),jsonToList);
            }
            return json;
        }
    }


    /**
     * When run through Spring Retry, attempts are spaced 2000 ms and then 3000 ms. No '?' or
     * signature is added to this URL.
     */
    @Override
    @Retryable(value = ApiException.class, maxAttempts = 3, backoff = @Backoff(delay = 2000, multiplier = 1.5))
    public <T extends SupperResponse> T execute(SupperRequest<T> supperRequest) {
        if (null == supperRequest) {
            return null;
        }
        String url = getHost()+(StringUtils.isBlank(supperRequest.getTopHttpMethod())?"":supperRequest.getTopHttpMethod());
        String json = httpRequestReJson(url, supperRequest.getTextParams());
        logger.error("json===:"+"===size is"+json.length());
        T localResponse;
        try {
            localResponse = supperRequest.getResponseClass().newInstance();
            // The instance just created is replaced by the JSON parsed into the response class,
            // unless the reply parses to nothing.
            T parsed = (T)JsonUtil.buildNormalBinder().getJsonToObject(json,supperRequest.getResponseClass());
            if (null != parsed) {
                localResponse = parsed;
            }
        } catch (Exception xe) {
            throw new ApiException(xe);
        }
        // Message and domain are set from the raw reply whether or not it parsed, so a failure
        // JSON or an empty string also reaches makeDomain.
        localResponse.setMsg(json);
        localResponse.makeDomain(json);
        return localResponse;
    }

    @Override
    public String sign(Map<String, String> param) {
        return null;
    }

    public HttpListfacade(String host, String appkey, String secret, String signtype) {
        super(host, appkey, secret, signtype);
    }

    public HttpListfacade(String host) {
        super(host);
    }

    /**
     * Builds a client with default settings on each call and posts the list as JSON using the
     * non-default binder. It returns the whole body text whatever the HTTP status, and I/O errors
     * propagate to the caller.
     */
    public static String doPostByJson(String url, List list) throws Exception{
        OkHttpClient client = new OkHttpClient().newBuilder()
                .build();
        MediaType mediaType = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(mediaType, JsonUtil.buildNonDefaultBinder().toJson(list));
        Request request = new Request.Builder()
                .url(url)
                .method("POST", body)
                .addHeader("Content-Type", "application/json")
                .build();
        Response response = client.newCall(request).execute();
        String StringTemp = response.body().string();
        return StringTemp;
    }
    /**
     * The failure map puts code '-1' under 'faileCode'. 'param' holds the list as an
     * already-serialized JSON string, so it appears escaped inside the outer JSON.
     */
    public String buildfFaileJson(String e,List<Map<String ,Object>> list){
        Map map = new HashMap();
        map.put("faileCode","-1");
        map.put("msg",e);
        map.put("param",JsonUtil.buildNonNullBinder().toJson(list));
        return JsonUtil.buildNormalBinder().toJson(map);
    }
}
