/*
 * Mutable holder for one record keyed by clearCtrlId, carrying a clearOrderSeqno, a tenantCode, a
 * protEtcType, a dataState and creation and modification dates; accessors pass the fields straight
 * through with no checks.
 */
package com.talvibex.laser.service.payengine.domain;

import java.util.Date;

public class PeClearCtrlDomain {
    private String clearOrderSeqno;
    private String tenantCode;
    private String protEtcType;
    /**
     * clearCtrlId and dataState are boxed Integers that are null until set, so unboxing either one
     * before assignment throws NullPointerException.
     */
    private Integer clearCtrlId;
    private Integer dataState;
    /**
     * The Date getters return the stored instance itself, so a caller that mutates it changes this
     * record.
     */
    private Date gmtCreate;
    private Date gmtModified;

    public String getClearOrderSeqno() {
        return clearOrderSeqno;
    }

    public void setClearOrderSeqno(String clearOrderSeqno) {
        this.clearOrderSeqno = clearOrderSeqno;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getProtEtcType() {
        return protEtcType;
    }

    public void setProtEtcType(String protEtcType) {
        this.protEtcType = protEtcType;
    }

    public Integer getClearCtrlId() {
        return clearCtrlId;
    }

    public void setClearCtrlId(Integer clearCtrlId) {
        this.clearCtrlId = clearCtrlId;
    }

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
}
