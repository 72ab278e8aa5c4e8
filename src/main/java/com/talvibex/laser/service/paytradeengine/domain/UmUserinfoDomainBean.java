/*
 * Holds tenantCode, userinfoCode and userinfoCompname as Strings behind plain getters and setters.
 * It has the same fields as UmUserinfo except partnerCode, and it does no null or format checks.
 */
package com.talvibex.laser.service.paytradeengine.domain;

public class UmUserinfoDomainBean {
    private String tenantCode;
    private String userinfoCode;
    private String userinfoCompname;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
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
