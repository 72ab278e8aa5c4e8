/*
 * Holds one interface-type setting for an exporg: its own code, the interface code, the owning
 * exporgCode, a display name and an interface version, all as strings with plain accessors.
 */
package com.talvibex.laser.service.da.domain.wl;

/**
 * 接口类型配置
 */
public class WlExporgApiDomain {


    private String exporgApiCode;//代码
    private String exporgApiApicode;//接口代码
    private String exporgCode;//租户代码
    private String exporgApiName;//接口名称
    private String exporgApiApiver;//接口版本

    /**
     * The version is a string, so "10" sorts before "9" in plain string comparison, and versions
     * must be compared part by part as numbers if they need ordering.
     */
    public String getExporgApiApiver() {
        return exporgApiApiver;
    }

    public void setExporgApiApiver(String exporgApiApiver) {
        this.exporgApiApiver = exporgApiApiver;
    }

    public String getExporgApiCode() {
        return exporgApiCode;
    }

    public void setExporgApiCode(String exporgApiCode) {
        this.exporgApiCode = exporgApiCode;
    }

    public String getExporgApiApicode() {
        return exporgApiApicode;
    }

    public void setExporgApiApicode(String exporgApiApicode) {
        this.exporgApiApicode = exporgApiApicode;
    }

    public String getExporgCode() {
        return exporgCode;
    }

    public void setExporgCode(String exporgCode) {
        this.exporgCode = exporgCode;
    }

    public String getExporgApiName() {
        return exporgApiName;
    }

    public void setExporgApiName(String exporgApiName) {
        this.exporgApiName = exporgApiName;
    }
}
