/*
 * Holds three String values with getters and setters that only assign and return; all start as
 * null and nothing is checked.
 */
package com.talvibex.laser.service.paytradeengine.model;

public class PteMptradpde {
    private String tenantCode;
    private String ptradpdeCode;
    /**
     * The one field that differs from PteMptradpdeInfo, which has merchantCode in its place.
     */
    private String partnerCode;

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

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }
}
