/*
 * Base class for outgoing requests, typed by their response. It keeps header and user-defined
 * parameter maps, which are created on first use. It also holds a timestamp, target app key, mixed
 * parameters, a batch session and order, and an HTTP method. The content type, response type, API
 * version, format and call type accessors return null and ignore writes, so a subclass must
 * override them to supply those values.
 */
package com.talvibex.laser.service.ext.channel.fnps.common.request;

import com.talvibex.laser.service.ext.channel.fnps.common.response.SupperResponse;

import java.util.HashMap;
import java.util.Map;

public abstract class SupperRequest<T extends SupperResponse> implements ExRequest<T> {
    /**
     * Both maps start null and are created as empty HashMaps by their getters or put methods.
     */
    protected Map<String, String> headerMap;
    protected Map<String, String> udfParams; // add user-defined text params

    protected Long timestamp;

    protected String targetAppKey;
    protected String topMixParams;

    protected String session;
    protected int order;
    protected String topHttpMethod;



    /**
     * A later put with the same key replaces the earlier value.
     */
    public void putOtherTextParam(String key, String value) {
        if (this.udfParams == null) {
            this.udfParams = new HashMap<String, String>();
        }
        this.udfParams.put(key, value);
    }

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

    /**
     * Setting null is allowed; the next getHeaderMap call replaces it with a new empty map.
     */
    public void setHeaderMap(Map<String, String> headerMap) {
        this.headerMap = headerMap;
    }

    public void putHeaderParam(String key, String value) {
        // Goes through the getter so the map exists before the put.
        this.getHeaderMap().put(key, value);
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
     * The batch accessors read and write the session and order fields, and order defaults to 0.
     */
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
     * Returns null here; subclasses that need a method name override it.
     */
    public String getApiMethodName() {
        return null;
    }

    public String getTopContentType() {
        return null;
    }

    /**
     * Ignores its argument, so getTopContentType still returns null.
     */
    public void setTopContentType(String topContentType){

    }

    public String getTopResponseType() {
        return null;
    }

    public void setTopResponseType(String topResponseType){

    }

    public String getTopApiVersion() {
        return null;
    }

    public void setTopApiVersion(String topApiVersion){

    }
    public String getTopApiFormat() {
        return null;
    }

    public void setTopApiFormat(String topApiFormat){

    }
    public String getTopApiCallType() {
        return null;
    }

    public void setTopApiCallType(String topApiCallType){

    }
    public String getTopHttpMethod(){
        return topHttpMethod;
    }

    public void setTopHttpMethod(String topHttpMethod){
        this.topHttpMethod=topHttpMethod;
    }
}
