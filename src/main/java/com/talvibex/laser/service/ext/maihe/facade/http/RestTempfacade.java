/*
 * Sends a request object to a remote HTTP endpoint as a form post and turns the reply text into
 * that request's response type. execute builds the URL from the request's host and outside API
 * code, posts getTextParams(), creates getResponseClass() and lets it parse the reply. Along the
 * way it fills a LogRouterlogDomain, which goes to sendLog whenever an attempt reaches the reply
 * check. Failures become ApiException, which the retry annotation uses to repeat the whole call.
 */
package com.talvibex.laser.service.ext.maihe.facade.http;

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
 * @Description:接口合集门面模板类
 */
@Service("restTempfacade")
public class RestTempfacade extends SupperFacade {
    private static String SYS_CODE="maihe.RestTempfacade";

    private static final SupperLogUtil logger = new SupperLogUtil(RestTempfacade.class);
    /**
     * Makes 3 attempts in total on ApiException, waiting 2000 ms before the second and 3000 ms
     * (2000 × 1.5) before the third; Spring applies this only to calls made through its proxy.
     */
    @Override
    @Retryable(value = ApiException.class, maxAttempts = 3, backoff = @Backoff(delay = 2000, multiplier = 1.5))
    public <T extends SupperResponse> T execute(SupperRequest<T> supperRequest) {
		// A null request skips logging and retry and yields null.
		if (null == supperRequest)
            return null;
		logger.info(SYS_CODE+".execute.Request",supperRequest.getHost()+supperRequest.getOutsideApiUrl());
		logger.info(SYS_CODE+".execute.Request.OrderNo",supperRequest.getInsideOrderNo()+"==="+supperRequest.getOutsideOrderNo());
		logger.info(SYS_CODE+".execute.Request.PARAM",supperRequest.getTextParams());
		// Start time; the elapsed time logged after the post covers URL building and the HTTP call
		// only.
		Long s=System.currentTimeMillis();
		//设置Http Header
        Map<String,String> apiHeader=new HashMap<String,String>();
        //组织日志参数
        LogRouterlogDomain logRouterlogDomain= new LogRouterlogDomain();
        logRouterlogDomain.setAppapiCode(supperRequest.getOutsideApiUrl());
        logRouterlogDomain.setAppapiVersion("1.0");
        logRouterlogDomain.setRouteDire("51");
        logRouterlogDomain.setRouterlogName("");
        // The parameters serialized as JSON become the log message, and the outside and inside
        // order numbers serve as its ids.
        String msg = JsonUtil.buildNormalBinder().toJson(supperRequest.getTextParams());
        logRouterlogDomain.setRouterlogMessage(msg);
        logRouterlogDomain.setRouterlogMesid(supperRequest.getOutsideOrderNo());
        logRouterlogDomain.setRouterlogMespid(supperRequest.getInsideOrderNo());
        logRouterlogDomain.setTenantCode(supperRequest.getOrgTenantCode());
		String json;
		//请求接口
		try {
		    String url = supperRequest.getHost();
            if (url.indexOf("laserEr")>=0) {
                url = url.replace("{apiCode}",supperRequest.getOutsideApiUrl());
            } else {
                url = url+ "/laserEr/http/post?method="
                        + supperRequest.getOutsideApiUrl()
                        + "&version=1.0&charset=utf-8";
            }
            logger.info(SYS_CODE+".execute.url",url);
            // Posts the parameters form-encoded with an empty header map.
            json = RequestUtils.postForEntity(url,MediaType.APPLICATION_FORM_URLENCODED, supperRequest.getTextParams(),apiHeader);
		} catch (Exception e) {
			// Any failure here, including a null host, becomes ApiException, so the retry applies.
			throw new ApiException(SYS_CODE+".execute.post",e);
		}
		Long s1=System.currentTimeMillis();
		logger.info(SYS_CODE+".execute.耗时"+(s1-s));
		logger.info(SYS_CODE+".execute.Response",supperRequest.getOutsideApiUrl());
		logger.info(SYS_CODE+".execute.Response.PARAM",supperRequest.getTextParams());
		logger.info(SYS_CODE+".execute.Response.OrderNo",supperRequest.getInsideOrderNo()+"==="+supperRequest.getOutsideOrderNo());
		// A blank reply is logged with type 2 and then thrown as ApiException, which also triggers
		// a retry.
		if (StringUtils.isBlank(json)) {
			logger.error(SYS_CODE+".execute.null","返回信息为空");
	        logRouterlogDomain.setRouterlogReturnstate("json");
	        logRouterlogDomain.setRouterlogReturnstates("json is null");
	        logRouterlogDomain.setRouterlogType("2");
            sendLog(logRouterlogDomain);
			throw new ApiException(SYS_CODE+".execute.json","返回信息为空");
		}
		logger.info(SYS_CODE+".execute.json",json);
		//返回处理
		T localResponse;
		try {
			// The response class needs an accessible no-argument constructor; reflection failures
			// are wrapped as ApiException.
			localResponse = (T) supperRequest.getResponseClass().newInstance();
		} catch (Exception xe) {
			throw new ApiException(SYS_CODE+".execute.localResponse",xe);
		}
		// The raw reply is stored as msg first, then makeDomain fills the response from the same
		// text.
		localResponse.setMsg(json);
		localResponse.makeDomain(json);
        logRouterlogDomain.setRouterlogReturn(json);
        logRouterlogDomain.setRouterlogReturnstate(localResponse.getErrorCode());
        logRouterlogDomain.setRouterlogReturnstates(localResponse.getMsg());
        // Log type 0 marks a reply that getSuccess() accepts, and 1 one it rejects.
        logRouterlogDomain.setRouterlogType(localResponse.getSuccess() ? "0" : "1");
        sendLog(logRouterlogDomain);
		return localResponse;
	}
    /**
     * Returns no signature; execute never calls sign.
     */
    @Override
    public String sign(Map<String, String> param) {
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

	public RestTempfacade() {
		super();
	}

}
