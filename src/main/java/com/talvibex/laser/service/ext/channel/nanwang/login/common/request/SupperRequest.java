/*
 * Base for requests passed to SupperFacade.execute, typed by the response class T they yield. It
 * keeps header and text parameter maps that are created empty on first use, plus a timestamp,
 * target app key, batch session and order, a mixed-parameter string and an HTTP method, each
 * behind a plain getter and setter. The remaining ExRequest accessors return null and their
 * setters drop the value unless a subclass overrides them.
 */
package com.talvibex.laser.service.ext.channel.nanwang.login.common.request;

import com.talvibex.laser.service.ext.channel.nanwang.login.common.respone.SupperResponse;

import java.util.HashMap;
import java.util.Map;

public abstract class SupperRequest<T extends SupperResponse> implements ExRequest<T> {

	 /** 
     * 针对SupperRequest请求对象的一些请求头参数设置，必须符合业务对接的约定
     */
    protected Map<String, String> headerMap;
	
    /** 
     * 针对SupperRequest请求对象的一些文本参数，必须符合业务对接的约定
     */
    protected Map<String, String> udfParams; 

    /** 
     * 时间戳
     */
    protected Long timestamp;
    
    /**
     * 该次api调用中的目标商户
     */
    protected String targetAppKey;
    
    protected String topMixParams;
    
    /**
     * 批量提交中的会话sessionkey
     */
    protected String session;
    
    /**
     * 批量提交的执行顺序
     */
    protected int order;
    
    protected String topHttpMethod;
    
    /**
     * 添加文本类型的请求参数。
     */
    public void putOtherTextParam(String key,String value) {
    	// Creating the map lazily lets callers add text parameters without setting up the map
    	// first; getUdfParams hands back this same instance.
    	if(udfParams == null) {
    		udfParams = new HashMap<String, String>();
    	}
    	udfParams.put(key, value);
    }
    
    
	@Override
	public Map<String, String> getHeaderMap() {
		// Never returns null: a null map, including one left by setHeaderMap(null), is replaced
		// with a new empty one, which putHeaderParam relies on.
		if(this.headerMap == null) {
			this.headerMap = new HashMap<String,String>();
		}
		return headerMap;
	}

	public Map<String, String> getUdfParams() {
		if(this.udfParams == null) {
			this.udfParams = new HashMap<String, String>();
		}
		return udfParams;
	}


	/**
	 * Stores the given map itself, so later putHeaderParam calls write into the caller's map.
	 */
	public void setHeaderMap(Map<String, String> headerMap) {
		this.headerMap = headerMap;
	}
	
	public void putHeaderParam(String key,String value){
		this.getHeaderMap().put(key, value);
	}

	@Override
	public Long getTimestamp() {
		return timestamp;
	}


	public void setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
	}


	@Override
	public String getTargetAppKey() {
		return targetAppKey;
	}


	public void setTargetAppKey(String targetAppKey) {
		this.targetAppKey = targetAppKey;
	}
	
	public String getTopMixParams() {
		return topMixParams;
	}


	public void setTopMixParams(String topMixParams) {
		this.topMixParams = topMixParams;
	}
	
	
	@Override
	public String getApiMethodName() {
		return null;
	}


	@Override
	public String getTopContentType() {
		return null;
	}


	/**
	 * Discards its argument, so getTopContentType still returns null afterwards; the same holds
	 * for the other empty setters below.
	 */
	@Override
	public void setTopContentType(String topContentType) {
		
	}


	@Override
	public String getTopResponseType() {
		return null;
	}


	@Override
	public void setTopResponseType(String topResponseType) {
		
	}


	@Override
	public String getTopApiVersion() {
		return null;
	}


	@Override
	public void setTopApiVersion(String topApiVersion) {
		
	}


	@Override
	public String getTopApiFormat() {
		return null;
	}


	@Override
	public void setTopApiFormat(String topApiFormat) {
		
	}
	
	@Override
	public String getTopApiCallType() {
		return null;
	}


	@Override
	public void setTopApiCallType(String topApiCallType) {
		
	}
	
	@Override
	public String getBatchApiSession() {
		return session;
	}

	@Override
	public void setBatchApiSession(String session) {
		this.session = session;
	}

	/**
	 * Backed by an int field, so it reads 0 until setBatchApiOrder is called.
	 */
	@Override
	public int getBatchApiOrder() {
		return order;
	}

	@Override
	public void setBatchApiOrder(int order) {
		this.order = order;
	}


	@Override
	public String getTopHttpMethod() {
		return topHttpMethod;
	}


	@Override
	public void setTopHttpMethod(String topHttpMethod) {
		this.topHttpMethod = topHttpMethod;
	}
	
	
	
}
