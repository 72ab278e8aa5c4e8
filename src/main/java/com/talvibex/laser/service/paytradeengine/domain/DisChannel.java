/*
 * Single-field holder for a member code string, null until set.
 */
package com.talvibex.laser.service.paytradeengine.domain;

public class DisChannel {
    private String memberCode;

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }
}
