/*
 * Carries one detail row as seven plain properties with no logic: each getter returns the field
 * exactly as last set, and every field is null until its setter runs, so readers must handle
 * missing values.
 */
package com.talvibex.laser.service.da.domain.store;

import java.math.BigDecimal;

/**
 * One order of a store's statistics detail, with the guide it went through.
 */
public class StoreStatisticsDetailDomain {
    private String contractBillcode;
    private String memberBcode;
    private String memberBname;
    /**
     * BigDecimal keeps the amount's exact decimal value and scale; compare amounts with compareTo,
     * since equals also checks scale.
     */
    private BigDecimal contractMoney;
    /**
     * Held as text rather than a date type, so whatever date string the source supplies passes
     * through with no parsing or format check.
     */
    private String gmtCreate;
    private String guideName;
    private String guideCode;

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }

    public BigDecimal getContractMoney() {
        return contractMoney;
    }

    public void setContractMoney(BigDecimal contractMoney) {
        this.contractMoney = contractMoney;
    }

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
