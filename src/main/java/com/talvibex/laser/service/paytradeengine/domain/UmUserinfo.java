/*
 * Carries four String values for one user-info record: tenant code, partner code, user-info code
 * and company name. Plain accessors store and return each value unchanged, with no null or format
 * check.
 */
package com.talvibex.laser.service.paytradeengine.domain;

public class UmUserinfo {
    private String tenantCode;
    /**
     * This is the only field that UmUserinfoDomainBean lacks; the two classes share the other
     * three field names.
     */
    private String partnerCode;
    private String userinfoCode;
    private String userinfoCompname;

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

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

    public String getUserinfoCompname() {
        return userinfoCompname;
    }

    public void setUserinfoCompname(String userinfoCompname) {
        this.userinfoCompname = userinfoCompname;
    }
}
