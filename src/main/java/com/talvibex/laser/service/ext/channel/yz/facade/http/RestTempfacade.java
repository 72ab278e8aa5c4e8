/*
 * Turns one outside call into a form POST and a parsed reply. execute builds the URL from the
 * request's host and outside API code, posts the request's text params through the shared
 * RequestUtils template, then creates the request's response class, hands it the reply text and
 * returns it. A LogRouterlogDomain is filled from the request before the post and goes to sendLog
 * once a reply is in: type "2" when the reply is blank, otherwise "0" or "1" by the response's
 * success flag. Each failure is raised as ApiException, the type the retry annotation watches.
 */
package com.talvibex.laser.service.ext.channel.yz.facade.http;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.asd.common.LogRouterlogDomain;
import com.talvibex.laser.service.ext.channel.asd.common.SupperFacade;
import com.talvibex.laser.service.ext.channel.yz.common.SupperRequest;
import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.springframework.http.MediaType;
import org.springframework.retry.annotation.Backoff;
import org.springframework.retry.annotation.Retryable;
import org.springframework.stereotype.Service;

/**
 * Spring bean "restTempfacade". Form-POSTs the request's text params to a laserEr endpoint through
 * RequestUtils.
 */
@Service("restTempfacade")
public class RestTempfacade extends SupperFacade {

    /**
     * Prefix for every log key and ApiException code raised here.
     */
    private static String SYS_CODE = "yzdata.RestTempfacade";

    private static final SupperLogUtil logger = new SupperLogUtil(RestTempfacade.class);

    /**
     * Up to 3 attempts on ApiException, with delays of 2000 ms and then 3000 ms. Any post failure
     * below becomes ApiException and is retried.
     */
    @Override
    @Retryable(value = ApiException.class, maxAttempts = 3, backoff = @Backoff(delay = 2000, multiplier = 1.5))
    public <T extends SupperResponse> T execute(SupperRequest<T> supperRequest) {
        // A null request ends with null before any log or post, so nothing is thrown and there is
        // nothing to retry.
        if (null == supperRequest ) {
            return null;
        }
        logger.info(SYS_CODE + ".execute.Request", supperRequest.getHost() +supperRequest.getOutsideApiUrl());
        logger.info(SYS_CODE + ".execute.Request.OrderNo", supperRequest.getInsideOrderNo() +"==="+ supperRequest.getOutsideOrderNo() );
        logger.info(SYS_CODE + ".execute.Request.PARAM", supperRequest.getTextParams());
        Long s = System.currentTimeMillis();
        String json;
        // Always empty, so no extra headers are sent.
        Map<String, String> apiHeader = new HashMap<String, String>();
        // The route log is filled before the post, with the request params serialized to JSON as
        // its message; a failed post is rethrown below without reaching sendLog, so only attempts
        // that get a reply leave an entry.
        LogRouterlogDomain logRouterlogDomain = new LogRouterlogDomain();
        logRouterlogDomain.setAppapiCode(supperRequest.getOutsideApiUrl());
        logRouterlogDomain.setAppapiVersion("1.0");
        logRouterlogDomain.setRouteDire("51");
        logRouterlogDomain.setRouterlogName("");
        String msg = JsonUtil.buildNormalBinder().toJson(supperRequest.getTextParams());
        logRouterlogDomain.setRouterlogMessage(msg);
        logRouterlogDomain.setRouterlogMesid(supperRequest.getOutsideOrderNo());
        logRouterlogDomain.setRouterlogMespid(supperRequest.getInsideOrderNo());
        logRouterlogDomain.setTenantCode(supperRequest.getOrgTenantCode());
        try {
            // A null host throws NullPointerException here, and that is wrapped as ApiException
            // below.
            String url =  supperRequest.getHost();
            // A host containing "laserEr" is a template whose "{apiCode}" is replaced by the
            // outside API code; any other host gets a fixed path appended. For host H and code
            // sendOcInvoice the second case gives
            // H/laserEr/http/post?method=sendOcInvoice&version=1.0&charset=utf-8.
            if(url.indexOf("laserEr")>=0){
                url =  url.replace("{apiCode}", supperRequest.getOutsideApiUrl());
            } else {
                url =  url + "/laserEr/http/post?method=" + supperRequest.getOutsideApiUrl() +"&version=1.0&charset=utf-8";
            }
            logger.info(SYS_CODE + ".execute.url", url);
            // RequestUtils already wraps a failed post as ApiException with the url, so the catch
            // below puts a second ApiException layer around it.
            json = RequestUtils.postForEntity(url, MediaType.APPLICATION_FORM_URLENCODED, supperRequest.getTextParams(), apiHeader);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".execute.post",  e);
        }
        Long s1 = System.currentTimeMillis();
        logger.info(SYS_CODE + ".execute.耗时" + (s1-s));
        logger.info(SYS_CODE + ".execute.Response", supperRequest.getOutsideApiUrl());
        logger.info(SYS_CODE + ".execute.Response.PARAM", supperRequest.getTextParams());
        logger.info(SYS_CODE + ".execute.Response.OrderNo", supperRequest.getInsideOrderNo() +"==="+ supperRequest.getOutsideOrderNo() );
        // A blank reply is logged as route type "2" and then thrown, which allows a retry.
        if(StringUtils.isBlank(json)){
            logger.error(SYS_CODE + ".execute.null", "返回信息为空");
            logRouterlogDomain.setRouterlogReturnstate("json");
            logRouterlogDomain.setRouterlogReturnstates("json is null");
            logRouterlogDomain.setRouterlogType("2");
            // sendLog runs before the throw, so every blank-reply attempt leaves its own log
            // entry.
            sendLog(logRouterlogDomain);
            throw new ApiException(SYS_CODE + ".execute.json", "返回信息为空");
        }

        logger.info(SYS_CODE + ".execute.json",  json);
        T localResponse;
        try {
            // The response class needs a no-arg constructor.
            localResponse = supperRequest.getResponseClass().newInstance();
        } catch (Exception xe) {
            // Because this is ApiException too, a response class that cannot be built makes the
            // retry post the same request again.
            throw new ApiException(SYS_CODE + ".execute.localResponse", xe);
        }

        localResponse.setMsg(json);
        // makeDomain runs after setMsg, so the logged msg reflects any change made by makeDomain.
        localResponse.makeDomain(json);
        logRouterlogDomain.setRouterlogReturn(json);
        // Return state is the response's error code, and the type is "0" on success, "1"
        // otherwise.
        logRouterlogDomain.setRouterlogReturnstate(localResponse.getErrorCode());
        logRouterlogDomain.setRouterlogReturnstates(localResponse.getMsg());
        logRouterlogDomain.setRouterlogType(localResponse.getSuccess() ? "0" : "1");
        sendLog(logRouterlogDomain);
        return localResponse;
    }


    @Override
    public String sign(Map<String, String> param) {
        // No signing: this returns null, and execute never calls it.
        return null;
    }



    public RestTempfacade(String host, String appkey, String secret, String signtype) {
        super(host, appkey, secret, signtype);
    }

    public RestTempfacade(String host, String accessToken) {
        super(host, accessToken);
    }

    public RestTempfacade(String host) {
        super(host);
    }
    public RestTempfacade(Map<String, Object> map) {
        super(map);
    }

    /**
     * Spring uses this one to build the bean; the other constructors pass their settings straight
     * to SupperFacade.
     */
    public RestTempfacade() {
    }

}
