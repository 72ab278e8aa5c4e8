/*
 * Base for outside-service requests: it keeps headers, extra text parameters, a timestamp, a batch
 * session and order, and connection settings loaded by init, while each subclass supplies its URL
 * through intOutsideApiUrl. The header and extra-parameter maps are made on first use, so callers
 * can add entries without setting them first. getOrder and getBatchApiOrder read the same order
 * field, and the same holds for their setters.
 */
package com.talvibex.laser.service.ext.bus.app.facade.request.bank;

import com.talvibex.laser.service.ext.bus.app.common.ExRequest;
import com.talvibex.laser.service.ext.bus.app.common.SupperResponse;
import com.talvibex.laser.service.tool.util.MapUtil;

import java.util.HashMap;
import java.util.Map;

public abstract class SupperRequest<T extends SupperResponse> implements ExRequest<T> {
	
	protected Map<String, String> headerMap;
	
	/**
	 * Both putOtherTextParam and getUdfParams create this map when it is null, so neither returns
	 * null nor writes into null.
	 */
	protected Map<String, String> udfParams; // 自定义参数
	
	protected Long timestamp;
	
	protected String targetAppKey;
	
	protected String topMixParams;
	
	protected String session;

	/**
	 * Shared by the plain and the batch order accessors; setting either one changes what both
	 * return.
	 */
	protected int order;
	
	protected String topHttpMethod;

	/**
	 * host, clientid, clientsecret, signtype and authorization are written only by init, from the
	 * map keys of the same names.
	 */
	private String host;

	private String clientid;

	private String clientsecret;

	private String signtype;

	private String accessToken;

	private String tenantCode;

	private String insideOrderNo; // 内部单号

	private String outsideOrderNo; // 第三方单号
	private String authorization;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}
	/**
	 * Set by a subclass in intOutsideApiUrl, by setOutsideApiUrl or by init; whichever runs last
	 * decides the value.
	 */
	protected String outsideApiUrl;

	public String getOutsideApiUrl() {
		return outsideApiUrl;
	}

	public void setOutsideApiUrl(String outsideApiUrl) {
		this.outsideApiUrl = outsideApiUrl;
	}

	protected abstract void intOutsideApiUrl();

	/**
	 * A repeated key replaces the earlier value, as with any HashMap put.
	 */
	public void putOtherTextParam(String key, String value) {
		if (udfParams == null) {
			udfParams = new HashMap<String, String>();
		}
		udfParams.put(key, value);
	}

	/**
	 * Never returns null: a missing map, including one cleared through setHeaderMap(null), is
	 * replaced by an empty one.
	 */
	@Override
	public Map<String, String> getHeaderMap() {
		if (headerMap == null) {
			headerMap = new HashMap<String, String>();
		}
		return headerMap;
	}

	public Map<String, String> getUdfParams() {
		if (udfParams == null) {
			udfParams = new HashMap<String, String>();
		}
		return udfParams;
	}

	public void setHeaderMap(Map<String, String> headerMap) {
		this.headerMap = headerMap;
	}

	/**
	 * Goes through getHeaderMap, so the first header added also creates the map.
	 */
	public void putHeaderParam(String key, String value) {
		getHeaderMap().put(key, value);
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
	public String getBatchApiSession() {
		return session;
	}

	@Override
	public void setBatchApiSession(String session) {
		this.session = session;
	}

	@Override
	public int getBatchApiOrder() {
		return this.order;
	}

	@Override
	public void setBatchApiOrder(int order) {
		this.order = order;
	}

	@Override
	public String getApiMethodName() {
		return null;
	}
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

	@Override
	public String getTopHttpMethod() {
		return this.topHttpMethod;
	}

	@Override
	public void setTopHttpMethod(String topHttpMethod) {
		this.topHttpMethod = topHttpMethod;

	}
	/**
	 * A map that MapUtil.isEmpty reports as empty leaves every field as it was. Otherwise each of
	 * the seven keys is read and assigned even when it is absent, so a map holding only host sets
	 * accessToken and outsideApiUrl back to null. A non-String value stops init with a
	 * ClassCastException, and the fields assigned before it stay written.
	 */
	public void init(Map<String, Object> map){
		if(MapUtil.isEmpty(map)) {
			return ;
		}
		this.host = (String)map.get("host");
		this.clientid = (String)map.get("clientid");
		this.clientsecret = (String)map.get("clientsecret");
		this.signtype = (String)map.get("signtype");
		this.accessToken = (String)map.get("accessToken");
		this.outsideApiUrl = (String)map.get("outsideApiUrl");
		this.authorization = (String)map.get("authorization");
	}

}
