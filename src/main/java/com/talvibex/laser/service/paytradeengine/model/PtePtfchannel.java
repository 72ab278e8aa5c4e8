/*
 * Holds nineteen values as private fields with matching getter and setter pairs and no behaviour
 * beyond assignment. Two BigDecimal amounts, fchannelPay and fchannelFee, sit beside codes, names
 * and a Date pair, yet nothing relates them. No total, net or fee is derived, and a fee larger
 * than the pay is stored as given. Every field starts as null and setters accept null.
 */
package com.talvibex.laser.service.paytradeengine.model;

import java.math.BigDecimal;
import java.util.Date;

public class PtePtfchannel {
    /**
     * A separate String from ptfchannelType and fundType; setting one never changes the others.
     */
    private String fchannelType;
    /**
     * BigDecimal kept with the scale it was given, so 100 and 100.00 are unequal under equals
     * though compareTo returns 0; null is allowed.
     */
    private BigDecimal fchannelPay;
    private String fundType;
    private String fchannelCode;
    private Integer dataState;
    /**
     * The setter stores the caller's Date object, so a later change to that object alters this
     * record too.
     */
    private Date gmtCreate;
    private Date gmtModified;
    private String ptfchannelCode;
    private String tenantCode;
    private String partnerCode;
    /**
     * Stored independently of channelName; the class does not look one up from the other or keep
     * them in step.
     */
    private String channelCode;
    private String ptfchannelType;
    private String fchannelPmodeCode;
    /**
     * Plain String; the class assigns no meaning to its value and accepts null or empty text.
     */
    private String fchannelDr;
    private String memberCode;
    /**
     * Boxed Integer, null until set; compare ids with equals, because == on Integer is reliable
     * only for cached values from -128 to 127.
     */
    private Integer ptfchannelId;
    private String channelName;
    private String memberName;
    /**
     * No bound against fchannelPay: a fee of 5 on a pay of 3 is kept unchanged, and a negative fee
     * is accepted too.
     */
    private BigDecimal fchannelFee;

    public String getFchannelType() {
        return fchannelType;
    }

    public void setFchannelType(String fchannelType) {
        this.fchannelType = fchannelType;
    }

    public BigDecimal getFchannelPay() {
        return fchannelPay;
    }

    /**
     * Assigns without rounding or a sign check, so passing -1 stores -1.
     */
    public void setFchannelPay(BigDecimal fchannelPay) {
        this.fchannelPay = fchannelPay;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public String getFchannelCode() {
        return fchannelCode;
    }

    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getPtfchannelCode() {
        return ptfchannelCode;
    }

    public void setPtfchannelCode(String ptfchannelCode) {
        this.ptfchannelCode = ptfchannelCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getPtfchannelType() {
        return ptfchannelType;
    }

    public void setPtfchannelType(String ptfchannelType) {
        this.ptfchannelType = ptfchannelType;
    }

    public String getFchannelPmodeCode() {
        return fchannelPmodeCode;
    }

    public void setFchannelPmodeCode(String fchannelPmodeCode) {
        this.fchannelPmodeCode = fchannelPmodeCode;
    }

    public String getFchannelDr() {
        return fchannelDr;
    }

    public void setFchannelDr(String fchannelDr) {
        this.fchannelDr = fchannelDr;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public Integer getPtfchannelId() {
        return ptfchannelId;
    }

    public void setPtfchannelId(Integer ptfchannelId) {
        this.ptfchannelId = ptfchannelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public BigDecimal getFchannelFee() {
        return fchannelFee;
    }

    public void setFchannelFee(BigDecimal fchannelFee) {
        this.fchannelFee = fchannelFee;
    }
}
