/*
 * Abstract base for outbound channel requests, typed by their response: it carries connection
 * settings (host, client id and secret, sign type, tokens, endpoint URL, authorization, tenant
 * codes), order numbers and two lazily created string maps for headers and extra text params. A
 * caller fills it through init from a configuration map and through setters, and each subclass
 * must supply intOutsideApiUrl. Most Top* accessors of ExRequest are stubs here: their getters
 * return null and their setters discard the value, so getTopHttpMethod is the only one backed by a
 * field.
 */
package com.talvibex.laser.service.ext.channel.yz.common;

import com.talvibex.laser.service.ext.channel.discom.request.ExRequest;
import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.tool.util.MapUtil;

import java.util.HashMap;
import java.util.Map;

public abstract class SupperRequest<T extends SupperResponse> implements ExRequest<T> {
	/**
	 * Created on first use by getHeaderMap; setting it to null makes the next read start a new
	 * empty map.
	 */
	protected Map<String, String> headerMap;
	protected Map<String, String> udfParams; // add user-defined text params
	protected Long timestamp;
	protected String targetAppKey;
	protected String topMixParams;
	/**
	 * Exposed only through getBatchApiSession and setBatchApiSession.
	 */
	protected String session;
	/**
	 * Shared by getOrder/setOrder and getBatchApiOrder/setBatchApiOrder, so both pairs read and
	 * write this one value, which starts at 0.
	 */
	protected int order;
	protected String topHttpMethod;

	protected String outsideApiUrl;

	private String host;

	private String clientid;
	private String clientsecret;
	private String signtype;
	/**
	 * Filled by init from the "accessToken" key; it is a separate field from the lower-case
	 * accesstoken, which init never sets.
	 */
	private String accessToken;
	/**
	 * 到目标系统租户号
	 */
	private String toTenantCode;

	public String getToTenantCode() {
		return toTenantCode;
	}

	public void setToTenantCode(String toTenantCode) {
		this.toTenantCode = toTenantCode;
	}

	/**
	 * Not filled by init, unlike toTenantCode; only its setter writes it.
	 */
	private String orgTenantCode;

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

	/** 317_ext's maihe requests: the token call's grant type and the access token its api calls append */
	private String grantType;
	private String accesstoken;
	/** the dictionary entry's default parameters (a JSON text) the maihe price and order calls start from */
	private String defaultParameters;

	public String getDefaultParameters() {
		return defaultParameters;
	}

	public void setDefaultParameters(String defaultParameters) {
		this.defaultParameters = defaultParameters;
	}

	/** 317_ext's maihe token request: the shop it asks the token for, and its type */
	private String shopid;
	private String shoptype;

	public String getShopid() {
		return shopid;
	}

	public void setShopid(String shopid) {
		this.shopid = shopid;
	}

	public String getShoptype() {
		return shoptype;
	}

	public void setShoptype(String shoptype) {
		this.shoptype = shoptype;
	}

	public String getGrantType() {
		return grantType;
	}

	public void setGrantType(String grantType) {
		this.grantType = grantType;
	}

	public String getAccesstoken() {
		return accesstoken;
	}

	public void setAccesstoken(String accesstoken) {
		this.accesstoken = accesstoken;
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

	private String insideOrderNo;
	private String outsideOrderNo;
	private String authorization;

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

	/**
	 * Each subclass decides how outsideApiUrl is built; nothing in this base class calls it.
	 */
	protected abstract void intOutsideApiUrl();

	/**
	 * Creates udfParams on first use, so callers need no null check; putting a key again replaces
	 * its earlier value.
	 */
	public void putOtherTextParam(String key, String value) {
		if (this.udfParams == null) {
			this.udfParams = new HashMap();
		}
		this.udfParams.put(key, value);
	}

	/**
	 * Lazily makes an empty HashMap and returns the live map, so entries put into the returned map
	 * stay on this request.
	 */
	public Map<String, String> getHeaderMap() {
		if (this.headerMap == null) {
			this.headerMap = new HashMap();
		}
		return this.headerMap;
	};

	public Map<String, String> getUdfParams() {
		if (this.udfParams == null) {
			this.udfParams = new HashMap();
		}
		return this.udfParams;
	}

	public void setHeaderMap(Map<String, String> headerMap) {
		this.headerMap = headerMap;
	};

	/**
	 * Goes through getHeaderMap, so the first header put also creates the map.
	 */
	public void putHeaderParam(String key, String value) {
		getHeaderMap().put(key, value);
	}

	public Long getTimestamp() {
		return this.timestamp;
	}

	public void setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
	}

	public String getTargetAppKey() {
		return this.targetAppKey;
	}

	public void setTargetAppKey(String targetAppKey) {
		this.targetAppKey = targetAppKey;
	}

	public String getTopMixParams() {
		return this.topMixParams;
	}

	public void setTopMixParams(String topMixParams) {
		this.topMixParams = topMixParams;
	}

	public String getBatchApiSession() {
		return this.session;
	}

	public void setBatchApiSession(String session) {
		this.session = session;
	}

	public int getBatchApiOrder() {
		return this.order;
	}

	public void setBatchApiOrder(int order) {
		this.order = order;
	}

	public String getApiMethodName() {
		return null;
	}

	/**
	 * From here to setTopApiCallType the getters return null and the setters drop their argument,
	 * so values set through them are not kept.
	 */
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
		return this.topHttpMethod;
	}

	public void setTopHttpMethod(String topHttpMethod) {
		this.topHttpMethod = topHttpMethod;
	}

	/**
	 * An empty map, as MapUtil.isEmpty judges it, returns early and leaves every field as it was.
	 */
	public void init(Map<String,Object> map){
		if(MapUtil.isEmpty(map)){
			return;
		}

		// Each field below is overwritten, so a key missing from the map sets that field to null,
		// and a value that is not a String fails with ClassCastException. Fields not listed, such
		// as grantType, accesstoken, shopid and orgTenantCode, keep their values.
		this.host = (String) map.get("host");
		this.clientid = (String) map.get("clientid");
		this.clientsecret = (String) map.get("clientsecret");
		this.signtype = (String) map.get("signtype");
		this.accessToken = (String) map.get("accessToken");
		this.outsideApiUrl = (String) map.get("outsideApiUrl");
		this.authorization = (String) map.get("authorization");
		this.defaultParameters = (String) map.get("defaultParameters");
		// The map key is "tenantCode", not "toTenantCode"; for example a map holding tenantCode
		// "A1" makes getToTenantCode() return "A1".
		this.toTenantCode = (String) map.get("tenantCode");

	}
}
