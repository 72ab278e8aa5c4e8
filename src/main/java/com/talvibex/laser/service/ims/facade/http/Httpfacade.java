/*
 * Posts a request's text parameters as JSON to the host URL and stores the raw reply in a new
 * instance of the response class. execute builds the URL from the host plus the request's HTTP
 * method path. httpRequestReJson posts through WebUtils and, on any exception, returns a failure
 * JSON with returncode -1. The reply text, real or synthetic, becomes the response's message and
 * is passed to makeDomain.
 */
package com.talvibex.laser.service.ims.facade.http;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ims.common.facade.SupperFacade;
import com.talvibex.laser.service.ims.common.request.SupperRequest;
import com.talvibex.laser.service.ims.common.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.util.HashMap;
import java.util.Map;

import org.springframework.retry.annotation.Backoff;
import org.springframework.retry.annotation.Retryable;

/*http协议发送接收*/
public class Httpfacade extends SupperFacade {

    private static String SYS_CODE = "Httpfacade";
    private final static SupperLogUtil logger = new SupperLogUtil(Httpfacade.class);

    private String httpRequestReJson(String requestUrl, Map<String, Object> sendhttpParam) {
        // A null parameter map fails here with NullPointerException, outside the try, so it is not
        // turned into failure JSON.
        logger.error(SYS_CODE + ".httpRequestReJson.param", requestUrl + "===" + sendhttpParam.toString() );
        String json = "";
        try {
            // Connect timeout is 10 seconds and read timeout is 60 seconds; on failure a synthetic
            // failure JSON is returned instead of an exception.
            json = WebUtils.doPostByJson(requestUrl, sendhttpParam,10000,60000);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".HttpListfacade.e", e);
            json=buildfFaileJson(e.toString(), sendhttpParam);
        }
        return json;
    }

    /**
     * Unlike the list variant, the reply is not parsed into the response class, so field values
     * depend on makeDomain; within this method ApiException, and so a retry, arises only when
     * instantiation fails.
     */
    @Override
    @Retryable(value = ApiException.class, maxAttempts = 3, backoff = @Backoff(delay = 2000, multiplier = 1.5))
    public <T extends SupperResponse> T execute(SupperRequest<T> supperRequest) {
        if (null == supperRequest) {
            return null;
        }
        String url =getHost()+(StringUtils.isBlank(supperRequest.getTopHttpMethod())?"":supperRequest.getTopHttpMethod());
        String json = httpRequestReJson(url, supperRequest.getTextParams());
        logger.error("json===:" + "===size is" + json.length());
        T localResponse;
        try {
            localResponse=supperRequest.getResponseClass().newInstance();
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
     * Has the same shape as the list variant's failure JSON but uses the key returncode, so
     * readers must check the key that matches the facade.
     */
    public  String buildfFaileJson(String e, Map<String, Object> sendParam) {
        Map map = new HashMap();
        map.put("returncode", "-1");
        map.put("msg", e);
        map.put("param", JsonUtil.buildNonNullBinder().toJson(sendParam));
        return JsonUtil.buildNormalBinder().toJson(map);

    }

}
