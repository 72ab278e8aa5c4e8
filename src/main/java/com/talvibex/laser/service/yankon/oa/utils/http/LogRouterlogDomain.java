/*
 * Holds one route-log record for an outbound call: the target app and API codes, the request and
 * reply text, and the result state, with each field labelled by @ColumnName. HttpFormfacade fills
 * one record per call that gets a reply, and SupperFacade.sendLog serializes it to JSON and passes
 * it to the internal router asynchronously. The class has only plain getters and setters, with no
 * validation.
 */
package com.talvibex.laser.service.yankon.oa.utils.http;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class LogRouterlogDomain extends BaseDomain implements Serializable {
    /**
     * Fixed value so Java serialization stays compatible across compatible changes to the class;
     * keep it when adding fields.
     */
    private static final long serialVersionUID = -7131888686766634707L;
    /**
     * HttpFormfacade does not set this field.
     */
    @ColumnName(value = "自增列")
    private Integer routerlogId; //自增列
    @ColumnName(value = "流水号")
    private String routerlogCode; //流水号
    /**
     * Filled from getApiMethodName, which SupperRequest returns as null unless a subclass
     * overrides it.
     */
    @ColumnName(value = "名称")
    private String routerlogName; //名称
    /**
     * HttpFormfacade writes the request's operation code here.
     */
    @ColumnName(value = "app内部代码")
    private String appmanageIcode;
    @ColumnName(value = "appKEY")
    private String appwarAppkey; //appKEY
    @ColumnName(value = "来源app内部代码")
    private String appmanageOicode;
    @ColumnName(value = "来源appKEY")
    private String appwarOappkey; //appKEY
    /**
     * HttpFormfacade writes the request's target app key here and also into appwarTappkey.
     */
    @ColumnName(value = "目标app内部代码")
    private String appmanageTicode;
    @ColumnName(value = "目标appKEY")
    private String appwarTappkey; //appKEY
    /**
     * HttpFormfacade writes the fixed value 61 here on every logged call.
     */
    @ColumnName(value = "路由来源")
    private String routeDire;
    /**
     * Taken from the request's apiMethod.
     */
    @ColumnName(value = "api代码")
    private String appapiCode;
    /**
     * HttpFormfacade writes 1.0 here.
     */
    @ColumnName(value = "版本")
    private String appapiVersion; //appapiVersion
    @ColumnName(value = "路由类型springhttpmq")
    private String routerType;  //springhttpmq
    @ColumnName(value = "消息父ID")
    private String routerlogMesid; //消息父id
    @ColumnName(value = "消息ID")
    private String routerlogMespid;  //消息id
    /**
     * Values written by HttpFormfacade are 0 when the parsed response reports success, 1 when it
     * does not, and 2 when the reply body serialized to blank. The string is stored as given, with
     * no check.
     */
    @ColumnName(value = "类型（0-闪退/1-其他）")
    private String routerlogType;  //0-闪退/1-其他
    /**
     * Holds the response code, or the literal json on the blank-body path.
     */
    @ColumnName(value = "返回状态")
    private String routerlogReturnstate; //返回状态
    /**
     * Holds the response message, or the text "json is null" on the blank-body path.
     */
    @ColumnName(value = "返回状态描述")
    private String routerlogReturnstates;
    /**
     * HttpFormfacade writes a fixed tenant code here, the same digits that appear in its cache
     * field names.
     */
    @ColumnName(value = "租户ID")
    private String tenantCode; //租户id
    /**
     * The request's text params serialized to JSON on their own, not the SOAP envelope that is
     * posted.
     */
    @ColumnName(value = "发送信息")
    private String routerlogMessage;
    /**
     * HttpFormfacade sets this only when the reply JSON is non-blank; on the blank-body path it
     * stays null.
     */
    @ColumnName(value = "返回结果")
    private String routerlogReturn;
    public Integer getRouterlogId() {
        return routerlogId;
    }

    public void setRouterlogId(Integer routerlogId) {
        this.routerlogId = routerlogId;
    }

    public String getRouterlogCode() {
        return routerlogCode;
    }

    public void setRouterlogCode(String routerlogCode) {
        this.routerlogCode = routerlogCode;
    }

    public String getRouterlogName() {
        return routerlogName;
    }

    public void setRouterlogName(String routerlogName) {
        this.routerlogName = routerlogName;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public String getAppwarAppkey() {
        return appwarAppkey;
    }

    public void setAppwarAppkey(String appwarAppkey) {
        this.appwarAppkey = appwarAppkey;
    }

    public String getAppmanageOicode() {
        return appmanageOicode;
    }

    public void setAppmanageOicode(String appmanageOicode) {
        this.appmanageOicode = appmanageOicode;
    }

    public String getAppwarOappkey() {
        return appwarOappkey;
    }

    public void setAppwarOappkey(String appwarOappkey) {
        this.appwarOappkey = appwarOappkey;
    }

    public String getAppmanageTicode() {
        return appmanageTicode;
    }

    public void setAppmanageTicode(String appmanageTicode) {
        this.appmanageTicode = appmanageTicode;
    }

    public String getAppwarTappkey() {
        return appwarTappkey;
    }

    public void setAppwarTappkey(String appwarTappkey) {
        this.appwarTappkey = appwarTappkey;
    }

    public String getRouteDire() {
        return routeDire;
    }

    public void setRouteDire(String routeDire) {
        this.routeDire = routeDire;
    }

    public String getAppapiCode() {
        return appapiCode;
    }

    public void setAppapiCode(String appapiCode) {
        this.appapiCode = appapiCode;
    }

    public String getAppapiVersion() {
        return appapiVersion;
    }

    public void setAppapiVersion(String appapiVersion) {
        this.appapiVersion = appapiVersion;
    }

    public String getRouterType() {
        return routerType;
    }

    public void setRouterType(String routerType) {
        this.routerType = routerType;
    }

    public String getRouterlogMesid() {
        return routerlogMesid;
    }

    public void setRouterlogMesid(String routerlogMesid) {
        this.routerlogMesid = routerlogMesid;
    }

    public String getRouterlogMespid() {
        return routerlogMespid;
    }

    public void setRouterlogMespid(String routerlogMespid) {
        this.routerlogMespid = routerlogMespid;
    }

    public String getRouterlogType() {
        return routerlogType;
    }

    public void setRouterlogType(String routerlogType) {
        this.routerlogType = routerlogType;
    }

    public String getRouterlogReturnstate() {
        return routerlogReturnstate;
    }

    public void setRouterlogReturnstate(String routerlogReturnstate) {
        this.routerlogReturnstate = routerlogReturnstate;
    }

    public String getRouterlogReturnstates() {
        return routerlogReturnstates;
    }

    public void setRouterlogReturnstates(String routerlogReturnstates) {
        this.routerlogReturnstates = routerlogReturnstates;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getRouterlogMessage() {
        return routerlogMessage;
    }

    public void setRouterlogMessage(String routerlogMessage) {
        this.routerlogMessage = routerlogMessage;
    }

    public String getRouterlogReturn() {
        return routerlogReturn;
    }

    public void setRouterlogReturn(String routerlogReturn) {
        this.routerlogReturn = routerlogReturn;
    }


}
