/*
 * Base for typed requests whose response type extends SupperResponse. It keeps header and custom
 * text parameter maps that are created on first use, plus a timestamp, a target app key, a
 * business parameter string, a batch session and order, and an HTTP method. The getters for method
 * name, content type, response type, API version, format and call type return null, and their
 * setters drop the value. Those values are therefore carried only when a subclass overrides them.
 */
package com.talvibex.laser.service.ext.data.request;

import com.talvibex.laser.service.ext.data.response.SupperResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * base request类
 * 
 */
public abstract class SupperRequest<T extends SupperResponse> implements ExRequest<T> {

    /**
     * 请求头
     */
    protected Map<String, String> headerMap;

    /**
     * 其它自定义的文本参数
     */
    protected Map<String, String> udfParams;

    /**
     * Boxed, so it stays null until setTimestamp is called.
     */
    protected Long timestamp;
    /**
     * 目标应用的AppKey(跨应用)
     */
    protected String targetAppKey;

    /**
     * 业务层参数
     */
    protected String topMixParams;

    /**
     * 批量调用时接收Api的session
     */
    protected String session;

    /**
     * 调用顺序
     */
    protected int order;

    /**
     * Unlike the other top-level fields, this one is stored and returned by its accessor pair.
     */
    protected String topHttpMethod;

    /**
     * Creates the custom parameter map on first use. A repeated key replaces the earlier value.
     */
    public void putOtherTextParam(String key, String value) {
        if (udfParams == null) {
            udfParams = new HashMap<String, String>();
        }
        udfParams.put(key, value);
    }

    /**
     * 获取所有头部参数
     */
    @Override
    public Map<String, String> getHeaderMap() {
        // The map is created once and the same instance is returned each time, so callers can add
        // headers directly to it.
        if (headerMap == null) {
            headerMap = new HashMap<String, String>();
        }
        return headerMap;
    }

    /**
     * Like getHeaderMap, this never returns null, even when no parameter was ever put.
     */
    public Map<String, String> getUdfParams() {
        if (udfParams == null) {
            udfParams = new HashMap<String, String>();
        }
        return udfParams;
    }

    /**
     * Replaces the whole map. After a null, the next getHeaderMap call creates a fresh empty one.
     */
    public void setHeaderMap(Map<String, String> headerMap) {
        this.headerMap = headerMap;
    }

    /**
     * Goes through getHeaderMap so the put works even when no map was set yet.
     */
    public void putHeaderParam(String key, String value) {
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

    /**
     * 获取业务层参数
     */
    public String getTopMixParams() {
        return this.topMixParams;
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
        // Returns 0 until setBatchApiOrder is called, because int fields start at 0.
        return order;
    }

    @Override
    public void setBatchApiOrder(int order) {
        this.order = order;
    }

    @Override
    public String getApiMethodName() {
        // Always null here; a subclass must override this to name its API method.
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

}
