/*
 * Flat mutable bean with no id, data state or timestamps of its own. It carries six fields named
 * as on PeProtEtcDomain plus protEtcInfoSeqno and protEtcPreTime, and its accessors only get and
 * set.
 */
package com.talvibex.laser.service.payengine.domain;

import java.util.Date;

public class PeProtEtcInfoDomain {
    private String protEtcSeqno;
    private String tenantCode;
    /**
     * A separate field from protEtcSeqno; setting one leaves the other untouched.
     */
    private String protEtcInfoSeqno;
    /**
     * protEtcTime is text while protEtcPreTime below is a Date, so the two cannot be compared
     * without parsing the string first.
     */
    private String protEtcTime;
    /**
     * The setter stores the caller's Date object itself, so mutating that object afterwards
     * changes this field too.
     */
    private Date protEtcPreTime;
    private String protEtcRetype;
    private String protEtcType;
    private String protEtcCode;

    public String getProtEtcSeqno() {
        return protEtcSeqno;
    }

    public void setProtEtcSeqno(String protEtcSeqno) {
        this.protEtcSeqno = protEtcSeqno;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getProtEtcInfoSeqno() {
        return protEtcInfoSeqno;
    }

    public void setProtEtcInfoSeqno(String protEtcInfoSeqno) {
        this.protEtcInfoSeqno = protEtcInfoSeqno;
    }

    public String getProtEtcTime() {
        return protEtcTime;
    }

    public void setProtEtcTime(String protEtcTime) {
        this.protEtcTime = protEtcTime;
    }

    public Date getProtEtcPreTime() {
        return protEtcPreTime;
    }

    public void setProtEtcPreTime(Date protEtcPreTime) {
        this.protEtcPreTime = protEtcPreTime;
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

    public String getProtEtcCode() {
        return protEtcCode;
    }

    public void setProtEtcCode(String protEtcCode) {
        this.protEtcCode = protEtcCode;
    }
}
