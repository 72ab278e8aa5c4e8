/*
 * Abstract base for typed requests whose response type is bound by T. It holds header and
 * user-defined parameter maps, each created on first access, along with timestamp, target key,
 * session, order and HTTP method values. The five content-type, response-type, version, format and
 * call-type accessor pairs are no-ops: their getters return null and their setters discard the
 * value. assSendMap nests a data list under an "item" key inside a caller's payload map.
 */
package com.talvibex.laser.service.yankon.sap.utils.http;

import com.talvibex.laser.service.yankon.oa.utils.http.ExRequest;
import com.talvibex.laser.service.yankon.oa.utils.http.SupperResponse;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class SupperRequest<T extends SupperResponse> implements ExRequest<T> {
	protected Map<String, String> headerMap;
	protected Map<String, String> udfParams; //自定义参数
	protected Long timestamp;
	protected String targetAppKey;
	protected String topMixParams;
	protected String session;
	/**
	 * Batch order; it is 0 until setBatchApiOrder is called.
	 */
	protected int order;
	protected String topHttpMethod;
	protected String apiMethod;//接口名

	public String getApiMethod() {
		return apiMethod;
	}

	public void setApiMethod(String apiMethod) {
		this.apiMethod = apiMethod;
	}

	/**
	 * Creates udfParams on first use, so this method and getUdfParams share one map; a repeated
	 * key replaces the earlier value.
	 */
	public void putOtherTextParam(String key, String value) {
		if (udfParams == null) {
			udfParams = new HashMap<String, String>();
		}
		udfParams.put(key, value);
	}

	/**
	 * 获取请求HEAD参数
	 */
	@Override
	public Map<String, String> getHeaderMap() {
		// Lazy creation means callers always get a non-null map they can write into, which
		// putHeaderParam relies on; after setHeaderMap(null), the next call creates a fresh empty
		// map.
		if (headerMap == null) {
			headerMap = new HashMap<>();
		}
		return headerMap;
	}

	/**
	 * 获取请求自定义参数
	 */
	public Map<String, String> getUdfParams() {
		if (udfParams == null) {
			udfParams = new HashMap<>();
		}
		return udfParams;
	}

	public void setHeaderMap(Map<String, String> headerMap) {
		this.headerMap = headerMap;
	}

	public void putHeaderParam(String key, String value) {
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
	public String getApiMethodName() {
		// Returns null whatever apiMethod holds; the interface name is available only through
		// getApiMethod.
		return null;
	}

	@Override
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
		return topHttpMethod;
	}

	@Override
	public String getBatchApiSession() {
		return this.session;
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
	public void setTopHttpMethod(String topHttpMethod) {
		this.topHttpMethod = topHttpMethod;
	}

	/**
	 * Example: assSendMap(m, [a, b]) sets m["IT_RECEIVE"] = {"item": [a, b]}, replacing any
	 * earlier value under that key; a null map or an empty list leaves m unchanged.
	 */
	public void assSendMap(Map<String, Object> sendMap, List dataList) {

		if (null != sendMap && ListUtil.isNotEmpty(dataList)) {
			Map<String, Object> map = new HashMap<>();
			map.put("item", dataList);
			sendMap.put("IT_RECEIVE", map);
		}

	}

	/**
	 * Same nesting under a caller-chosen key; a blank headName also leaves the map unchanged.
	 */
	public void assSendMap(String headName, Map<String, Object> sendMap, List dataList) {

		if (StringUtils.isNotBlank(headName) && null != sendMap && ListUtil.isNotEmpty(dataList)) {
			Map<String, Object> map = new HashMap<>();
			map.put("item", dataList);
			sendMap.put(headName, map);
		}

	}

}
