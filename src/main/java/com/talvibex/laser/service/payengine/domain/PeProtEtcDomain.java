/*
 * Mutable bean for a record with an id, a state, timestamps and several codes, plus a list of
 * PeProtEtcInfo model rows; accessors only get and set, with no copying or checks.
 * PeProtEtcInfoDomain repeats six of these field names: protEtcCode, tenantCode, protEtcSeqno,
 * protEtcRetype, protEtcType and protEtcTime. Nothing here copies values between the two classes.
 */
package com.talvibex.laser.service.payengine.domain;

import com.talvibex.laser.service.payengine.model.PeProtEtcInfo;
import java.util.Date;
import java.util.List;

public class PeProtEtcDomain {
    private Integer protEtcId;
    /**
     * Boxed, so it is null until set; unboxing an unset value throws NullPointerException.
     */
    private Integer dataState;
    private Date gmtCreate;
    private Date gmtModified;
    private String protEtcCode;
    private String tenantCode;
    private String protEtcSeqno;
    private String protEtcRetype;
    private String protEtcType;
    /**
     * Kept as a String, unlike the Date-typed gmtCreate and gmtModified, so no date parsing or
     * format check happens on set.
     */
    private String protEtcTime;
    /**
     * Named plainly list, so its accessors are getList and setList; the given list is stored by
     * reference and may be null.
     */
    private List<PeProtEtcInfo> list;

    public Integer getProtEtcId() {
        return protEtcId;
    }

    public void setProtEtcId(Integer protEtcId) {
        this.protEtcId = protEtcId;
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

    public String getProtEtcSeqno() {
        return protEtcSeqno;
    }

    public void setProtEtcSeqno(String protEtcSeqno) {
        this.protEtcSeqno = protEtcSeqno;
    }

    public String getProtEtcRetype() {
        return protEtcRetype;
    }

    public void setProtEtcRetype(String protEtcRetype) {
        this.protEtcRetype = protEtcRetype;
    }

    public String getProtEtcType() {
        return protEtcType;
    }

    public void setProtEtcType(String protEtcType) {
        this.protEtcType = protEtcType;
    }

    public String getProtEtcTime() {
        return protEtcTime;
    }

    public void setProtEtcTime(String protEtcTime) {
        this.protEtcTime = protEtcTime;
    }

    public List<PeProtEtcInfo> getList() {
        return list;
    }

    public void setList(List<PeProtEtcInfo> list) {
        this.list = list;
    }
}
