/*
 * Posts a request's whole text param map as a JSON object to an SAP endpoint and hands the reply
 * text to a new instance of the request's response class. httpRequestReJson does the send through
 * WebUtils. On any exception it returns a failure JSON from buildfFaileJson instead of throwing,
 * so execute has text to pass to setMsg and makeDomain.
 */
package com.talvibex.laser.service.sap.facade.http;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.sap.common.facade.SupperFacade;
import com.talvibex.laser.service.sap.common.request.SupperRequest;
import com.talvibex.laser.service.sap.common.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.util.HashMap;
import java.util.Map;

import org.springframework.retry.annotation.Backoff;
import org.springframework.retry.annotation.Retryable;

/**
 * Http接口客户端
 *
 */
public class Httpfacade extends SupperFacade {

    private static String SYS_CODE = "Httpfacade";

    private static final SupperLogUtil logger = new SupperLogUtil(Httpfacade.class);

    public Httpfacade(String host, String appkey, String secret, String signtype) {
        super(host, appkey, secret, signtype);
    }

    public Httpfacade(String host) {
        super(host);
    }

    private String httpRequestReJson(String requestUrl, Map<String, Object> sendhttpParam) {
        logger.error(SYS_CODE + ".httpRequestReJson.param", requestUrl + "===" + sendhttpParam.toString());
        String json = "";
        try {
            // Posts the whole param map as a JSON body. Connect timeout is 10 seconds and read
            // timeout is 60 seconds.
            json = WebUtils.doPostByJson(requestUrl, sendhttpParam, 10000, 60000);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".HttpListfacade.e", e);
            // Send errors are not rethrown, so the retry on ApiException does not repeat the HTTP
            // call; the caller sees the failure only in the returned JSON.
            json = buildfFaileJson(e.toString(), sendhttpParam);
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
            // The response object is not filled by a JSON binder here; its content comes only from
            // makeDomain reading the reply text.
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

    public String buildfFaileJson(String e, Map<String, Object> sendhttpParam) {
        Map map = new HashMap();
        // The failure JSON marks errors with returncode "-1", carries the exception text as msg,
        // and nests the sent params as a JSON string under param.
        map.put("returncode", "-1");
        map.put("msg", e);
        map.put("param", JsonUtil.buildNonNullBinder().toJson(sendhttpParam));
        return JsonUtil.buildNormalBinder().toJson(map);
    }


}
