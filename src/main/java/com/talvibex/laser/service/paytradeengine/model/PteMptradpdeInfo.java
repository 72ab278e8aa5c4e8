/*
 * Stores three String values behind plain getter and setter pairs, each starting as null and never
 * validated.
 */
package com.talvibex.laser.service.paytradeengine.model;

public class PteMptradpdeInfo {
    private String tenantCode;
    private String ptradpdeCode;
    /**
     * Takes the place that partnerCode has in PteMptradpde; the classes share no supertype, so
     * moving values between them means copying field by field.
     */
    private String merchantCode;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getPtradpdeCode() {
        return ptradpdeCode;
    }

    public void setPtradpdeCode(String ptradpdeCode) {
        this.ptradpdeCode = ptradpdeCode;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }
}
