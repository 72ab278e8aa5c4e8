/*
 * Sends a signed request to a remote HTTP API and turns the reply into a response object of the
 * type the request names. execute builds the URL from the host and the request's top-level method.
 * It serializes the request's data body (or its text parameters) to JSON, signs the query string
 * together with that JSON, posts it, and hands the reply JSON to a fresh response instance. Any
 * failure becomes an ApiException, which the Spring Retry annotation on execute can replay for up
 * to three attempts in all.
 */
package com.talvibex.laser.service.wms.facade.http;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;
import com.talvibex.laser.service.wms.common.facade.SupperFacade;
import com.talvibex.laser.service.wms.common.request.SupperRequest;
import com.talvibex.laser.service.wms.common.response.SupperResponse;
import com.talvibex.laser.service.wms.utils.JbsUtils;
import com.talvibex.laser.service.wms.utils.RequestUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.springframework.retry.annotation.Backoff;
import org.springframework.retry.annotation.Retryable;

public class HttpFormfacade extends SupperFacade {


    private static String SYS_CODE ="HttpFormfacade";

    private static final SupperLogUtil logger = new SupperLogUtil(HttpFormfacade.class);

    /**
     * Copies the parameter map into a map of strings and posts it as a form. A value that isn't a
     * String throws ClassCastException during the copy, which is wrapped into ApiException like
     * any transport error.
     */
    private String httpRequestReJson(String requestUrl, Map<String,Object> sendhttpParam){
        String json = "";
        try {
            Map<String,String> sendParam = new HashMap<>();
            for(String key : sendhttpParam.keySet()){
                sendParam.put(key, (String) sendhttpParam.get(key));
            }
            // Connect timeout is 10 seconds and read timeout is 60 seconds; the final argument is
            // passed as null.
            json = WebUtils.doPost(requestUrl,sendParam, 10000, 60000 ,null );

            logger.error(SYS_CODE +"json.=====",json);

            return json;
        } catch (Exception e) {
        	logger.error(SYS_CODE+".webUtilRequest.e",requestUrl,e);
            throw new ApiException(SYS_CODE + ".HttpRequestReJson.ex",e);
        }
    }


    /**
     * When run through Spring Retry, attempts are spaced 2000 ms and then 3000 ms (2000 × 1.5).
     * The timestamp and sign are rebuilt inside the method, so each retry sends a freshly signed
     * request. A null request returns null without any call.
     */
    @Override
    @Retryable(value = ApiException.class, maxAttempts = 3, backoff = @Backoff(delay = 2000, multiplier = 1.5))
    public <T extends SupperResponse> T execute(SupperRequest<T> supperRequest) {
        if (null == supperRequest) {
            return null;
        }
        try {
        	// The trailing '?' is needed because paramsUrl is appended directly to this URL below.
        	// With a blank top HTTP method the URL is just the host plus '?'.
        	String url = getHost()+(StringUtils.isBlank(supperRequest.getTopHttpMethod())?"":supperRequest.getTopHttpMethod())+"?";
            String appKey = "YOUR_APP_KEY";
            String method = supperRequest.getApiMethodName();
            String customerId= "YOUR_CUSTOMER_ID";
            String timestamp = new Date().getTime()+"";
            String paramsUrl = "";
            String jsonDataStr="";
            // A non-empty data body takes precedence; otherwise the text parameters are
            // serialized. The JSON that is signed and the JSON that is posted are exactly this
            // string.
            if(!EmptyUtil.isEmpty(supperRequest.getDataBody())){
                jsonDataStr = JsonUtil.buildNormalBinder().toJson(supperRequest.getDataBody());
            }else{
                jsonDataStr = JsonUtil.buildNormalBinder().toJson(supperRequest.getTextParams());
            }
            // When the API method name is blank, the method key is left out entirely, so the
            // signed string differs between the two branches. The other keys keep the same order
            // in both.
            if(StringUtils.isNotBlank(method)){
                paramsUrl = "app_key="+appKey+"&method="+method+"&format=json&sign_method=md5&customerId="+customerId+"&timestamp="+timestamp;
            }else{
                paramsUrl = "app_key="+appKey+"&format=json&sign_method=md5&customerId="+customerId+"&timestamp="+timestamp;
            }
            // The sign covers the query string and the JSON body together, so neither may change
            // after this line without invalidating it.
            String sign =  JbsUtils.getSign(paramsUrl,jsonDataStr);
            String signStr = "&sign="+sign;

            // The reply arrives as a map and is serialized back to JSON for the response object.
            Map<String, Object> returnMap =RequestUtils.postForEntity(url+paramsUrl+signStr,jsonDataStr,null);
            String json =  JsonUtil.buildNormalBinder().toJson(returnMap);
            // An empty serialization is logged with the URL and body and yields null instead of a
            // response.
            if(StringUtils.isEmpty(json)){
                logger.error(SYS_CODE+".execute.json",url+"===="+jsonDataStr);
                return null;
            }

            logger.error(SYS_CODE+".Httpfacade.execute.json",url+"="+json+"="+jsonDataStr);

            // newInstance needs the response class to have an accessible no-argument constructor.
            // Otherwise the exception is caught below and rethrown as ApiException, which triggers
            // a retry.
            T localResponse = supperRequest.getResponseClass().newInstance();

            localResponse.setMsg(json);
            localResponse.makeDomain(json);

            return localResponse;
        } catch (Exception xe) {
            // Every failure in the block, including errors while building the response, is
            // rethrown as ApiException. The new exception carries the original exception's text
            // plus a fixed message, and ApiException is the type the retry policy matches.
            throw new ApiException(xe+"调用异常");
        }

    }

	/**
	 * Returns null; the signature for this facade is produced inside execute through
	 * JbsUtils.getSign.
	 */
	@Override
	public String sign(Map<String, String> param) {
		return null;
	}
	public HttpFormfacade(String host, String appkey, String secret, String signtype) {
		super(host, appkey, secret, signtype);
	}

	public HttpFormfacade(String host) {
		super(host);
	}

    /**
     * Per-instance order numbers exposed through getters and setters; execute does not read them.
     */
    private String insideOrderNo;

    private String outsideOrderNo;

    public HttpFormfacade() {
    }

    public String getInsideOrderNo() {
        return insideOrderNo;
    }

    public void setInsideOrderNo(String insideOrderNo) {
        this.insideOrderNo = insideOrderNo;
    }

    public String getOutsideOrderNo() {
        return outsideOrderNo;
    }

    public void setOutsideOrderNo(String outsideOrderNo) {
        this.outsideOrderNo = outsideOrderNo;
    }
}
