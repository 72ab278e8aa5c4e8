/*
 * Carries a payment trade's identity, its channel payment mode, an order display URL, a free-form
 * extension string and the participant list, each reached only through a getter and setter with no
 * checks. Unlike PtradeBackBean it does not implement Serializable, so writing it with
 * ObjectOutputStream fails with NotSerializableException.
 */
package com.talvibex.laser.service.paytradeengine.sdomain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradeParticipantDomain;

import java.util.List;

public class PtradeBean {
    private String ptradeSeqno;
    private String tenantCode;
    private String partnerCode;
    private String fchannelPmodeCode;
    private String fchannelMode;
    private String orderShowurl;
    /**
     * Opaque String; this class puts no format or length rule on it.
     */
    private String extension;
    /**
     * Same participant type and label as in PtradeBackBean; both accessors share the list
     * reference rather than copying it.
     */
    @ColumnName("交易渠道")
    private List<PtePtradeParticipantDomain> partList;

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getOrderShowurl() {
        return orderShowurl;
    }

    public void setOrderShowurl(String orderShowurl) {
        this.orderShowurl = orderShowurl;
    }

    public List<PtePtradeParticipantDomain> getPartList() {
        return partList;
    }

    public void setPartList(List<PtePtradeParticipantDomain> partList) {
        this.partList = partList;
    }

    public String getPtradeSeqno() {
        return ptradeSeqno;
    }

    public void setPtradeSeqno(String ptradeSeqno) {
        this.ptradeSeqno = ptradeSeqno;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public String getFchannelPmodeCode() {
        return fchannelPmodeCode;
    }

    public void setFchannelPmodeCode(String fchannelPmodeCode) {
        this.fchannelPmodeCode = fchannelPmodeCode;
    }

    public String getFchannelMode() {
        return fchannelMode;
    }

    public void setFchannelMode(String fchannelMode) {
        this.fchannelMode = fchannelMode;
    }
}
