/*
 * Abstract base for outbound requests that implements ExRequest, holding header and custom text
 * parameters, timestamp, target app key, batch session and order, HTTP method and external API
 * URL. Subclasses must implement intOutsideApiUrl to fill outsideApiUrl. Header and custom
 * parameter maps are created lazily on first access, so callers add entries through putHeaderParam
 * and putOtherTextParam without null checks. The method name, content type, response type, API
 * version, format and call type getters return null, and their setters keep nothing.
 */
package com.talvibex.laser.service.ext.bus.example.common;

import com.talvibex.laser.service.ext.bus.app.common.ExRequest;
import com.talvibex.laser.service.ext.bus.app.common.SupperResponse;

import java.util.HashMap;
import java.util.Map;

public abstract class SupperRequest<T extends SupperResponse> implements ExRequest<T> {

    protected Map<String, String> headerMap; // 头参数

    protected Map<String, String> udfParams; // 自定义参数

    protected Long timestamp;

    protected String targetAppKey;

    protected String topMixParams;

    protected String session;

    /**
     * Batch order defaults to 0 until setBatchApiOrder is called.
     */
    protected int order;

    protected String topHttpMethod;
    
    protected String outsideApiUrl;    //调用外部api地址
    
    protected abstract void intOutsideApiUrl();
    
    public String getOutsideApiUrl() {
		return outsideApiUrl;
	}

	public void setOutsideApiUrl(String outsideApiUrl) {
		this.outsideApiUrl = outsideApiUrl;
	}

    public void putOtherTextParam(String key, String value) {
        // Creates the map on first use; a repeated key replaces the earlier value.
        if (udfParams == null)
            udfParams = new HashMap<String, String>();
        udfParams.put(key, value);
    }

    @Override
    public Map<String, String> getHeaderMap() {
        // Also builds a new empty map if setHeaderMap was given null, so the result is never null.
        if (headerMap == null)
            headerMap = new HashMap<String, String>();
        return headerMap;
    }

    public Map<String, String> getUdfParams() {
        if (udfParams == null)
            udfParams = new HashMap<String, String>();
        return udfParams;
    }

    public void setHeaderMap(Map<String, String> headerMap) {
        this.headerMap = headerMap;
    }

    public void putHeaderParam(String key, String value) {
        // Goes through getHeaderMap rather than the field so the map exists before the put.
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

    /**
     * The batch session is kept in the session field.
     */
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
        return order;
    }

    @Override
    public void setBatchApiOrder(int order) {
        this.order = order;
    }

    @Override
    public String getApiMethodName() {
        // Always null here; the request does not name an API method.
        return null;
    }

    @Override
    public String getTopContentType() {
        return null;
    }

    /**
     * Discards its argument, so getTopContentType still returns null.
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
    public String getTopHttpMethod() {
        return topHttpMethod;
    }

    @Override
    public void setTopHttpMethod(String topHttpMethod) {
        this.topHttpMethod = topHttpMethod;
    }
}
