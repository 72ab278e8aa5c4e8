/*
 * Abstract base for typed API requests, where T is the response type the request produces. It
 * keeps header parameters and custom text parameters in HashMaps created on first access. It also
 * holds common timestamp, target app key, mix params and HTTP method values, plus a session and
 * order number for batch calls. Method name, content type, response type, API version, format and
 * call type are fixed to null here.
 */
package com.talvibex.laser.service.adapter.oms.common.request;

import com.talvibex.laser.service.adapter.oms.common.respone.SupperResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * @description: 所有接口请求的基类
 */
public abstract class SupperRequest<T extends SupperResponse> implements ExRequest<T> {
    /**
     * 加入HTTP Header的业务参数
     */
    protected Map<String, String> headerMap;
    /**
     * 自定义的参数
     */
    protected Map<String, String> udfParams;
    /**
     * 通用参数timestamp
     */
    protected Long timestamp;
    /**
     * 通用参数target_app_key
     */
    protected String targetAppKey;
    /**
     * 通用参数simplify
     */
    protected String topMixParams;

    /**
     * Adds one custom parameter and creates the map on the first call; a repeated key overwrites
     * the earlier value.
     */
    public void putOtherTextParam(String key, String value) {
        if (null == this.udfParams) {
            this.udfParams = new HashMap<String, String>();
        }
        this.udfParams.put(key, value);
    }

    /**
     * Never returns null: an empty map is created and kept on first access, so edits to the result
     * stay on this request.
     */
    @Override
    public Map<String, String> getHeaderMap() {
        if (headerMap == null) {
            headerMap = new HashMap<String, String>();
        }
        return headerMap;
    }
    
    /**
     * Uses the same lazy creation as putOtherTextParam, so both work on one shared map.
     */
    public Map<String, String> getUdfParams() {
		if (null == this.udfParams) {
			this.udfParams = new HashMap<String, String>();
	    }
		return udfParams;
	}

    /**
     * Passing null makes the next getHeaderMap call start a fresh empty map.
     */
    public void setHeaderMap(Map<String, String> headerMap) {
        this.headerMap = headerMap;
    }

    public void putHeaderParam(String key, String value) {
        getHeaderMap().put(key, value);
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

    /* 以下各属性，在批量调用中使用 */
    /**
     * 批量调用中的session
     */
    protected String session;
    /**
     * 批量调用中的序号
     */
    protected int order;

    @Override
    public String getBatchApiSession() {
        return session;
    }

    @Override
    public void setBatchApiSession(String session) {
        this.session = session;
    }

    /**
     * The field is a primitive int, so this is 0 until setBatchApiOrder is called.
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
    public String getApiMethodName() {
        return null;
    }

    @Override
    public String getTopContentType() {
        return null;
    }

    /**
     * Empty body: the value is dropped and the getter still returns null, and the other fixed
     * setters below behave the same.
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

    /**
     * Unlike the fixed accessors, this value is stored and returned, and it is null until set.
     */
    @Override
    public String getTopHttpMethod() {
        return topHttpMethod;
    }

    @Override
    public void setTopHttpMethod(String topHttpMethod) {
        this.topHttpMethod = topHttpMethod;
    }

    protected String topHttpMethod;
}
