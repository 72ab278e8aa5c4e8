/*
 * Base for request objects tied to a SupperResponse type. It holds HTTP header entries, extra text
 * parameters, a timestamp, a target appKey, a combined-parameter string, a batch session and
 * order, and an HTTP method. Both maps are created lazily, and their getters replace a null field
 * with an empty map. The method name, content type, response type, version, format and call-type
 * getters return null and their setters store nothing, so a subclass must override the getters for
 * them to return a value.
 */
package com.talvibex.laser.bus.ext.data.wangdian.common.request;

import com.talvibex.laser.bus.ext.data.wangdian.common.respone.SupperResponse;

import java.util.HashMap;
import java.util.Map;

public abstract class SupperRequest<T extends SupperResponse> implements ExRequest<T> {

	/**
	 * HTTP头部参数
	 */
	protected Map<String, String> headerMap;

	/**
	 * 其他参数
	 */
	protected Map<String, String> udfParams;

	/**
	 * 添加文本
	 */
	public void putOtherTextParam(String key, String value) {
		// The map is created on first use, and a later put with the same key replaces the earlier
		// value.
		if (udfParams == null) {
			udfParams = new HashMap<String, String>();
		}
		udfParams.put(key, value);
	}

	public Map<String, String> getHeaderMap() {
		// A null map, including one passed to setHeaderMap, is replaced here by a new empty one,
		// so callers always get a writable map.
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
	 * Goes through getHeaderMap rather than the field, so it works before any map exists.
	 */
	public void putHeaderParam(String key, String value) {
		this.getHeaderMap().put(key, value);
	}

	/**
	 * 时间戳
	 */
	protected Long timestamp;

	public Long getTimestamp() {
		return this.timestamp;
	}

	public void setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
	}

	/**
	 * 合作伙伴传递的目标appKey
	 */
	protected String targetAppKey;

	public String getTargetAppKey() {
		return targetAppKey;
	}

	public void setTargetAppKey(String targetAppKey) {
		this.targetAppKey = targetAppKey;
	}

	/**
	 * 组合参数
	 */
	protected String topMixParams;

	public String getTopMixParams() {
		return topMixParams;
	}

	public void setTopMixParams(String topMixParams) {
		this.topMixParams = topMixParams;
	}

	/**
	 * 以下属性为api批量调用扩展属性
	 */
	protected String session;
	/**
	 * Defaults to 0 when no batch order is set.
	 */
	protected int order;

	public String getBatchApiSession() {
		return session;
	}

	public void setBatchApiSession(String session) {
		this.session = session;
	}

	public int getBatchApiOrder() {
		return order;
	}

	public void setBatchApiOrder(int order) {
		this.order = order;
	}

	/**
	 * 以下属性为自定义属性
	 */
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

	protected String topHttpMethod;

	public String getTopHttpMethod() {
		return topHttpMethod;
	}

	public void setTopHttpMethod(String topHttpMethod) {
		this.topHttpMethod = topHttpMethod;
	}
}
