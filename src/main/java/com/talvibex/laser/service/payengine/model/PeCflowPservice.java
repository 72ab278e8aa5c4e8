/*
 * Mutable bean for a service entry keyed by cflowPserviceCode, a field name PeCflowNode also has.
 * It carries protEtcCode, dicActorCode, dicPayType, dicClearCode and dicClearreqCode as plain
 * strings. Accessors only get and set, with no checks or copying, so every field stays null until
 * a caller sets it.
 */
package com.talvibex.laser.service.payengine.model;

import java.util.Date;

public class PeCflowPservice {
    /**
     * Boxed, so it is null until set; unboxing it while unset throws NullPointerException.
     */
    private Integer dataState;
    private Date gmtCreate;
    private Date gmtModified;
    private String cflowPserviceCode;
    private String tenantCode;
    private Integer cflowPserviceId;
    /**
     * Free text stored as given; both null and empty are accepted.
     */
    private String cflowPserviceItemCn;
    /**
     * Same name as protEtcCode on PeProtEtcDomain and PeProtEtcInfoDomain; only the code is held
     * here, not the related object.
     */
    private String protEtcCode;
    /**
     * Plain string; nothing here limits it to a fixed set of values.
     */
    private String dicActorCode;
    /**
     * dicPayType, dicClearCode and dicClearreqCode share names with fields on PeProtCruleDomain,
     * but values are not kept in step between the classes.
     */
    private String dicPayType;
    private String dicClearCode;
    private String dicClearreqCode;

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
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

    public String getCflowPserviceCode() {
        return cflowPserviceCode;
    }

    public void setCflowPserviceCode(String cflowPserviceCode) {
        this.cflowPserviceCode = cflowPserviceCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getCflowPserviceId() {
        return cflowPserviceId;
    }

    public void setCflowPserviceId(Integer cflowPserviceId) {
        this.cflowPserviceId = cflowPserviceId;
    }

    public String getCflowPserviceItemCn() {
        return cflowPserviceItemCn;
    }

    public void setCflowPserviceItemCn(String cflowPserviceItemCn) {
        this.cflowPserviceItemCn = cflowPserviceItemCn;
    }

    public String getProtEtcCode() {
        return protEtcCode;
    }

    public void setProtEtcCode(String protEtcCode) {
        this.protEtcCode = protEtcCode;
    }

    public String getDicActorCode() {
        return dicActorCode;
    }

    public void setDicActorCode(String dicActorCode) {
        this.dicActorCode = dicActorCode;
    }

    public String getDicPayType() {
        return dicPayType;
    }

    public void setDicPayType(String dicPayType) {
        this.dicPayType = dicPayType;
    }

    public String getDicClearCode() {
        return dicClearCode;
    }

    public void setDicClearCode(String dicClearCode) {
        this.dicClearCode = dicClearCode;
    }

    public String getDicClearreqCode() {
        return dicClearreqCode;
    }

    public void setDicClearreqCode(String dicClearreqCode) {
        this.dicClearreqCode = dicClearreqCode;
    }
}
