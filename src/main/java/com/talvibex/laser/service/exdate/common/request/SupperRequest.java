/*
 * Base request that collects headers, custom text parameters, a method name, a body object, a
 * timestamp and batch session and order values for a SupperFacade to send. Both maps are created
 * lazily on first access, so callers can put entries without creating them first. The content
 * type, response type, API version, format and call type accessors hold no state, while the HTTP
 * method is stored.
 */
package com.talvibex.laser.service.exdate.common.request;

import com.talvibex.laser.service.exdate.common.response.SupperResponse;

import java.util.HashMap;
import java.util.Map;

public abstract class SupperRequest<T extends SupperResponse> implements ExRequest<T>{
	
	/**
	 * Null until first needed; getHeaderMap and putHeaderParam create it on demand.
	 */
	protected Map<String, String> headerMap;
	protected Map<String, String> udfParams; // 自定义参数

	protected String targetAppKey;
	protected String session;
	/**
	 * A primitive, so it reads 0 until setBatchApiOrder is called.
	 */
	protected int order;
	protected String topHttpMethod;


	protected Long timestamp;
	protected String topMixParams;
	protected String apiMethodName;
	protected Object dataBody;

	public Object getDataBody() {
		return dataBody;
	}

	public void setDataBody(Object dataBody) {
		this.dataBody = dataBody;
	}

	public void setApiMethodName(String apiMethodName){
		this.apiMethodName = apiMethodName;
	}

	/**
	 * Creates the map on the first put, so the first call with ("a","1") leaves a one-entry map; a
	 * repeated key overwrites the old value.
	 */
	public void putOtherTextParam(String key,String value){
		if(this.udfParams == null) {
			this.udfParams = new HashMap<String,String>();
		}
		this.udfParams.put(key, value);
	}

	@Override
	public Map<String,String> getHeaderMap(){
		// Lazy creation means this never returns null, even after setHeaderMap(null).
		if(headerMap==null){
			headerMap = new HashMap<String,String>();
		}
		return this.headerMap;
	}

	public Map<String,String> getUdfParams(){
		if(udfParams == null){
			udfParams = new HashMap<String,String>();
		}
		return udfParams;
	}
	/**
	 * Stores the given map itself; passing null makes the next getHeaderMap call replace it with a
	 * new empty map.
	 */
	public void setHeaderMap(Map<String, String> map){
		this.headerMap = map;
	}

	/**
	 * Goes through the getter so the map exists before the put.
	 */
	public void putHeaderParam(String key,String value){
		this.getHeaderMap().put(key, value);
	}

	@Override
	public Long getTimestamp() {
		return this.timestamp;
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
	public String getBatchApiSession() {
		return this.session;
	}
	@Override
	public void setBatchApiSession(String session) {
		this.session=session;
	}
	
	@Override
	public int getBatchApiOrder() {
		return this.order;
	}
	@Override
	public void setBatchApiOrder(int order) {
		this.order=order;
	}
	@Override
	public String getApiMethodName() {
		return apiMethodName;
	}

	/**
	 * Always returns null, and the matching setter discards its argument; the next four getter and
	 * setter pairs work the same way.
	 */
	@Override
	public String getTopContentType() {
		return null;
	}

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

	/**
	 * Unlike the pairs above, this value is kept and returned.
	 */
	@Override
	public String getTopHttpMethod() {
		return this.topHttpMethod;
	}

	@Override
	public void setTopHttpMethod(String topHttpMethod) {
		this.topHttpMethod=topHttpMethod;
	}



}
