/*
 * Holds the name, phone, userinfoOcode and code of one user record as four independent strings,
 * each with a plain getter and setter.
 */
package com.talvibex.laser.service.da.domain.store;

public class GuideDomain {
    private String userinfoName;
    private String userinfoPhone;
    private String userinfoOcode;
    private String userinfoCode;

    /**
     * No field is required or validated. Each getter returns null until its setter runs, and
     * setters accept null or empty strings as given.
     */
    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

    public String getUserinfoName() {
        return userinfoName;
    }

    public void setUserinfoName(String userinfoName) {
        this.userinfoName = userinfoName;
    }

    public String getUserinfoPhone() {
        return userinfoPhone;
    }

    public void setUserinfoPhone(String userinfoPhone) {
        this.userinfoPhone = userinfoPhone;
    }

    public String getUserinfoOcode() {
        return userinfoOcode;
    }

    public void setUserinfoOcode(String userinfoOcode) {
        this.userinfoOcode = userinfoOcode;
    }
}
