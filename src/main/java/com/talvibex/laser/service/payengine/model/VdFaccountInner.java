/*
 * Plain holder for two strings, an faccount type and an inner faccount number, which are read and
 * written only through getters and setters that do no checks.
 */
package com.talvibex.laser.service.payengine.model;

public class VdFaccountInner {
    private String faccountType;
    private String faccountInnerNo;

    public String getFaccountType() {
        return faccountType;
    }

    public void setFaccountType(String faccountType) {
        this.faccountType = faccountType;
    }

    public String getFaccountInnerNo() {
        return faccountInnerNo;
    }

    public void setFaccountInnerNo(String faccountInnerNo) {
        this.faccountInnerNo = faccountInnerNo;
    }
}
