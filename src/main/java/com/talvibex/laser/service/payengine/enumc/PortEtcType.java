/*
 * Two constants, RT and AS, each of whose getCode returns its name.
 */
package com.talvibex.laser.service.payengine.enumc;

public enum PortEtcType {
    RT("RT"), AS("AS");

    private String code;

    PortEtcType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
