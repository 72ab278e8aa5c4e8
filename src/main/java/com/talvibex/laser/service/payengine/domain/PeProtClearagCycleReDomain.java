/*
 * Extends PeProtClearagCycleDomain with seven String fields kept beside the inherited id,
 * dataState and timestamps; instances are the elements of PeProtClearagReDomain's cycle list.
 */
package com.talvibex.laser.service.payengine.domain;

public class PeProtClearagCycleReDomain extends PeProtClearagCycleDomain {
    /**
     * protClearagCycleT, protClearagCycleType and protClearagCycleTid are distinct fields with no
     * link between them in this class; setting one leaves the others unchanged.
     */
    private String protClearagCycleT;
    private String dicPaypdCode;
    private String protClearagCycleType;
    private String dicClearCode;
    /**
     * dicClearCode and dicClearreqCode are separate values; this class does not check that they
     * agree.
     */
    private String dicClearreqCode;
    private String protClearagCycleTid;
    /**
     * protClearagCycleCondition is kept as a raw String; this class does not parse or evaluate it.
     */
    private String protClearagCycleCondition;

    public String getProtClearagCycleT() {
        return protClearagCycleT;
    }

    public void setProtClearagCycleT(String protClearagCycleT) {
        this.protClearagCycleT = protClearagCycleT;
    }

    public String getDicPaypdCode() {
        return dicPaypdCode;
    }

    public void setDicPaypdCode(String dicPaypdCode) {
        this.dicPaypdCode = dicPaypdCode;
    }

    public String getProtClearagCycleType() {
        return protClearagCycleType;
    }

    public void setProtClearagCycleType(String protClearagCycleType) {
        this.protClearagCycleType = protClearagCycleType;
    }

    public String getDicClearCode() {
        return dicClearCode;
    }

    public void setDicClearCode(String dicClearCode) {
        this.dicClearCode = dicClearCode;
    }

    public String getDicClearreqCode() {
        return dicClearreqCode;
    }

    public void setDicClearreqCode(String dicClearreqCode) {
        this.dicClearreqCode = dicClearreqCode;
    }

    public String getProtClearagCycleTid() {
        return protClearagCycleTid;
    }

    public void setProtClearagCycleTid(String protClearagCycleTid) {
        this.protClearagCycleTid = protClearagCycleTid;
    }

    public String getProtClearagCycleCondition() {
        return protClearagCycleCondition;
    }

    public void setProtClearagCycleCondition(String protClearagCycleCondition) {
        this.protClearagCycleCondition = protClearagCycleCondition;
    }
}
