/*
 * Base type for requests of one response type T: it carries the same connection settings as the
 * facade, plus tenant codes, order numbers, HTTP headers and extra text parameters. The header and
 * parameter maps are created on first use, so callers can add entries without creating them. init
 * fills the connection settings and the target tenant from a property map. Subclasses must supply
 * intOutsideApiUrl.
 */
package com.talvibex.laser.service.ext.bus.data.hegii.common;

import com.talvibex.laser.service.ext.channel.discom.request.ExRequest;
import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.tool.util.MapUtil;

import java.util.HashMap;
import java.util.Map;

public abstract  class SupperRequest<T extends SupperResponse> implements ExRequest<T>{

	protected Map<String, String> headerMap;

	protected Map<String, String> udfParams; // add user-defined text parameters

	protected Long timestamp;

	protected String targetAppKey;

	protected String topMixParams;

	/**
	 * Read and written only through getBatchApiSession and setBatchApiSession.
	 */
	protected String session;

	/**
	 * Shared by setOrder and setBatchApiOrder, so either setter changes the value both getters
	 * return.
	 */
	protected int order;

	protected String topHttpMethod;
	protected String outsideApiUrl;
	
	private String host;

	private String clientid;
	private String clientsecret;
	
	private String signtype;
	private String accessToken;
	
	/**
	 * init fills this from the "tenantCode" key. orgTenantCode is set only through its setter.
	 */
	private String toTenantCode;
	
	private String orgTenantCode;
	
	private String insideOrderNo;
	private String outsideOrderNo;
	
	private String authorization;
	
	
	public String getToTenantCode() {
		return toTenantCode;
	}

	public void setToTenantCode(String toTenantCode) {
		this.toTenantCode = toTenantCode;
	}

	public String getOrgTenantCode() {
		return orgTenantCode;
	}

	public void setOrgTenantCode(String orgTenantCode) {
		this.orgTenantCode = orgTenantCode;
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

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getClientid() {
		return clientid;
	}

	public void setClientid(String clientid) {
		this.clientid = clientid;
	}

	public String getClientsecret() {
		return clientsecret;
	}

	public void setClientsecret(String clientsecret) {
		this.clientsecret = clientsecret;
	}

	public String getSigntype() {
		return signtype;
	}

	public void setSigntype(String signtype) {
		this.signtype = signtype;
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

	

	public String getAuthorization() {
		return authorization;
	}

	public void setAuthorization(String authorization) {
		this.authorization = authorization;
	}

	public String getOutsideApiUrl() {
		return outsideApiUrl;
	}

	public void setOutsideApiUrl(String outsideApiUrl) {
		this.outsideApiUrl = outsideApiUrl;
	}


	protected abstract void intOutsideApiUrl();

	/**
	 * Creates the parameter map on first use. A repeated key replaces the earlier value.
	 */
	public void putOtherTextParam(String key, String value) {
		if (this.udfParams == null) {
			udfParams = new HashMap<String, String>();
		}
		this.udfParams.put(key, value);
	}

	/**
	 * Never returns null: a missing map is replaced by a new empty HashMap, which is then kept and
	 * reused.
	 */
	public Map<String, String> getHeaderMap() {
		if (this.headerMap == null) {
			headerMap = new HashMap<String, String>();
		}
		return headerMap;
	}

	public Map<String, String> getUdfParams() {
		if (this.udfParams == null) {
			udfParams = new HashMap<String, String>();
		}
		return udfParams;
	}

	/**
	 * Setting null is allowed. The next getHeaderMap or putHeaderParam call then starts a new
	 * empty map.
	 */
	public void setHeaderMap(Map<String, String> headerMap) {
		this.headerMap = headerMap;
	}

	/**
	 * Going through getHeaderMap keeps this from failing when no map exists yet. A repeated header
	 * name overwrites the earlier value.
	 */
	public void putHeaderParam(String key, String value) {
		getHeaderMap().put(key, value);
	}

	public Long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
	}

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

	/**
	 * Getter and setter for the session field, under the batch API names.
	 */
	public String getBatchApiSession() {
		return this.session;
	}

	public void setBatchApiSession(String session) {
		this.session = session;
	}

	/**
	 * Returns the same field as getOrder.
	 */
	public int getBatchApiOrder() {
		return this.order;
	}

	public void setBatchApiOrder(int order) {
		this.order = order;
	}

	public String getApiMethodName() {
		return null;
	}

	public String getTopContentType() {
		return null;
	}

	public void setTopContentType(String topContentType) {
		
	}

	public String getTopResponseType() {
		return null;
	}

	public void setTopResponseType(String topResponseType) {
		
	}

	public String getTopApiVersion() {
		return null;
	}

	public void setTopApiVersion(String topApiVersion) {
		
	}

	public String getTopApiFormat() {
		return null;
	}

	public void setTopApiFormat(String topApiFormat) {
		
	}

	public String getTopApiCallType() {
		return null;
	}

	public void setTopApiCallType(String topApiCallType) {
		
	}

	public String getTopHttpMethod() {
		return topHttpMethod;
	}

	public void setTopHttpMethod(String topHttpMethod) {
		this.topHttpMethod = topHttpMethod;
	}

	/**
	 * A null or empty map changes nothing. Otherwise each key is read even when absent, so a
	 * missing key sets its field to null, and a non-String value throws ClassCastException. The
	 * order numbers and orgTenantCode are left untouched.
	 */
	public void init(Map<String, Object> props){
		if(MapUtil.isEmpty(props)){
			return;
		}
		this.host=(String) props.get("host");
		this.clientid=(String) props.get("clientid");
		this.clientsecret=(String) props.get("clientsecret");
		
		this.signtype=(String) props.get("signtype");
		this.accessToken=(String) props.get("accessToken");
		this.outsideApiUrl=(String) props.get("outsideApiUrl");
		this.authorization=(String) props.get("authorization");
		
		// The map key is "tenantCode", but the value lands in toTenantCode.
		this.toTenantCode=(String) props.get("tenantCode");
	}

	
}
