/*
 * Extends PeProtClearagFaDomain with seven String fields; instances are the elements of
 * PeProtClearagReDomain's faReDomainList. Setters store values as given, with no checks.
 */
package com.talvibex.laser.service.payengine.domain;

public class PeProtClearagFaReDomain extends PeProtClearagFaDomain {
    /**
     * fchannelClassifyCode, faccountId and fundType share names with fields of
     * PePaymentParticipantDomain, but this class neither links nor compares the two.
     */
    private String fchannelClassifyCode;
    private String faccountId;
    private String fundType;
    /**
     * The dic code fields are independent Strings; none is checked against another or against a
     * fixed list of values.
     */
    private String dicPaypdCode;
    private String dicActorCode;
    private String dicClearCode;
    private String dicClearreqCode;

    public String getFchannelClassifyCode() {
        return fchannelClassifyCode;
    }

    public void setFchannelClassifyCode(String fchannelClassifyCode) {
        this.fchannelClassifyCode = fchannelClassifyCode;
    }

    public String getFaccountId() {
        return faccountId;
    }

    public void setFaccountId(String faccountId) {
        this.faccountId = faccountId;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public String getDicPaypdCode() {
        return dicPaypdCode;
    }

    public void setDicPaypdCode(String dicPaypdCode) {
        this.dicPaypdCode = dicPaypdCode;
    }

    public String getDicActorCode() {
        return dicActorCode;
    }

    public void setDicActorCode(String dicActorCode) {
        this.dicActorCode = dicActorCode;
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
}
