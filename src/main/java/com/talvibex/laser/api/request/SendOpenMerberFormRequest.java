/*
 * Builds the request for the remote method "mm.merber.sendOpenMerberForm", version "1.0", which
 * carries the details used to open a member account. Callers set the eleven string fields. The
 * LaserRequest framework then reads the method name, version and getTextParams to send them, and
 * reads the reply as SendOpenMerberFormResponse, whose merberCode field carries a member code.
 * getTextParams puts every field under a key equal to its name, then merges any user-defined
 * parameters.
 */
package com.talvibex.laser.api.request;

import com.talvibex.laser.api.LaserRequest;
import com.talvibex.laser.api.internal.util.LaserHashMap;
import com.talvibex.laser.api.response.SendOpenMerberFormResponse;

import java.util.Map;

/**
 * 开通会员验证信息 <br/>
 * <br/>
 * 
 */
public class SendOpenMerberFormRequest extends LaserRequest<SendOpenMerberFormResponse> {

    /**
     * Public and reassignable; getApiVersion returns its current value, which starts at "1.0".
     */
    public String apiVersion = "1.0";
    private String apiMethodName = "mm.merber.sendOpenMerberForm";
    private String merberTel;
    private String merberCon;
    private String merberExcode;
    private String merberArea;
    private String merberPhone;
    private String userName;
    private String merberCompname;
    private String merberEmail;
    private String tenantCode;
    private String merberType;

    // 密码
    private String paypw;
    
    public String getMerberTel() {
        return merberTel;
    }

    public void setMerberTel(String merberTel) {
        this.merberTel = merberTel;
    }

    public String getMerberCon() {
        return merberCon;
    }

    public void setMerberCon(String merberCon) {
        this.merberCon = merberCon;
    }

    public String getMerberExcode() {
        return merberExcode;
    }

    public void setMerberExcode(String merberExcode) {
        this.merberExcode = merberExcode;
    }

    public String getMerberPhone() {
        return merberPhone;
    }

    public void setMerberPhone(String merberPhone) {
        this.merberPhone = merberPhone;
    }

    public String getMerberArea() {
        return this.merberArea;
    }

    public void setMerberArea(String merberArea) {
        this.merberArea = merberArea;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMerberCompname() {
        return this.merberCompname;
    }

    public void setMerberCompname(String merberCompname) {
        this.merberCompname = merberCompname;
    }

    public String getMerberEmail() {
        return this.merberEmail;
    }

    public void setMerberEmail(String merberEmail) {
        this.merberEmail = merberEmail;
    }

    public String getMerberType() {
        return this.merberType;
    }

    public void setMerberType(String merberType) {
        this.merberType = merberType;
    }
    
    public String getTenantCode() {
        return this.tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
    
    /**
     * Returns the stored password string exactly as given; getTextParams sends it under the key
     * "paypw" alongside the other fields.
     */
    public String getPaypw() {
        return this.paypw;
    }

    public void setPaypw(String paypw) {
        this.paypw = paypw;
    }

    @Override
    public String getApiMethodName() {
        return apiMethodName;
    }

    @Override
    public String getApiVersion() {
        return apiVersion;
    }

    /**
     * Returns a new map on each call, so it reflects the setter state at the moment of the call. A
     * field left unset is put as null, and LaserHashMap decides how null is treated.
     */
    @Override
    public Map<String, String> getTextParams() {

        Map<String, String> txtParams = new LaserHashMap();
        txtParams.put("merberTel", this.merberTel);
        txtParams.put("merberCon", this.merberCon);
        txtParams.put("merberExcode", this.merberExcode);
        txtParams.put("merberArea", this.merberArea);
        txtParams.put("merberPhone", this.merberPhone);
        txtParams.put("userName", this.userName);
        txtParams.put("merberCompname", this.merberCompname);
        txtParams.put("merberEmail", this.merberEmail);
        txtParams.put("tenantCode", this.tenantCode);
        txtParams.put("merberType", this.merberType);
        txtParams.put("paypw", this.paypw);
        // Merged last, so under ordinary Map semantics a user-defined parameter named like a
        // field, for example "userName", overrides that field's value.
        if (udfParams != null)
            txtParams.putAll(udfParams);
        return txtParams;
    }

}
