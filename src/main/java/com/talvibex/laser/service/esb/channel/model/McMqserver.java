/*
 * Holds one MQ server record as a mutable bean; MqService returns it from getMqserver and from its
 * paged and list queries. String setters trim surrounding whitespace and keep null as null, while
 * Integer and Date setters store what they are given. No field is derived from another and none is
 * validated, so setters may run in any order and the implicit constructor leaves every field null.
 */
package com.talvibex.laser.service.esb.channel.model;

import java.util.Date;

public class McMqserver {
    /**
     * Boxed like every Integer field here, so null until set; unboxing it without a check throws
     * NullPointerException.
     */
    private Integer mqserverId;

    private String mqserverUrl;

    private String mqserverName;

    private Integer mqserverPer;

    private Integer mqserverUserjmx;

    /**
     * Any Integer is accepted; nothing keeps it inside the 0 to 65535 port range.
     */
    private Integer mqserverConnectport;

    private Integer mqserverCreatecon;

    private Integer mqserverCreatemb;

    private String mqserverRemark;

    private String appmanageIcode;

    /**
     * The setter keeps the same Date object the caller passes, so changing that object later also
     * changes what the getter returns.
     */
    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;

    private String appmanageAppkey;

    /**
     * Both strings are free-form and only trimmed at the ends; nothing here parses or checks what
     * they contain.
     */
    private String mqserverConparam;

    private String mqserverBrokerconfig;

    /**
     * The class overrides neither equals nor hashCode, so two beans holding identical values are
     * still unequal.
     */
    private String tenantCode;

    public Integer getMqserverId() {
        return mqserverId;
    }

    public void setMqserverId(Integer mqserverId) {
        this.mqserverId = mqserverId;
    }

    public String getMqserverUrl() {
        return mqserverUrl;
    }

    /**
     * Example: " a b " is stored as "a b": inner spaces survive, and a value of only spaces
     * becomes a zero-length string, not null.
     */
    public void setMqserverUrl(String mqserverUrl) {
        this.mqserverUrl = mqserverUrl == null ? null : mqserverUrl.trim();
    }

    public String getMqserverName() {
        return mqserverName;
    }

    public void setMqserverName(String mqserverName) {
        this.mqserverName = mqserverName == null ? null : mqserverName.trim();
    }

    public Integer getMqserverPer() {
        return mqserverPer;
    }

    public void setMqserverPer(Integer mqserverPer) {
        this.mqserverPer = mqserverPer;
    }

    public Integer getMqserverUserjmx() {
        return mqserverUserjmx;
    }

    public void setMqserverUserjmx(Integer mqserverUserjmx) {
        this.mqserverUserjmx = mqserverUserjmx;
    }

    public Integer getMqserverConnectport() {
        return mqserverConnectport;
    }

    public void setMqserverConnectport(Integer mqserverConnectport) {
        this.mqserverConnectport = mqserverConnectport;
    }

    public Integer getMqserverCreatecon() {
        return mqserverCreatecon;
    }

    public void setMqserverCreatecon(Integer mqserverCreatecon) {
        this.mqserverCreatecon = mqserverCreatecon;
    }

    public Integer getMqserverCreatemb() {
        return mqserverCreatemb;
    }

    public void setMqserverCreatemb(Integer mqserverCreatemb) {
        this.mqserverCreatemb = mqserverCreatemb;
    }

    public String getMqserverRemark() {
        return mqserverRemark;
    }

    public void setMqserverRemark(String mqserverRemark) {
        this.mqserverRemark = mqserverRemark == null ? null : mqserverRemark.trim();
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode == null ? null : appmanageIcode.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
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
        this.dataState = dataState;
    }

    public String getAppmanageAppkey() {
        return appmanageAppkey;
    }

    public void setAppmanageAppkey(String appmanageAppkey) {
        this.appmanageAppkey = appmanageAppkey == null ? null : appmanageAppkey.trim();
    }

    public String getMqserverConparam() {
        return mqserverConparam;
    }

    public void setMqserverConparam(String mqserverConparam) {
        this.mqserverConparam = mqserverConparam == null ? null : mqserverConparam.trim();
    }

    public String getMqserverBrokerconfig() {
        return mqserverBrokerconfig;
    }

    public void setMqserverBrokerconfig(String mqserverBrokerconfig) {
        this.mqserverBrokerconfig = mqserverBrokerconfig == null ? null : mqserverBrokerconfig.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * Last of the trimming setters; like the rest it returns void, so every value needs a separate
     * call.
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
