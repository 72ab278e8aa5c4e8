/*
 * Posts a request's text parameters as a JSON object to a remote endpoint and stores the raw reply
 * on a new instance of the response type the request names. execute builds the URL, and
 * httpRequestReJson sends the map and turns any transport error into a failure JSON. The response
 * object receives that text through setMsg and makeDomain. Because errors become JSON instead of
 * exceptions, the retry policy on execute applies only when the response class can't be
 * instantiated.
 */
package com.talvibex.laser.service.wms.facade.http;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;
import com.talvibex.laser.service.wms.common.facade.SupperFacade;
import com.talvibex.laser.service.wms.common.request.SupperRequest;
import com.talvibex.laser.service.wms.common.response.SupperResponse;

import java.util.HashMap;
import java.util.Map;

import org.springframework.retry.annotation.Backoff;
import org.springframework.retry.annotation.Retryable;

public class Httpfacade extends SupperFacade {


    private static String SYS_CODE ="Httpfacade";

    private static final SupperLogUtil logger = new SupperLogUtil(Httpfacade.class);

    /**
     * The URL and parameters are logged before sending. On any exception the returned string is
     * the failure JSON rather than a thrown error.
     */
    private String httpRequestReJson(String requestUrl, Map<String,Object> sendhttpParam){
        logger.error(SYS_CODE+".httpRequestReJson.param", requestUrl +"==="+ sendhttpParam.toString());
        String json = "";

        try {

            // Connect timeout is 10 seconds and read timeout is 60 seconds.
            json = WebUtils.doPostByJson(requestUrl,sendhttpParam, 10000, 60000 );
        } catch (Exception e) {
            logger.error(SYS_CODE +".HttpListfacade.e",e);
            json = buildfFaileJson(e.toString(),sendhttpParam);
        }
        return json;
    }


    /**
     * The reply is not parsed into the response class here; the fresh instance gets it only as
     * text through setMsg and makeDomain. When run through Spring Retry, attempts are 2000 ms and
     * then 3000 ms apart.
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
            // newInstance needs an accessible no-argument constructor. Its failure is the only
            // path to ApiException in this method.
            localResponse = supperRequest.getResponseClass().newInstance();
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

    public Httpfacade(String host, String appkey, String secret, String signtype) {
        super(host, appkey, secret, signtype);
    }

    public Httpfacade(String host) {
        super(host);
    }

    /**
     * Same shape as the list facade's failure map, except that the code key is 'returncode'.
     * 'param' holds the parameter map as an already-serialized JSON string.
     */
    public String buildfFaileJson(String e,Map<String ,Object> sendhttpParam){
        Map map = new HashMap();
        map.put("returncode","-1");
        map.put("msg",e);
        map.put("param",JsonUtil.buildNonNullBinder().toJson(sendhttpParam));
        return JsonUtil.buildNormalBinder().toJson(map);
    }
}
