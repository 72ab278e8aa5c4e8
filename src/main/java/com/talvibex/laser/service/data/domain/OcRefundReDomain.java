package com.talvibex.laser.service.data.domain;

/**
 * Statistics bean; the properties its callers get and set.
 */
public class OcRefundReDomain extends OcRefundDomain {

    private String memberCname;


    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }
}
