/*
 * Abstract base for typed API requests. The type parameter T fixes which SupperResponse subtype
 * SupperFacade.execute returns for this request. It stores the header map, custom parameters,
 * timestamp, target app key, mixed params, batch session and order, HTTP method, API method name
 * and a free-form data body. Both maps are created lazily, so their getters never return null and
 * callers can add entries straight away. The content-type, response-type, version, format and
 * call-type accessors return null, and their setters discard the value.
 */
package com.talvibex.laser.service.ims.common.request;

import com.talvibex.laser.service.ims.common.response.SupperResponse;

import java.util.HashMap;
import java.util.Map;

public abstract class SupperRequest<T extends SupperResponse> implements ExRequest<T> {

    /**
     * HTTP 头
     */
    protected Map<String, String> headerMap;

    /**
     * 自定义参数信息
     */
    protected Map<String, String> udfParams;

    /**
     * 调用时间戳
     */
    protected Long timestamp;

    /**
     * 应用 Key,用于生成内部应用间访问的合法凭证和签名
     */
    protected String targetAppKey;

    /**
     * 混合参数
     */
    protected String topMixParams;

    /**
     * 批量接口使用的会话信息
     */
    protected String session;

    /**
     * 批量接口使用的排序字段
     */
    protected int order;

    /**
     * HTTP 请求方法
     */
    protected String topHttpMethod;

    //接口方法名
    protected String apiMethodName;
    //请求数据体
    protected Object dataBody;

    /**
     * The body is typed as Object, so nothing here checks its shape; whatever is set is returned
     * unchanged.
     */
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
     * Creates udfParams on first use. A repeated key overwrites the earlier value, because HashMap
     * keeps one entry per key.
     */
    public void putOtherTextParam(String key, String value) {
        if (this.udfParams == null) {
            this.udfParams = new HashMap<String, String>();
        }
        this.udfParams.put(key, value);
    }

    @Override
    public Map<String, String> getHeaderMap() {
        // Lazy creation means every later call returns the same map, so entries added through
        // putHeaderParam or directly on the result are kept.
        if (headerMap == null) {
            headerMap = new HashMap<String, String>();
        }
        return headerMap;
    }

    /**
     * Returns the same map that putOtherTextParam fills, creating it empty if no parameter has
     * been added yet.
     */
    public Map<String, String> getUdfParams() {
        if (udfParams == null) {
            udfParams = new HashMap<String, String>();
        }
        return udfParams;
    }

    /**
     * Replaces the whole map and drops the earlier entries. Passing null makes the next
     * getHeaderMap start from a fresh empty map.
     */
    public void setHeaderMap(Map<String, String> headerMap) {
        this.headerMap = headerMap;
    }

    public void putHeaderParam(String key, String value) {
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
        return apiMethodName;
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
