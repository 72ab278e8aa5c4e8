/*
 * Sends a request's text params as a JSON body to the host joined with the request's method path,
 * and builds the typed response from the reply. execute builds the URL, posts through
 * httpRequestReJson, creates the response object from the request's response class, then stores
 * the raw reply before the response parses it. Transport and instantiation failures both surface
 * as ApiException, while a null request returns null without any call.
 */
package com.talvibex.laser.bus.ext.data.wangdian.integration.facade.http;

import com.talvibex.laser.bus.ext.data.wangdian.common.facade.SupperFacade;
import com.talvibex.laser.bus.ext.data.wangdian.common.request.SupperRequest;
import com.talvibex.laser.bus.ext.data.wangdian.common.respone.SupperResponse;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.util.Map;

/**
 * Same flow as HttpFormfacade, but params are posted as JSON and may hold non-String values.
 */
public class Httpfacade extends SupperFacade {
	
	private static String SYS_CODE = "Httpfacade";

	private static final SupperLogUtil logger = new SupperLogUtil(Httpfacade.class);
	
	
    private String httpRequestReJson(String requestUrl, Map<String, Object> sendhttpParam) {
        String json = "";
        try {
            // Each call logs the URL and full params at error level before sending.
            logger.error(SYS_CODE, "httpRequestReJsonZs"+requestUrl + "sendhttpParam" + sendhttpParam.toString());          
            // Connect timeout is 10 seconds and read timeout is 60 seconds; any failure is logged
            // and rethrown as ApiException.
            json = WebUtils.doPostByJson(requestUrl, sendhttpParam, 10000, 60000);
            return json;
        } catch (Exception e) {
            // Logs the URL and params with the cause, then wraps it, so callers get the unchecked
            // ApiException rather than a checked exception.
            logger.error(SYS_CODE + ".webUtilRequestZs.e", requestUrl + "," + sendhttpParam.toString(), e);
            throw new ApiException(SYS_CODE + ".HttpRequestReJson.ex", e);
        }
    }
	
	@SuppressWarnings("unchecked")
	@Override
	public <T extends SupperResponse> T execute(SupperRequest<T> supperRequest) { 
		T localResponse= null;        
        String json=null;
        // A null request returns null rather than throwing, so callers must null-check the result.
        if (null==supperRequest){
        	return null;
        }
        // A blank method path leaves the host as the whole URL; otherwise the two are joined with
        // no separator added, so host h/api/ plus trade gives h/api/trade, while host h/api plus
        // trade gives h/apitrade.
        String url = getHost() + (StringUtils.isBlank(supperRequest.getTopHttpMethod())?"":supperRequest.getTopHttpMethod());	
        json=httpRequestReJson(url,supperRequest.getTextParams());
        
        try{
        	// Unchecked cast: the response class must match T and have a no-arg constructor.
        	localResponse = (T) supperRequest.getResponseClass().newInstance();
        }catch(Exception xe){
			throw new ApiException(xe);
        }
        // The raw reply is stored first, so it survives even if makeDomain fills in nothing.
        localResponse.setBody(json);
        localResponse.makeDomain(json);
    	
		return localResponse;
	}

	@Override
	public String sign(Map<String, String> param) {
		return null;
	}

	/**
	 * Passes host, key, secret and sign type to SupperFacade; this class's own code reads only the
	 * host, through getHost.
	 */
	public Httpfacade(String host, String appkey, String secret, String signtype) {
		super(host, appkey, secret, signtype);
	}

	public Httpfacade(String host) {
		super(host);
	}

}
