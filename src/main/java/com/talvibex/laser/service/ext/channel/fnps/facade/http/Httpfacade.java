/*
 * Sends a SupperRequest to the configured host and wraps the reply in the request's response
 * class. execute appends the request's topHttpMethod value to the host to form the URL, posts the
 * text parameters as JSON through httpRequestReJson, creates the response object by reflection,
 * stores the raw text as msg and lets makeDomain parse it. Transport failures never reach the
 * caller as exceptions; they come back as the failure JSON from buildfFaileJson, which makeDomain
 * then has to read.
 */
package com.talvibex.laser.service.ext.channel.fnps.facade.http;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.fnps.common.facade.SupperFacade;
import com.talvibex.laser.service.ext.channel.fnps.common.request.SupperRequest;
import com.talvibex.laser.service.ext.channel.fnps.common.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.util.HashMap;
import java.util.Map;

import org.springframework.retry.annotation.Backoff;
import org.springframework.retry.annotation.Retryable;

/**
 * Facade that posts the whole parameter map as a JSON object through WebUtils.
 */
public class Httpfacade extends SupperFacade {

    private static String SYS_CODE = "Httpfacade";

    private static final SupperLogUtil logger = new SupperLogUtil(Httpfacade.class);

    private String httpRequestReJson(String requestUrl, Map<String, Object> sendhttpParam) {
        // This logs the full parameter map at error level on every call.
        logger.error(SYS_CODE +".httpRequestReJson.param", (requestUrl + "===" + sendhttpParam.toString()));
        String json = "";
        try {
            // Connect timeout is 10 seconds and read timeout is 60 seconds.
            json = WebUtils.doPostByJson(requestUrl, sendhttpParam, 10000 , 60000);
        } catch (Exception e) {
            logger.error(SYS_CODE +".HttpListfacade.e", e);
            // A failure becomes JSON with returncode -1 and the sent parameters, so the caller
            // always gets a string back and nothing is thrown.
            json =  buildfFaileJson(e.toString(), sendhttpParam);
        }
        return json;
    }

    /**
     * Spring Retry makes up to 3 attempts on ApiException, waiting 2 s and then 3 s (2000 ms times
     * 1.5), when the call goes through its proxy. In the shown body that exception comes only from
     * failing to create the response object, because HTTP errors are already turned into JSON.
     */
    @Override
    @Retryable(value = ApiException.class, maxAttempts = 3, backoff = @Backoff(delay = 2000L, multiplier = 1.5))
    public <T extends SupperResponse> T execute(SupperRequest<T> supperRequest) {
        if (null == supperRequest) {
            return null;
        }
        //拼接请求地址
        String url = this.getHost() + (StringUtils.isBlank(supperRequest.getTopHttpMethod()) ? "" : supperRequest.getTopHttpMethod());

        //发送http请求
        String json = httpRequestReJson(url, supperRequest.getTextParams());
        logger.error("json===:===size is" + json.length());
        //对返回json进行实体转换
        T localResponse;
        try {
            // The response class needs an accessible no-argument constructor; any failure here is
            // wrapped in ApiException.
            localResponse = supperRequest.getResponseClass().newInstance();
        } catch (Exception xe) {
            throw new ApiException(xe);
        }
        // msg keeps the raw text, failure JSON included, before makeDomain reads it.
        localResponse.setMsg(json);
        localResponse.makeDomain(json);
        return localResponse;
    }

    @Override
    public String sign(Map<String, String> param) {
        // This facade adds no signature and returns null.
        return null;
    }

    public Httpfacade(String host, String appkey, String secret, String signtype) {
        super(host, appkey, secret, signtype);
    }

    public Httpfacade(String host) {
        super(host);
    }

    /**
     * Builds returncode "-1", msg and param, where param is the map serialized on its own, so it
     * appears as a string value inside the outer JSON.
     */
    public String buildfFaileJson(String e, Map<String, Object> sendhttpParam){
        Map map1 = new HashMap();
        map1.put("returncode", "-1");
        map1.put("msg", e);
        map1.put("param", JsonUtil.buildNonNullBinder().toJson(sendhttpParam));
        return JsonUtil.buildNormalBinder().toJson(map1);
    }

}
