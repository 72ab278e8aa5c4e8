/*
 * Holds one outward-facing interface configuration record as a plain mutable bean with no
 * behaviour beyond getters and setters. The fields cover the record's identity, channel and type,
 * its authorization settings, the call endpoint and parameters, how the response is read and
 * assembled, signing settings, a cache time, timestamps, a state and a tenant. Every String setter
 * trims leading and trailing whitespace and passes null through unchanged. Integer and Date
 * setters store their argument exactly as given. Nothing is validated, so any value, including
 * null, can reach the getters.
 */
package com.talvibex.laser.service.finterface.model;

import java.util.Date;

/**
 * description 对外接口配置model
 */
public class IfFinterface {
    /**
     * Boxed Integer, so it is null on a new instance until a setter fills it; callers that unbox
     * it must check for null first.
     */
    private Integer finterfaceId; //对外接口配置主键

    private String finterfaceCode; //对外接口配置

    private String finterfaceChannel; //对外接口渠道

    private String finterfaceName; //对外接口配置名称

    private String finterfaceType; //对外接口类型

    private String finterfaceCon; //对外接口配置编码

    /**
     * Unlike most configuration fields here this is an Integer, so its setter does no trimming and
     * accepts null, zero or negative values alike.
     */
    private Integer finterfaceAuth; //对外接口授权类型

    private String finterfaceAuthurl; //对外接口授权地址

    private String dataCalltype; //接口类型

    private String dataCallurl; //接口

    private String dataSuctype; //返回类型

    private String dataSucurl; //返回参数

    private String dataSucsueccs; //返回成功标记

    private String dataSuccharset; //返回编码

    private String dataSignname; //接口标记

    private String dataSueccs; //参数加密

    private String dataCharset; //编码

    /**
     * No unit or range is enforced in this class; null, zero or a negative number is stored as
     * passed.
     */
    private Integer dataCacheTime; //授权缓存时间

    /**
     * The Date objects in this field and the next are kept and handed out by reference, so
     * mutating one after a set or get also changes this record.
     */
    private Date gmtCreate; //创建时间

    private Date gmtModified; //修改时间

    private String memo; //备注

    /**
     * Stored without checking it against any set of allowed values; the service interfaces change
     * state through methods that take both a new and an old dataState.
     */
    private Integer dataState; //状态

    private String tenantCode; //租户代码

    private String finterfaceAuthparam; //授权参数

    private String dataCom; //组合参数

    private String dataCallparam; //接口参数

    private String dataSucutil; //反参工具

    private String dataSuccom; //返回拼装1

    private String dataSucparam; //返回参数2

    private String dataSuccom2; //返回拼装2

    private String dataSignparam; //签名参数

    private String dataSigncom; //签名拼装

    private String finterfaceRemark; //对外接口备注

    public Integer getFinterfaceId() {
        return finterfaceId;
    }

    public void setFinterfaceId(Integer finterfaceId) {
        this.finterfaceId = finterfaceId;
    }

    public String getFinterfaceCode() {
        return finterfaceCode;
    }

    public void setFinterfaceCode(String finterfaceCode) {
        // Example: "  A01 " is stored as "A01", null stays null, and a string of only spaces
        // becomes a zero-length string rather than null.
        this.finterfaceCode = finterfaceCode == null ? null : finterfaceCode.trim();
    }

    public String getFinterfaceChannel() {
        return finterfaceChannel;
    }

    public void setFinterfaceChannel(String finterfaceChannel) {
        this.finterfaceChannel = finterfaceChannel == null ? null : finterfaceChannel.trim();
    }

    public String getFinterfaceName() {
        return finterfaceName;
    }

    public void setFinterfaceName(String finterfaceName) {
        this.finterfaceName = finterfaceName == null ? null : finterfaceName.trim();
    }

    public String getFinterfaceType() {
        return finterfaceType;
    }

    public void setFinterfaceType(String finterfaceType) {
        this.finterfaceType = finterfaceType == null ? null : finterfaceType.trim();
    }

    public String getFinterfaceCon() {
        return finterfaceCon;
    }

    public void setFinterfaceCon(String finterfaceCon) {
        this.finterfaceCon = finterfaceCon == null ? null : finterfaceCon.trim();
    }

    public Integer getFinterfaceAuth() {
        return finterfaceAuth;
    }

    public void setFinterfaceAuth(Integer finterfaceAuth) {
        // Stored untouched, with no trimming or default, so a null argument clears the value.
        this.finterfaceAuth = finterfaceAuth;
    }

    public String getFinterfaceAuthurl() {
        return finterfaceAuthurl;
    }

    public void setFinterfaceAuthurl(String finterfaceAuthurl) {
        this.finterfaceAuthurl = finterfaceAuthurl == null ? null : finterfaceAuthurl.trim();
    }

    public String getDataCalltype() {
        return dataCalltype;
    }

    public void setDataCalltype(String dataCalltype) {
        this.dataCalltype = dataCalltype == null ? null : dataCalltype.trim();
    }

    public String getDataCallurl() {
        return dataCallurl;
    }

    public void setDataCallurl(String dataCallurl) {
        // String.trim drops every leading and trailing character at or below U+0020, so tabs and
        // line breaks around a pasted URL go too, while spaces inside it stay.
        this.dataCallurl = dataCallurl == null ? null : dataCallurl.trim();
    }

    public String getDataSuctype() {
        return dataSuctype;
    }

    public void setDataSuctype(String dataSuctype) {
        this.dataSuctype = dataSuctype == null ? null : dataSuctype.trim();
    }

    public String getDataSucurl() {
        return dataSucurl;
    }

    public void setDataSucurl(String dataSucurl) {
        this.dataSucurl = dataSucurl == null ? null : dataSucurl.trim();
    }

    public String getDataSucsueccs() {
        return dataSucsueccs;
    }

    public void setDataSucsueccs(String dataSucsueccs) {
        this.dataSucsueccs = dataSucsueccs == null ? null : dataSucsueccs.trim();
    }

    public String getDataSuccharset() {
        return dataSuccharset;
    }

    public void setDataSuccharset(String dataSuccharset) {
        this.dataSuccharset = dataSuccharset == null ? null : dataSuccharset.trim();
    }

    public String getDataSignname() {
        return dataSignname;
    }

    public void setDataSignname(String dataSignname) {
        this.dataSignname = dataSignname == null ? null : dataSignname.trim();
    }

    public String getDataSueccs() {
        return dataSueccs;
    }

    public void setDataSueccs(String dataSueccs) {
        this.dataSueccs = dataSueccs == null ? null : dataSueccs.trim();
    }

    public String getDataCharset() {
        return dataCharset;
    }

    public void setDataCharset(String dataCharset) {
        this.dataCharset = dataCharset == null ? null : dataCharset.trim();
    }

    public Integer getDataCacheTime() {
        return dataCacheTime;
    }

    public void setDataCacheTime(Integer dataCacheTime) {
        // No conversion or clamping; whatever Integer arrives, including null, is what the getter
        // later returns.
        this.dataCacheTime = dataCacheTime;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        // The caller's Date instance itself is kept, not a copy.
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        // Accepts any Integer, including null, with no transition check between old and new
        // states.
        this.dataState = dataState;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    public String getFinterfaceAuthparam() {
        return finterfaceAuthparam;
    }

    public void setFinterfaceAuthparam(String finterfaceAuthparam) {
        this.finterfaceAuthparam = finterfaceAuthparam == null ? null : finterfaceAuthparam.trim();
    }

    public String getDataCom() {
        return dataCom;
    }

    public void setDataCom(String dataCom) {
        this.dataCom = dataCom == null ? null : dataCom.trim();
    }

    public String getDataCallparam() {
        return dataCallparam;
    }

    public void setDataCallparam(String dataCallparam) {
        // Only the two ends are trimmed, so whitespace inside the parameter text is preserved
        // exactly as supplied.
        this.dataCallparam = dataCallparam == null ? null : dataCallparam.trim();
    }

    public String getDataSucutil() {
        return dataSucutil;
    }

    public void setDataSucutil(String dataSucutil) {
        this.dataSucutil = dataSucutil == null ? null : dataSucutil.trim();
    }

    public String getDataSuccom() {
        return dataSuccom;
    }

    public void setDataSuccom(String dataSuccom) {
        this.dataSuccom = dataSuccom == null ? null : dataSuccom.trim();
    }

    public String getDataSucparam() {
        return dataSucparam;
    }

    public void setDataSucparam(String dataSucparam) {
        this.dataSucparam = dataSucparam == null ? null : dataSucparam.trim();
    }

    public String getDataSuccom2() {
        return dataSuccom2;
    }

    public void setDataSuccom2(String dataSuccom2) {
        this.dataSuccom2 = dataSuccom2 == null ? null : dataSuccom2.trim();
    }

    public String getDataSignparam() {
        return dataSignparam;
    }

    public void setDataSignparam(String dataSignparam) {
        this.dataSignparam = dataSignparam == null ? null : dataSignparam.trim();
    }

    public String getDataSigncom() {
        return dataSigncom;
    }

    public void setDataSigncom(String dataSigncom) {
        this.dataSigncom = dataSigncom == null ? null : dataSigncom.trim();
    }

    public String getFinterfaceRemark() {
        return finterfaceRemark;
    }

    public void setFinterfaceRemark(String finterfaceRemark) {
        // Same trim-or-null rule as the other String setters; this is the last field the bean
        // exposes.
        this.finterfaceRemark = finterfaceRemark == null ? null : finterfaceRemark.trim();
    }
}
