/*
 * Subclass of PeCflowPserviceDomain that adds no field under a new name; it redeclares seven
 * string fields (cflowPserviceItemCn, protEtcCode, tenantCode and the four dic codes) with
 * overriding getters and setters. Java fields are not overridden, so an instance holds two copies
 * of each, and every accessor call on it, even through a PeCflowPserviceDomain reference, reads
 * and writes this class's copy. The id, dataState, dates and cflowPserviceCode stay in the
 * parent's fields.
 */
package com.talvibex.laser.service.payengine.domain;

public class PeCflowPserviceReDomain extends PeCflowPserviceDomain {
    private String cflowPserviceItemCn;
    private String protEtcCode;
    private String tenantCode;
    private String dicActorCode;
    private String dicPayType;
    private String dicClearCode;
    private String dicClearreqCode;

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

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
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
