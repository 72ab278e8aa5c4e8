/*
 * Extends PtePtfpmodeConfDomain with ptfpmodeCode and a separate tenantCode field.
 */
package com.talvibex.laser.service.paytradeengine.domain;

public class PtePtfpmodeConfReDomain extends PtePtfpmodeConfDomain {
    private String tenantCode;
    private String ptfpmodeCode;

    /**
     * Overrides the parent accessor, so tenantCode reads and writes this class's field, never the
     * parent's.
     */
    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getPtfpmodeCode() {
        return ptfpmodeCode;
    }

    public void setPtfpmodeCode(String ptfpmodeCode) {
        this.ptfpmodeCode = ptfpmodeCode;
    }
}
