/*
 * Six constants from SYSID to MEMBERID; each getCode returns the constant's own name, so getCode
 * and name() agree.
 */
package com.talvibex.laser.service.payengine.enumc;

public enum ProtCruleType {
    SYSID("SYSID"), SYSFC("SYSFC"), FACCOUNTID("FACCOUNTID"), FCHANNELCID("FCHANNELCID"), FCHANNELID("FCHANNELID"), MEMBERID("MEMBERID");

    private String code;

    ProtCruleType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
