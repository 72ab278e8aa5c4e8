/*
 * Carries an outbound request: headers, extra text parameters, a timestamp, batch session and
 * order, the API method name and a body of any type, exposed through the ExRequest getters. Both
 * parameter maps are created lazily, so callers can add entries through the put methods without
 * creating a map first. Content type, response type, API version, format and call type are fixed
 * at null here, because their setters discard the value they are given.
 */
package com.talvibex.laser.service.wms.common.request;

import com.talvibex.laser.service.wms.common.response.SupperResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 外部请求父类
 */
public abstract class SupperRequest<T extends SupperResponse> implements ExRequest<T> {

    /**
     * 请求头参数
     */
    protected Map<String, String> headerMap;

    /**
     * 自定义参数
     */
    protected Map<String, String> udfParams;

    /**
     * 时间戳
     */
    protected Long timestamp;

    protected String targetAppKey;
    protected String topMixParams;

    protected String session;
    /**
     * Defaults to 0 until setBatchApiOrder is called, whereas timestamp is a Long and stays null
     * until it is set.
     */
    protected int order;
    protected String topHttpMethod;
    protected String apiMethodName;


    /**
     * Body payload of any type; nothing here converts or checks it, so its form is left to
     * whatever serializes the request.
     */
    protected Object dataBody ;


    public Object getDataBody() {
        return dataBody;
    }

    public void setDataBody(Object dataBody) {
        this.dataBody = dataBody;
    }

    public void setApiMethodName(String apiMethodName) {
        this.apiMethodName = apiMethodName;
    }

    /**
     * 添加自定义参数
     */
    public void putOtherTextParam(String key, String value) {
        // Creating the map on first use spares callers a setup step; a repeated key replaces the
        // earlier value.
        if (udfParams == null) {
            udfParams = new HashMap<String, String>();
        }
        udfParams.put(key, value);
    }

    @Override
    public Map<String, String> getHeaderMap() {
        // Even after setHeaderMap(null) this getter returns a fresh empty map, so callers never
        // get null. It returns the stored map itself, so entries added to it stay on the request.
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

    /**
     * Stores the given map itself, so later changes the caller makes to that map show up in the
     * request's headers.
     */
    public void setHeaderMap(Map<String, String> headerMap) {
        this.headerMap = headerMap;
    }

    public void putHeaderParam(String key,String value){
        this.getHeaderMap().put(key,value);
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
        return this.apiMethodName;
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
    public void setTopHttpMethod(String topHttpMethod) {
        this.topHttpMethod = topHttpMethod;
    }

}
