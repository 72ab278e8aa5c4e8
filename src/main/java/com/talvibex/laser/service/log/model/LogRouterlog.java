/*
 * Holds one routing-log record as a mutable bean of private fields with public getters and
 * setters, and no logic beyond input normalisation. Every String setter trims its argument and
 * keeps null as null, while the Integer and Date setters store their argument unchanged. The
 * by-code operations of LogRouterlogService locate records through tenantCode together with
 * routerlogCode.
 */
package com.talvibex.laser.service.log.model;

import java.util.Date;

/**
 * Declares no constructor, equals or hashCode, so instances start with every field null and
 * compare by identity.
 */
public class LogRouterlog {
    /**
     * Integer id that stays null until set; nothing in this class generates it.
     */
    private Integer routerlogId;

    /**
     * Paired with tenantCode in the service's by-code lookup, delete and state-update methods.
     */
    private String routerlogCode;

    private String routerlogName;

    /**
     * The three appmanage code fields and the three appwar appkey fields are independent; no
     * setter fills or checks one from another.
     */
    private String appmanageIcode;

    private String appwarAppkey;

    private String appmanageOicode;
    
    private String appwarOappkey;
    
    private String appmanageTicode;

    private String appwarTappkey;
    
    private String routeDire;

    private String appapiCode;

    private String appapiVersion;

    private String routerType;

    private String routerlogMesid;

    private String routerlogMespid;

    private String routerlogType;

    private String routerlogReturnstate;

    /**
     * A separate field from routerlogReturnstate despite the near-identical name; setting one
     * leaves the other untouched.
     */
    private String routerlogReturnstates;

    /**
     * Neither timestamp is stamped by this class, so both stay null unless a caller sets them.
     */
    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    /**
     * Accepts any Integer including null; the service's state-change methods pass dataState
     * alongside oldDataState.
     */
    private Integer dataState;
    
    private String tenantCode;

    /**
     * Trimmed like every other String field, so leading and trailing whitespace in message text is
     * lost on set.
     */
    private String routerlogMessage;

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
        // Every String setter follows this pattern: null stays null, otherwise the value is
        // trimmed, so "  R01 " is stored as "R01" and an all-blank "   " becomes an empty string
        // rather than null.
        this.routerlogCode = routerlogCode == null ? null : routerlogCode.trim();
    }

    public String getRouterlogName() {
        return routerlogName;
    }

    public void setRouterlogName(String routerlogName) {
        this.routerlogName = routerlogName == null ? null : routerlogName.trim();
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode == null ? null : appmanageIcode.trim();
    }

    public String getAppwarAppkey() {
        return appwarAppkey;
    }

    public void setAppwarAppkey(String appwarAppkey) {
        this.appwarAppkey = appwarAppkey == null ? null : appwarAppkey.trim();
    }

    public String getAppmanageOicode() {
        return appmanageOicode;
    }

    public void setAppmanageOicode(String appmanageOicode) {
        this.appmanageOicode = appmanageOicode == null ? null : appmanageOicode.trim();
    }

    public String getAppwarOappkey() {
        return appwarOappkey;
    }

    public void setAppwarOappkey(String appwarOappkey) {
        this.appwarOappkey = appwarOappkey == null ? null : appwarOappkey.trim();
    }

    public String getAppmanageTicode() {
        return appmanageTicode;
    }

    public void setAppmanageTicode(String appmanageTicode) {
        this.appmanageTicode = appmanageTicode == null ? null : appmanageTicode.trim();
    }

    public String getAppwarTappkey() {
        return appwarTappkey;
    }

    public void setAppwarTappkey(String appwarTappkey) {
        this.appwarTappkey = appwarTappkey == null ? null : appwarTappkey.trim();
    }

    public String getRouteDire() {
        return routeDire;
    }

    public void setRouteDire(String routeDire) {
        this.routeDire = routeDire == null ? null : routeDire.trim();
    }

    public String getAppapiCode() {
        return appapiCode;
    }

    public void setAppapiCode(String appapiCode) {
        this.appapiCode = appapiCode == null ? null : appapiCode.trim();
    }

    public String getAppapiVersion() {
        return appapiVersion;
    }

    public void setAppapiVersion(String appapiVersion) {
        this.appapiVersion = appapiVersion == null ? null : appapiVersion.trim();
    }

    public String getRouterType() {
        return routerType;
    }

    public void setRouterType(String routerType) {
        this.routerType = routerType == null ? null : routerType.trim();
    }

    public String getRouterlogMesid() {
        return routerlogMesid;
    }

    public void setRouterlogMesid(String routerlogMesid) {
        this.routerlogMesid = routerlogMesid == null ? null : routerlogMesid.trim();
    }

    public String getRouterlogMespid() {
        return routerlogMespid;
    }

    public void setRouterlogMespid(String routerlogMespid) {
        this.routerlogMespid = routerlogMespid == null ? null : routerlogMespid.trim();
    }

    public String getRouterlogType() {
        return routerlogType;
    }

    public void setRouterlogType(String routerlogType) {
        this.routerlogType = routerlogType == null ? null : routerlogType.trim();
    }

    public String getRouterlogReturnstate() {
        return routerlogReturnstate;
    }

    public void setRouterlogReturnstate(String routerlogReturnstate) {
        this.routerlogReturnstate = routerlogReturnstate == null ? null : routerlogReturnstate.trim();
    }

    public String getRouterlogReturnstates() {
        return routerlogReturnstates;
    }

    public void setRouterlogReturnstates(String routerlogReturnstates) {
        this.routerlogReturnstates = routerlogReturnstates == null ? null : routerlogReturnstates.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        // Stores the caller's Date reference as given, so later mutation of that Date object shows
        // through this getter.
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
        // No range check: whatever Integer is passed, null included, is stored.
        this.dataState = dataState;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    public String getRouterlogMessage() {
        return routerlogMessage;
    }

    public void setRouterlogMessage(String routerlogMessage) {
        this.routerlogMessage = routerlogMessage == null ? null : routerlogMessage.trim();
    }

    public String getRouterlogReturn() {
        return routerlogReturn;
    }

    public void setRouterlogReturn(String routerlogReturn) {
        // Same trimming as the other String setters, so a returned payload with surrounding
        // whitespace is stored without it.
        this.routerlogReturn = routerlogReturn == null ? null : routerlogReturn.trim();
    }
}
