/*
 * Sends one request as a form-encoded HTTP POST, turns the returned text into the caller's
 * response type, and records a routing-log entry for the call. execute checks the request and then
 * builds the target URL from the request's host. It posts the text parameters and times the call.
 * On a non-blank reply it creates the response class, fills it from the JSON, and passes the
 * outcome to sendLog. A failed post or a blank reply raises ApiException; only the blank-reply
 * case sends a log entry before throwing.
 */
package com.talvibex.laser.service.ext.bus.app.facade.http;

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
import org.springframework.stereotype.Service;

@Service("restTempfacade")
public class RestTempfacade extends SupperFacade {
	/**
	 * Prefix for every log key and ApiException code raised here, e.g. a blank host throws code
	 * "app.RestTempfacade.execute.host".
	 */
	private static String SYS_CODE ="app.RestTempfacade";
	private static final SupperLogUtil logger = new SupperLogUtil(RestTempfacade.class);

	@Override
	public <T extends SupperResponse> T execute(SupperRequest<T> supperRequest) {
		T localResponse;
		String json;
		if (null == supperRequest) {
			return null;
		}
		if (StringUtils.isBlank(supperRequest.getHost())) {
			throw new ApiException(SYS_CODE+".execute.host");
		}
		logger.info(SYS_CODE+".execute.Request", supperRequest.getHost()+supperRequest.getOutsideApiUrl());
		logger.info(SYS_CODE+".execute.Request.OrderNo", supperRequest.getInsideOrderNo()+"==="+supperRequest.getOutsideOrderNo());
		// Start time in milliseconds, used for the elapsed time logged once the post returns.
		Long s=System.currentTimeMillis();
		//发送
		Map<String, String> apiHeader = new HashMap<String, String>();
		//添加日志
		LogRouterlogDomain logRouterlogDomain = new LogRouterlogDomain();
		// The log entry is filled before sending so that both the blank-reply path and the
		// parsed-reply path can add their outcome and send the same object.
		logRouterlogDomain.setAppapiCode(supperRequest.getOutsideApiUrl());
		logRouterlogDomain.setAppapiVersion("1.0");
		logRouterlogDomain.setRouteDire("61");
		logRouterlogDomain.setRouterlogName("");
	    // The logged message is the JSON form of the same parameter map that is posted below.
	    String msg = JsonUtil.buildNormalBinder().toJson(supperRequest.getTextParams());
	    logRouterlogDomain.setRouterlogMessage(msg);
	    logRouterlogDomain.setRouterlogMesid(supperRequest.getOutsideOrderNo());
	    logRouterlogDomain.setRouterlogMespid(supperRequest.getInsideOrderNo());
	    logRouterlogDomain.setTenantCode(supperRequest.getOrgTenantCode());
	    String url = supperRequest.getHost();
		try {
			// A host containing "laserEr" is treated as a full URL template whose "{apiCode}" is
			// replaced by the outside API name. Any other host gets the path appended, e.g. host
			// "H" and API "a.b" give "H/laserEr/http/post?method=a.b&version=1.0&charset=utf-8".
			if(url.indexOf("laserEr")>=0) {
				url = url.replace("{apiCode}", supperRequest.getOutsideApiUrl());
			}else {
				url = url+"/laserEr/http/post?method="+supperRequest.getOutsideApiUrl()+"&version=1.0&charset=utf-8";
			}
			// The header map is empty, so only the form parameters carry the request data.
			json = RequestUtils.postForEntity(url,MediaType.APPLICATION_FORM_URLENCODED, supperRequest.getTextParams(), apiHeader);
		} catch (Exception e) {
			// Any post failure is wrapped and rethrown; no routing-log entry is sent on this path.
			throw new ApiException(SYS_CODE+".execute.post", e);
		}		
		Long s1=System.currentTimeMillis();
		logger.info(SYS_CODE+".execute.耗时"+(s1-s));
		logger.info(SYS_CODE+".execute.Response", supperRequest.getOutsideApiUrl());
		logger.info(SYS_CODE+".execute.Response.OrderNo", supperRequest.getInsideOrderNo()+"==="+supperRequest.getOutsideOrderNo());
		// A blank reply is logged with type "2" and sent to the routing log before the exception,
		// so it is still recorded.
		if (StringUtils.isBlank(json)) {
			logger.error(SYS_CODE+".execute.null", "返回信息为空");
			logRouterlogDomain.setRouterlogReturnstate("json");
			logRouterlogDomain.setRouterlogReturnstates("json is null");
			logRouterlogDomain.setRouterlogType("2");
			sendLog(logRouterlogDomain);
			throw new ApiException(SYS_CODE+".execute.json", "返回信息为空");
		}else {
			logger.info(SYS_CODE+".execute.json", json);
		}
		try {
			// The response class must have an accessible no-argument constructor; otherwise the
			// call fails here, and no routing-log entry is sent.
			localResponse = supperRequest.getResponseClass().newInstance();
		} catch (Exception xe) {
			throw new ApiException(SYS_CODE+".execute.localResponse", xe);
		}
		localResponse.setMsg(json);
		localResponse.makeDomain(json);
		logRouterlogDomain.setRouterlogReturn(json);
		// Error code and message are read after makeDomain, so the log reflects whatever
		// makeDomain left in the response. Type is "0" on success and "1" otherwise.
		logRouterlogDomain.setRouterlogReturnstate(localResponse.getErrorCode());
		logRouterlogDomain.setRouterlogReturnstates(localResponse.getMsg());
		logRouterlogDomain.setRouterlogType(localResponse.getSuccess()?"0":"1");
		sendLog(logRouterlogDomain);	
		return localResponse;
	}
	
	@Override
	public String sign(Map<String, String> paramsMap) {
		return null;
	}

	/**
	 * Every constructor only forwards to SupperFacade; execute still takes its host from each
	 * request.
	 */
	public RestTempfacade(String host, String appkey, String secret, String signtype) {
		super(host, appkey, secret, signtype);
	}

	public RestTempfacade(String host, String accessToken) {
		super(host, accessToken);
	}

	public RestTempfacade(String host) {
		super(host);
	}
	public RestTempfacade(Map<String, Object> initMap) {
		super(initMap);
	}
	public RestTempfacade() {
		super();
	}
}
