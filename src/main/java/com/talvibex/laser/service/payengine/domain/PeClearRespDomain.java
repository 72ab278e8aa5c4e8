/*
 * Mutable holder for one record's fields: each setter stores the value exactly as given and each
 * getter returns it, with no checks, defaults or derived values.
 */
package com.talvibex.laser.service.payengine.domain;

import java.util.Date;

public class PeClearRespDomain {
    /**
     * Integer wrappers, including this id, stay null until set, so unboxing one to int before its
     * setter has run throws NullPointerException.
     */
    private Integer clearRespId;
    private String clearOrderSeqno;
    private String tenantCode;
    private Integer dataState;
    private Integer clearRespState;
    private String clearRespRepinfo;
    /**
     * Date is mutable and getGmtCreate returns the stored reference rather than a copy, so
     * changing the returned Date also changes this object's value.
     */
    private Date gmtCreate;
    private Date gmtModified;
    /**
     * Nothing in this class fills clearRespSeqno or ties it to clearOrderSeqno; each keeps
     * whatever its own setter last stored.
     */
    private String clearRespSeqno;

    public Integer getClearRespId() {
        return clearRespId;
    }

    public void setClearRespId(Integer clearRespId) {
        this.clearRespId = clearRespId;
    }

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

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public Integer getClearRespState() {
        return clearRespState;
    }

    public void setClearRespState(Integer clearRespState) {
        this.clearRespState = clearRespState;
    }

    public String getClearRespRepinfo() {
        return clearRespRepinfo;
    }

    public void setClearRespRepinfo(String clearRespRepinfo) {
        this.clearRespRepinfo = clearRespRepinfo;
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

    public String getClearRespSeqno() {
        return clearRespSeqno;
    }

    public void setClearRespSeqno(String clearRespSeqno) {
        this.clearRespSeqno = clearRespSeqno;
    }
}
