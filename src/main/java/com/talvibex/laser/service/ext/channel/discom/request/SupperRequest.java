/*
 * Base request that keeps header and custom parameters in maps, along with timestamp, target app
 * key, mixed parameter string, session, batch order and HTTP method for the ExRequest contract.
 * Both maps are created on demand, so getHeaderMap and getUdfParams never return null, even after
 * setHeaderMap(null). Several ExRequest accessors return null and their setters drop the value, so
 * a request that does not override them reports no method name, content type, response type,
 * version, format or call type.
 */
package com.talvibex.laser.service.ext.channel.discom.request;

import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * Title: 父请求参数
 * </p>
 * @param <T> T extends Response
 */
public abstract class SupperRequest<T extends SupperResponse> implements ExRequest<T> {

    /**
     * Top请求头参数
     */
    protected Map<String, String> headerMap;
    
    /**
     * 自定义参数
     */
    protected Map<String, String> udfParams;
    
    /**
     * 添加非字符自定义参数
     * 
     * @param key
     * @param value
     */
    public void putOtherTextParam(String key, String value) {
        // Creating the map on first use lets a caller add custom parameters without setting up the
        // map first.
        if (this.udfParams == null) {
            this.udfParams = new HashMap<String, String>();
        }
        this.udfParams.put(key, value);
    }

    /**
     * 获取请求头参数
     */
    @Override
    public Map<String, String> getHeaderMap() {
        // A map passed to setHeaderMap is returned as is, so putHeaderParam writes into the
        // caller's own map.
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
     * 增加业务请求头参数
     * 
     * @param key
     * @param value
     */
    public void putHeaderParam(String key, String value) {
        // Going through the getter ensures the map exists even if headerMap was never set or was
        // set to null.
        this.getHeaderMap().put(key, value);
    }

    /**
     * 请求时间戳
     */
    protected Long timestamp;
    /**
     * 商家的账号id(用户无视)
     */
    protected String targetAppKey;
    /**
     * 拼接的参数
     */
    protected String topMixParams;
    /**
     * 商家的session(用户无视)
     */
    protected String session;
    /**
     * 排序参数
     */
    protected int order;

    /**
     * 获取请求时间
     */
    @Override
    public Long getTimestamp() {
        // Returns null until setTimestamp is called, since the field is a boxed Long.
        return timestamp;
    }

    /**
     * 设置请求时间
     * 
     * @param timestamp
     */
    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * 获取账号id
     */
    @Override
    public String getTargetAppKey() {
        return targetAppKey;
    }

    /**
     * 设置账号id
     * 
     * @param targetAppKey
     */
    public void setTargetAppKey(String targetAppKey) {
        this.targetAppKey = targetAppKey;
    }

    /**
     * 获取拼接参数
     */
    public String getTopMixParams() {
        return topMixParams;
    }

    /**
     * 设置拼接参数
     * 
     * @param topMixParams
     */
    public void setTopMixParams(String topMixParams) {
        this.topMixParams = topMixParams;
    }

    /**
     * 获取session
     */
    @Override
    public String getBatchApiSession() {
        return session;
    }

    /**
     * 设置session
     */
    @Override
    public void setBatchApiSession(String session) {
        this.session = session;
    }

    /**
     * 获取顺序
     */
    @Override
    public int getBatchApiOrder() {
        // Returns 0 until setBatchApiOrder is called, because order is a primitive int.
        return order;
    }

    /**
     * 设置顺序
     */
    @Override
    public void setBatchApiOrder(int order) {
        this.order = order;
    }

    @Override
    public String getApiMethodName() {
        // Returns null, so a request type that does not override this has no API method name.
        return null;
    }

    @Override
    public String getTopContentType() {
        return null;
    }

    /**
     * The value is dropped, so getTopContentType still returns null after this call; the other Top
     * setters below behave the same way.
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
     * http WEB提交方式
     */
    protected String topHttpMethod;

    /**
     * 获取http提交方式
     */
    @Override
    public String getTopHttpMethod() {
        // Unlike the Top accessors above, this one is backed by a field, and it returns null until
        // setTopHttpMethod is called.
        return topHttpMethod;
    }

    /**
     * 设置http提交方式
     */
    @Override
    public void setTopHttpMethod(String topHttpMethod) {
        this.topHttpMethod = topHttpMethod;
    }


}
