/*
 * Plain holder for a user code and a company name passed between methods. Both setters store
 * values unchanged, with no trimming, defaults or checks.
 */
package com.talvibex.laser.service.da.domain;

/**
 * 用于参数传递
 *
 */
public class userData {
    private String userinfoCode;//服务商

    private String userinfoCompname;//供应商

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
