/*
 * Describes one user row for store statistics as strings: the user's name, userinfoOcode, phone
 * and code, the creation time, and the name and code of the linked guide.
 */
package com.talvibex.laser.service.da.domain.store;

public class StoreStatisticsUserDomain {
    private String userinfoName;
    private String userinfoOcode;
    private String userinfoPhone;
    private String gmtCreate;
    private String guideName;
    private String guideCode;
    private String userinfoCode;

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

    public String getUserinfoOcode() {
        return userinfoOcode;
    }

    public void setUserinfoOcode(String userinfoOcode) {
        this.userinfoOcode = userinfoOcode;
    }

    public String getUserinfoPhone() {
        return userinfoPhone;
    }

    public void setUserinfoPhone(String userinfoPhone) {
        this.userinfoPhone = userinfoPhone;
    }

    /**
     * The creation time is kept as text, so its format is whatever the setter was given. String
     * ordering matches time order only if that format is fixed-width, such as yyyy-MM-dd HH:mm:ss.
     */
    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getGuideName() {
        return guideName;
    }

    public void setGuideName(String guideName) {
        this.guideName = guideName;
    }

    public String getGuideCode() {
        return guideCode;
    }

    public void setGuideCode(String guideCode) {
        this.guideCode = guideCode;
    }
}
