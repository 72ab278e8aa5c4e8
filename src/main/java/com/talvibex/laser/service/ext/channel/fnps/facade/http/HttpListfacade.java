/*
 * Posts a list of request objects as a JSON array to the configured host and turns the reply into
 * the request's response type. execute builds the URL, httpRequestReJson extracts and normalizes
 * the "requestList" parameter, and doPostByJson sends it with OkHttp. Any exception during sending
 * is caught and replaced by a failure JSON from buildfFaileJson. Whichever text results, whether a
 * real body, a failure JSON or an empty string, is stored on a new response instance and passed to
 * its makeDomain.
 */
package com.talvibex.laser.service.ext.channel.fnps.facade.http;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.fnps.common.facade.SupperFacade;
import com.talvibex.laser.service.ext.channel.fnps.common.request.SupperRequest;
import com.talvibex.laser.service.ext.channel.fnps.common.response.SupperResponse;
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

    private static final SupperLogUtil logger = new SupperLogUtil(HttpListfacade.class);

    /**
     * Round-trips requestList through JSON so that beans and maps alike become List<Map>, with
     * null-valued fields dropped by the non-null binder. A missing or empty list logs the whole
     * parameter map and returns "", and no request is sent.
     */
    private String httpRequestReJson(String requestUrl, Map<String, Object> sendhttpParam) {
        Object requestList=sendhttpParam.get("requestList");
        List<Map<String, Object>> jsonToList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNonNullBinder().toJson(requestList),Map.class);
        String json = "";
        if (ListUtil.isEmpty(jsonToList)) {
            logger.error("===:sendhttpParam==" + JsonUtil.buildNormalBinder().toJson(sendhttpParam));
            return json;
        }
        try {
            json= doPostByJson(requestUrl, jsonToList);
        } catch (Exception e) {
            logger.error(SYS_CODE +".HttpListfacade.e", e);
            // Errors are returned, not thrown: the caller receives JSON with faileCode "-1", the
            // exception text and the list that was being sent.
            json =  buildfFaileJson(e.toString(), jsonToList);
        }
        return json;
    }

    @Override
    @Retryable(value = ApiException.class, maxAttempts = 3, backoff = @Backoff(delay = 2000L, multiplier = 1.5))
    public <T extends SupperResponse> T execute(SupperRequest<T> supperRequest) {
        // A null request yields null instead of an exception.
        if (null == supperRequest) {
            return null;
        }
        //拼接请求地址
        String url = this.getHost() + (StringUtils.isBlank(supperRequest.getTopHttpMethod()) ? "" : supperRequest.getTopHttpMethod());

        //发送http请求
        String json = httpRequestReJson(url, supperRequest.getTextParams());
        // Logs only the length, at error level. 0 means the request list was empty.
        logger.error("json===:===size is" + json.length());
        //对返回json进行实体转换
        T localResponse;
        try {
            // The response class needs an accessible no-argument constructor. Any failure here is
            // wrapped in ApiException.
            localResponse = supperRequest.getResponseClass().newInstance();
        } catch (Exception xe) {
            throw new ApiException(xe);
        }
        // The raw text is kept as msg before makeDomain parses it, so even a failure JSON or ""
        // reaches makeDomain.
        localResponse.setMsg(json);
        localResponse.makeDomain(json);
        return localResponse;
    }

    @Override
    public String sign(Map<String, String> param) {
        // No signing is done; any caller receives null.
        return null;
    }

    public HttpListfacade(String host, String appkey, String secret, String signtype) {
        super(host, appkey, secret, signtype);
    }

    public HttpListfacade(String host) {
        super(host);
    }

    /**
     * Builds a new OkHttpClient on each call and serializes the list with the non-default binder.
     * The HTTP status is not inspected, so whatever body comes back is returned as the result.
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
     * The request list is nested as a JSON string inside the outer JSON, so param appears as
     * "[{...}]" and has to be parsed a second time. HashMap does not fix the key order in the
     * output.
     */
    public String buildfFaileJson(String e, List<Map<String, Object>> list){
        Map map1 = new HashMap();
        map1.put("faileCode", "-1");
        map1.put("msg", e);
        map1.put("param", JsonUtil.buildNonNullBinder().toJson(list));
        return JsonUtil.buildNormalBinder().toJson(map1);
    }

}
