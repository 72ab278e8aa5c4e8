/*
 * Base class for requests to the outside API. It carries header and extra parameters in lazily
 * created maps, the connection settings it shares with SupperFacade, and batch and call metadata.
 * Subclasses provide intOutsideApiUrl, and they override the Top* accessors whose defaults here
 * return null. init fills the connection settings from the same map keys that SupperFacade.init
 * reads, so one settings map can set up both the facade and its requests.
 */
package com.talvibex.laser.service.ext.skshu.common;

import com.talvibex.laser.service.tool.util.MapUtil;

import java.util.HashMap;
import java.util.Map;
import com.talvibex.laser.service.ext.channel.discom.request.ExRequest;
import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;

/**
 * API接口请求基础抽象类
 */
public abstract class SupperRequest<T extends SupperResponse> implements
		ExRequest<T> {

	/**
	 * Created empty on first use by getHeaderMap or putHeaderParam. If setHeaderMap(null) clears
	 * it, the next get makes a new empty map.
	 */
	protected Map<String, String> headerMap;
	/**
	 * Filled through putOtherTextParam and read through getUdfParams, and both of them create the
	 * map when it is null.
	 */
	protected Map<String, String> udfParams; // 私有的、不公开的参数
	protected Long timestamp;
	protected String targetAppKey;
	protected String topMixParams;
	/**
	 * Read and written only through the BatchApiSession accessors.
	 */
	protected String session;
	/**
	 * Backs both getOrder/setOrder and getBatchApiOrder/setBatchApiOrder, so a write through
	 * either pair is seen by both.
	 */
	protected int order;
	protected String topHttpMethod;
	protected String outsideApiUrl;

	private String host;
	private String clientid;
	private String clientsecret;
	private String signtype;
	private String accessToken;
	private String tenantCode;
	private String insideOrderNo;// 内部订单号
	private String outsideOrderNo;// 外部订单号
	private String authorization; //统一认证字段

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

	/**
	 * Each subclass sets outsideApiUrl here; the name keeps its spelling as declared.
	 */
	protected abstract void intOutsideApiUrl();

	/**
	 * A repeated key overwrites the earlier value, and null keys and values are passed on to
	 * HashMap as given.
	 */
	public void putOtherTextParam(String key, String value) {
		if (this.udfParams == null) {
			this.udfParams = new HashMap<String, String>();
		}
		this.udfParams.put(key, value);
	}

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
	 * Goes through getHeaderMap, so the first call works even before any map exists.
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

	/**
	 * 获取topMixParams
	 */
	public String getTopMixParams() {
		return topMixParams;
	}

	/**
	 * 设置topMixParams
	 * 
	 * @param topMixParams
	 *            topMixParams
	 */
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

	/**
	 * This and the Top* accessors below return null by default, and their setters store nothing,
	 * so a subclass that needs one of these values must override both the getter and the setter.
	 */
	public String getApiMethodName() {
		return null;
	}

	public String getTopContentType() {
		return null;
	}

	public void setTopContentType(String contentType) {

	}

	public String getTopResponseType() {
		return null;
	}

	public void setTopResponseType(String responseType) {
		
	}

	public String getTopApiVersion() {
		return null;
	}

	public void setTopApiVersion(String version) {
		
	}

	public String getTopApiFormat() {
		return null;
	}

	public void setTopApiFormat(String format) {
		
	}
	public String getTopApiCallType() {
		return null;
	}
	public void setTopApiCallType(String callType) {
		
	}
	public String getTopHttpMethod() {
		return topHttpMethod;
	}

	public void setTopHttpMethod(String httpMethod) {
		this.topHttpMethod = httpMethod;
	}

	/**
	 * An empty map leaves all fields as they are, but a missing key sets its field to null.
	 * tenantCode, the order numbers, timestamp and the other protected fields are never touched
	 * here.
	 */
	public void init(Map<String, Object> params) {
		if (MapUtil.isEmpty(params)) {
			return;
		}

		this.host = (String) params.get("host");
		this.clientid = (String) params.get("clientid");
		this.clientsecret = (String) params.get("clientsecret");
		this.signtype = (String) params.get("signtype");
		this.accessToken = (String) params.get("accessToken");
		this.outsideApiUrl = (String) params.get("outsideApiUrl");
		this.authorization = (String) params.get("authorization");
	}

}
