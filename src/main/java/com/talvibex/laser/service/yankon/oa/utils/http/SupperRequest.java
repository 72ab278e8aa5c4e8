/*
 * Base class for typed requests, where T is the response type a facade's execute returns. It keeps
 * header and user-defined parameter maps that are created on first access, batch session and order
 * values, and the identifiers HttpFormfacade copies into route logs. The batch accessors required
 * by ExRequest share the session and order fields with getSession and getOrder. The content-type,
 * format, version and call-type accessors return null and ignore writes. The ass* helpers add
 * baseInfo, mainTableInfo and detailTableInfo sections to a body map, each wrapped as a
 * one-element list.
 */
package com.talvibex.laser.service.yankon.oa.utils.http;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class SupperRequest<T extends SupperResponse> implements ExRequest<T> {
    /**
     * Null until getHeaderMap or putHeaderParam creates it, or setHeaderMap supplies a map.
     */
    protected Map<String, String> headerMap;
    protected Map<String, String> udfParams; // add user-defined
    // text params
    protected Long timestamp;
    /**
     * HttpFormfacade copies this into both target-app fields of the route log.
     */
    protected String targetAppKey;
    protected String topMixParams;
    protected String session;
    protected int order;
    protected String topHttpMethod;
    protected String apiMethod;
    protected String requestName;
    /**
     * Also read by assBaseInfo, which emits it under the key operation_code.
     */
    protected String operationCode;
    protected String workCode;

    public String getApiMethod(){
        return this.apiMethod;
    }

    public void setApiMethod(String apiMethod){
        this.apiMethod=apiMethod;
    }

    /**
     * 设置comon的字义参数
     *
     * @param udfParams
     * */
    public void setUdfParams(Map<String, String> udfParams) {
        // Stores the given map itself. If null is passed, the next getUdfParams or
        // putOtherTextParam call replaces it with a fresh map.
        this.udfParams = udfParams;
    }

    /**
     * 获取session
     */
    public String getSession(){
        return this.session;
    }

    /**
     * 设置session
     * @param session
     */
    public void setSession(String session){
        this.session = session;
    }

    /**
     * 获取批量调用顺序号
     */
    public int getOrder(){
        return this.order;
    }

    /**
     * 设置批量调用顺序号
     * @param order
     */
    public void setOrder(int order){
        this.order = order;
    }

    public String getRequestName() {
        return requestName;
    }

    public void setRequestName(String requestName) {
        this.requestName = requestName;
    }

    public String getOperationCode() {
        return operationCode;
    }

    public void setOperationCode(String operationCode) {
        this.operationCode = operationCode;
    }

    public String getWorkCode() {
        return workCode;
    }

    public void setWorkCode(String workCode) {
        this.workCode = workCode;
    }

    /**
     * 自定义参数
     *
     * @param key
     * @param value
     */
    public void putOtherTextParam(String key, String value) {
        if (udfParams == null) {
            udfParams = new HashMap<String, String>();
        }
        // A duplicate key overwrites the earlier value.
        this.udfParams.put(key, value);
    }

    /**
     * 获取头文件参数
     */
    @Override
    public Map<String, String> getHeaderMap() {
        // Never returns null, and returns the live map, so callers may add headers to it directly.
        if (headerMap == null) {
            headerMap = new HashMap<String, String>();
        }
        return headerMap;
    }

    /**
     * 获取用户自定义文本字符
     */
    public Map<String, String> getUdfParams(){
        if(udfParams == null){
            udfParams = new HashMap<String, String>();
        }

        return udfParams;
    }

    /**
     * 设置请求头文件
     * @param headerMap
     */
    public void setHeaderMap(Map<String, String> headerMap) {
        // Keeps the caller's map reference, so later putHeaderParam calls write into that same
        // map.
        this.headerMap = headerMap;
    }

    /**
     * 设置http请求头文件
     * @param key
     * @param value
     */
    public void putHeaderParam(String key, String value) {
        this.getHeaderMap().put(key, value);
    }

    /**
     * 时间戳
     */
    @Override
    public Long getTimestamp() {
        // May be null; nothing in this class sets a default.
        return timestamp;
    }

    /**
     * 设置时间戳
     * @param timestamp
     */
    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * 订阅ID
     */
    @Override
    public String getTargetAppKey() {
        return targetAppKey;
    }

    /**
     * 设置订阅ID
     * @param targetAppKey
     */
    public void setTargetAppKey(String targetAppKey) {
        this.targetAppKey = targetAppKey;
    }

    /**
     * 获取私有参数
     */
    public String getTopMixParams() {
        return topMixParams;
    }

    /**
     * 设置私有参数
     * @param topMixParams
     */
    public void setTopMixParams(String topMixParams) {
        this.topMixParams = topMixParams;
    }

    /**
     * 批量调用session
     */
    @Override
    public String getBatchApiSession() {
        // Reads the same field as getSession, so setting either one changes both.
        return this.session;
    }

    /**
     * 设置批量调用的session
     * @param session
     */
    @Override
    public void setBatchApiSession(String session) {
        this.session = session;
    }

    /**
     * 批量调用顺序
     */
    @Override
    public int getBatchApiOrder() {
        // Reads the same field as getOrder, so setOrder and setBatchApiOrder overwrite each other.
        return this.order;
    }

    /***
     * 设置批量调用的顺序
     * @param order
     */
    @Override
    public void setBatchApiOrder(int order) {
        this.order = order;
    }

    /**
     * 获取api的名称
     */
    @Override
    public String getApiMethodName(){
        // Returns null unless a subclass overrides it; HttpFormfacade uses this value as the route
        // log name.
        return null;
    }
    /**
     * 空设置
     */
    @Override
    public String getTopContentType() {
        // These accessors return null and their setters discard the value; topHttpMethod is the
        // only one of this group that is stored.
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


    public void assBaseInfo(Map<String, Object> bodyParam){
        // The anonymous HashMap subclass fills itself in its initializer by calling this request's
        // getters, so the values are read at call time. Unlike the other two helpers there is no
        // null check, so bodyParam must not be null. Example: requestName R, operation code C and
        // work code W give baseInfo = [{requestName=R, operation_code=C, workcode=W}].
        Map<String, Object> baseParam = new HashMap<String, Object>() {
            {
                put("requestName", getRequestName());
                put("operation_code", getOperationCode());
                put("workcode", getWorkCode());
            }
        };
        // Replaces any earlier baseInfo entry. Collections.singletonList is immutable, so nothing
        // can be appended to this list later.
        bodyParam.put("baseInfo", Collections.singletonList(baseParam));
    }

    public void assTableInfo(Map<String, Object> bodyParam,Object data){
        // A null body or null data leaves bodyParam unchanged.
        if(null==bodyParam||null==data){
            return;
        }
        // data is wrapped, not copied: for data D the section becomes mainTableInfo = [D].
        bodyParam.put("mainTableInfo", Collections.singletonList(data));
    }

    public void assDetailInfo(Map<String, Object> bodyParam,Object data){
        if(null==bodyParam||null==data){
            return;
        }
        // Example: data D gives detailTableInfo = [{dtnum1=D, dtnum=1}]. Each call produces
        // exactly one detail entry and replaces any earlier detailTableInfo.
        Map<String, Object> detailParam = new HashMap<String, Object>() {
            {
                put("dtnum1", data);
                put("dtnum", 1);
            }
        };
        bodyParam.put("detailTableInfo", Collections.singletonList(detailParam));
    }

}
