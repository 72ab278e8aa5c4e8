/*
 * Posts a list of JSON objects to a host URL and parses the reply into a typed response. execute
 * appends the request's HTTP method path to the host and takes the "requestList" text parameter.
 * httpRequestReJson normalizes that parameter to a list of maps through a JSON round trip and
 * posts it with OkHttp. A transport failure is turned into a failure JSON carrying faileCode -1
 * instead of an exception. The reply text is parsed into the response class when possible, then
 * stored as the message and passed to makeDomain.
 */
package com.talvibex.laser.service.ims.facade.http;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ims.common.facade.SupperFacade;
import com.talvibex.laser.service.ims.common.request.SupperRequest;
import com.talvibex.laser.service.ims.common.response.SupperResponse;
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

public class HttpListfacade extends SupperFacade {

    private static String SYS_CODE = "HttpListfacade";
    private final static SupperLogUtil logger = new SupperLogUtil(HttpListfacade.class);

    /**
     * When the list comes out empty, no request is sent and an empty string is returned as the
     * reply.
     */
    private String httpRequestReJson(String requestUrl, Map<String, Object> sendhttpParam) {
        Object requestList = sendhttpParam.get("requestList");
        // Serializing and reparsing turns whatever object the parameter holds into a list of maps.
        List<Map<String, Object>> jsonToList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNonNullBinder().toJson(requestList), Map.class);
        String json = "";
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

    /**
     * Retries on ApiException for up to three attempts; transport errors do not raise it, since
     * they come back as failure JSON.
     */
    @Override
    @Retryable(value = ApiException.class, maxAttempts = 3, backoff = @Backoff(delay = 2000, multiplier = 1.5))
    public <T extends SupperResponse> T execute(SupperRequest<T> supperRequest) {
        if (null == supperRequest) {
            return null;
        }
        // A blank method path leaves the host URL unchanged; otherwise the path is appended
        // directly, with no separator added.
        String url = getHost() + (StringUtils.isBlank(supperRequest.getTopHttpMethod()) ? "" : supperRequest.getTopHttpMethod());

        String json = httpRequestReJson(url, supperRequest.getTextParams());
        logger.error("json===:" + "===size is" + json.length());
        T localResponse;
        try {
            localResponse = supperRequest.getResponseClass().newInstance();
            // The instance created above is replaced by the JSON parsed into the response class,
            // unless the reply parses to nothing.
            T parsed = (T) JsonUtil.buildNormalBinder().getJsonToObject(json, supperRequest.getResponseClass());
            if (null != parsed) {
                localResponse = parsed;
            }
        } catch (Exception xe) {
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

    public HttpListfacade(String host, String appkey, String secret, String signtype) {
        super(host, appkey, secret, signtype);
    }

    public HttpListfacade(String host) {
        super(host);
    }

    /**
     * Builds a fresh client on each call and returns the body text whatever the HTTP status, so
     * error statuses come back as ordinary reply text.
     */
    public static String doPostByJson(String url, List list) throws Exception {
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
     * Keeps the exception text and the list, serialized as a string under param, so the caller can
     * see what was not sent.
     */
    public String buildfFaileJson(String e, List<Map<String, Object>> list) {
        Map map = new HashMap();
        map.put("faileCode", "-1");
        map.put("msg", e);
        map.put("param", JsonUtil.buildNonNullBinder().toJson(list));
        return JsonUtil.buildNormalBinder().toJson(map);

    }

}
