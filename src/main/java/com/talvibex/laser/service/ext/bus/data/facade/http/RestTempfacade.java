/*
 * Posts ESB requests as form-encoded bodies through RequestUtils and parses the reply into the
 * request's typed response. execute builds the target URL from the host and the outside api code,
 * then posts the text params with an empty header map. It throws ApiException on any transport
 * error or blank body. Otherwise it fills the response, records error code, message and outcome in
 * a route-log record, and sends that record via sendLog. Spring Retry repeats the call on
 * ApiException.
 */
package com.talvibex.laser.service.ext.bus.data.facade.http;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.bus.app.common.LogRouterlogDomain;
import com.talvibex.laser.service.ext.bus.app.common.SupperFacade;
import com.talvibex.laser.service.ext.bus.app.common.SupperRequest;
import com.talvibex.laser.service.ext.bus.app.common.SupperResponse;
import com.talvibex.laser.service.ext.channel.yz.facade.http.RequestUtils;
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
 * RestTempFacade类
 */
@Service("restTempfacade")
public class RestTempfacade extends SupperFacade {
    private static String SYS_CODE = "busdataweibo.RestTempfacade";
    private static final SupperLogUtil logger = new SupperLogUtil(RestTempfacade.class);

    @Override
    @Retryable(value = ApiException.class ,maxAttempts = 3, backoff = @Backoff(delay = 2000,multiplier = 1.5))
    public <T extends SupperResponse> T execute(SupperRequest<T> supperRequest) {
        if(null == supperRequest)
            return null;
        logger.info(SYS_CODE+".execute.Request", supperRequest.getHost()+supperRequest.getOutsideApiUrl());
        logger.info(SYS_CODE+".execute.Request.OrderNo", supperRequest.getInsideOrderNo()+"==="+supperRequest.getOutsideOrderNo());
        logger.info(SYS_CODE+".execute.Request.PARAM", supperRequest.getTextParams());
        Long s = System.currentTimeMillis();
        // Stays empty; the request's own header map is not passed to the post.
        Map<String, String> apiHeader = new HashMap<String, String>();
        LogRouterlogDomain logRouterlogDomain=new LogRouterlogDomain();
        logRouterlogDomain.setAppapiCode(supperRequest.getOutsideApiUrl());
        logRouterlogDomain.setAppapiVersion("1.0");
        logRouterlogDomain.setRouteDire("51");
        logRouterlogDomain.setRouterlogName("");
        String msg=JsonUtil.buildNormalBinder().toJson(supperRequest.getTextParams());
        logRouterlogDomain.setRouterlogMessage(msg);
        logRouterlogDomain.setRouterlogMesid(supperRequest.getOutsideOrderNo());
        logRouterlogDomain.setRouterlogMespid(supperRequest.getInsideOrderNo());
        logRouterlogDomain.setTenantCode(supperRequest.getOrgTenantCode());
        // Starts empty, so a post that returns nothing is caught by the blank check.
        String json = "";
        try {
            String url = supperRequest.getHost();
            // A host already containing laserEr is treated as a template: host H/laserEr/{apiCode}
            // with api code goods.save becomes H/laserEr/goods.save. Any other host gets the fixed
            // path appended, so host H becomes
            // H/laserEr/http/post?method=goods.save&version=1.0&charset=utf-8.
            if (url.indexOf("laserEr") >= 0) {
                url = url.replace("{apiCode}",supperRequest.getOutsideApiUrl());
            } else {
                url = url + "/laserEr/http/post?method=" + supperRequest.getOutsideApiUrl() + "&version=1.0&charset=utf-8";
            }
            logger.info(SYS_CODE+".execute.url", url);
            json  = RequestUtils.postForEntity(url, MediaType.APPLICATION_FORM_URLENCODED,supperRequest.getTextParams(), apiHeader);
        } catch (Exception e) {
            // Every post failure, including a null host, is wrapped in ApiException before any
            // route log is sent. Such transport errors leave no log record but are retried.
            throw new ApiException(SYS_CODE+ ".execute.post", e);
        }
        Long s1 = System.currentTimeMillis();
        logger.info(SYS_CODE+".execute.耗时" + (s1-s));
        logger.info(SYS_CODE+".execute.Response", supperRequest.getOutsideApiUrl());
        logger.info(SYS_CODE+".execute.Response.PARAM", supperRequest.getTextParams());
        logger.info(SYS_CODE+".execute.Response.OrderNo", supperRequest.getInsideOrderNo()+"==="+supperRequest.getOutsideOrderNo());

        // Blank replies get log type 2 and a thrown ApiException.
        if (StringUtils.isBlank(json)) {
            logger.error(SYS_CODE+".execute.null", "返回信息为空");
            logRouterlogDomain.setRouterlogReturnstate("json");
            logRouterlogDomain.setRouterlogReturnstates("json is null");
            logRouterlogDomain.setRouterlogType("2");
            sendLog(logRouterlogDomain);
            throw new ApiException(SYS_CODE + ".execute.json", "返回信息为空");
        }
        logger.info(SYS_CODE+".execute.json", json);
        T localResponse =  null;
        try {
            // Reflection needs an accessible no-argument constructor on the response class.
            localResponse = supperRequest.getResponseClass().newInstance();
        } catch (Exception xe) {
            throw new ApiException(SYS_CODE+ ".execute.localResponse", xe);
        }
        localResponse.setMsg(json);
        localResponse.makeDomain(json);
        logRouterlogDomain.setRouterlogReturn(json);

        logRouterlogDomain.setRouterlogReturnstate(localResponse.getErrorCode());
        logRouterlogDomain.setRouterlogReturnstates(localResponse.getMsg());
        // Type 0 marks a reply the response class parsed as successful, and type 1 one it parsed
        // as a failure.
        logRouterlogDomain.setRouterlogType(localResponse.getSuccess()?"0":"1");
        sendLog(logRouterlogDomain);

        return localResponse;
    }

    @Override
    public String sign(Map<String, String> param) {
        return null;
    }


    public RestTempfacade(String host,String appkey,String secret ,String signtype)
    {
        super(host,appkey,secret,signtype);
    }

    public RestTempfacade(String host,String accessToken) {
        super(host, accessToken);
    }

    public RestTempfacade(String host) {
        super(host);
    }


    public RestTempfacade(Map<String, Object> map) {
        super(map);
    }
    public RestTempfacade() {
        super();
    }
}
