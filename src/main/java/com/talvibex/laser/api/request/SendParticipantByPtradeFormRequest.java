/*
 * Builds the parameters for the "pte.ptrade.sendParticipantByPtradeForm" call at API version
 * "1.0", which carries a trade's participant list along with channel, tenant and partner codes. A
 * caller fills the fields through the setters, and getTextParams then reads them into a
 * LaserHashMap under keys that match the field names. The udf parameters are merged in last. All
 * state lives in instance fields with no checks, so any field left unset is passed on as null.
 */
package com.talvibex.laser.api.request;

import com.talvibex.laser.api.LaserRequest;
import com.talvibex.laser.api.domain.PtePtradeParticipant;
import com.talvibex.laser.api.internal.util.LaserHashMap;
import com.talvibex.laser.api.response.SendParticipantByPtradeFormResponse;

import java.util.List;
import java.util.Map;

public class SendParticipantByPtradeFormRequest extends LaserRequest<SendParticipantByPtradeFormResponse> {

    /**
     * Public and not final, so a caller can replace the version string, and getApiVersion returns
     * whatever value is there at that moment.
     */
    public String apiVersion = "1.0";
    private String apiMethodName = "pte.ptrade.sendParticipantByPtradeForm";
    /**
     * Sequence number of the trade whose participants are being sent; it goes out under the key
     * "ptradeSeqno".
     */
    private String ptradeSeqno;
    private String fchannelMode;
    private String tenantCode;
    // 扩展信息 (JSON)
    private String extension;
    /**
     * Participants of the trade. setPartList stores the caller's list reference, and getTextParams
     * places that same reference in the parameter map without converting it here.
     */
    private List<PtePtradeParticipant> partList;
    private String fchannelPmodeCode;
    private String partnerCode;

    public String getPartnerCode() {
        return this.partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }
    public String getPtradeSeqno() {
        return this.ptradeSeqno;
    }

    public void setPtradeSeqno(String ptradeSeqno) {
        this.ptradeSeqno = ptradeSeqno;
    }

    public String getFchannelMode() {
        return this.fchannelMode;
    }

    public void setFchannelMode(String fchannelMode) {
        this.fchannelMode = fchannelMode;
    }

    public List<PtePtradeParticipant> getPartList() {
        return this.partList;
    }

    public void setPartList(List<PtePtradeParticipant> partList) {
        this.partList = partList;
    }
    
    public String getTenantCode() {
        return this.tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
  
    public String getFchannelPmodeCode() {
        return this.fchannelPmodeCode;
    }

    public void setFchannelPmodeCode(String fchannelPmodeCode) {
        this.fchannelPmodeCode = fchannelPmodeCode;
    }
    /**
     * Reads the field instead of a literal, so the name returned is the one held in apiMethodName.
     */
    @Override
    public String getApiMethodName() {
        return apiMethodName;
    }

    @Override
    public String getApiVersion() {
        return apiVersion;
    }

    public String getExtension() {
        return this.extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    @Override
    public Map<String, String> getTextParams() {

        // Declared as LaserHashMap rather than Map because a List has to go in below, not a
        // String.
        LaserHashMap txtParams = new LaserHashMap();
        txtParams.put("ptradeSeqno", this.ptradeSeqno);
        txtParams.put("fchannelMode", this.fchannelMode);
        txtParams.put("tenantCode", this.tenantCode);
        // The participant list is put as an object, and the map decides how it is turned into
        // text. A null list is put as null.
        txtParams.put("partList", this.partList);
        txtParams.put("fchannelPmodeCode", this.fchannelPmodeCode);
        txtParams.put("partnerCode", this.partnerCode);
        txtParams.put("extension", this.extension);
        // The udf parameters go in last and can replace any of the keys above.
        if (udfParams != null)
            txtParams.putAll(udfParams);
        return txtParams;
    }

}
