/*
 * Holds one entry made of its own code and Integer id, the ptradpdeMpgCode string that
 * PtePtradpdeMpg also carries, and the String fields from ptradpdeMpgpaActor through
 * ptradpdeMpgpaType plus ptradpdeExt. Amount, price and portion are among those strings, so the
 * class keeps them as text and never parses or validates them. Apart from tenantCode, the only
 * other fields are the Integer dataState and the two Date timestamps, all read and written through
 * plain accessors.
 */
package com.talvibex.laser.service.paytradeengine.model;

import java.util.Date;

public class PtePtradpdeMpgpa {
    private String tenantCode;
    /**
     * Holds the same-named code found on PtePtradpdeMpg. When such an entry sits in a
     * PtePtradpdeMpg's list, nothing here checks that the two codes agree.
     */
    private String ptradpdeMpgCode;
    private String ptradpdeMpgpaCode;
    private String ptradpdeMpgpaActor;
    /**
     * The amount is text, not a BigDecimal. "10.5" and "10.50" are different strings, so comparing
     * amounts with String.equals reports a mismatch where BigDecimal.compareTo would return 0.
     */
    private String ptradpdeMpgpaAmount;
    /**
     * These string fields are the text counterparts of the faccount fields of
     * PtePtradeParticipant, which are strings there too.
     */
    private String ptradpdeMpgpaFatype;
    private String ptradpdeMpgpaFaid;
    private String ptradpdeMpgpaFaname;
    private String ptradpdeMpgpaFabranch;
    private String ptradpdeMpgpaFaprovince;
    private String ptradpdeMpgpaFacity;
    private String ptradpdeMpgpaFalocation;
    private String ptradpdeMpgpaUcode;
    private String ptradpdeMpgpaFchannel;
    private String ptradpdeMpgpaFcclassify;
    private String ptradpdeMpgpaFund;
    /**
     * Price and portion are also text. Converting them with new BigDecimal(s) accepts "1E+2" as
     * 100, but throws NumberFormatException on "12,5" or on surrounding spaces.
     */
    private String ptradpdeMpgpaPrice;
    private String ptradpdeMpgpaPortion;
    /**
     * The currency is free text, and nothing here restricts it to a list of codes.
     */
    private String ptradpdeMpgpaCurrency;
    private String ptradpdeMpgpaType;
    /**
     * ptradpdeExt is one more free-form String whose content is not parsed here.
     */
    private String ptradpdeExt;
    /**
     * The id and dataState are the only Integer fields and both start as null, so unboxing either
     * without a null check throws NullPointerException.
     */
    private Integer ptradpdeMpgpaId;
    private Integer dataState;
    /**
     * Both timestamps are mutable Date objects kept by reference, so a caller that changes its
     * Date after calling the setter changes this entry too.
     */
    private Date gmtCreate;
    private Date gmtModified;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getPtradpdeMpgCode() {
        return ptradpdeMpgCode;
    }

    public void setPtradpdeMpgCode(String ptradpdeMpgCode) {
        this.ptradpdeMpgCode = ptradpdeMpgCode;
    }

    public String getPtradpdeMpgpaCode() {
        return ptradpdeMpgpaCode;
    }

    public void setPtradpdeMpgpaCode(String ptradpdeMpgpaCode) {
        this.ptradpdeMpgpaCode = ptradpdeMpgpaCode;
    }

    public String getPtradpdeMpgpaActor() {
        return ptradpdeMpgpaActor;
    }

    public void setPtradpdeMpgpaActor(String ptradpdeMpgpaActor) {
        this.ptradpdeMpgpaActor = ptradpdeMpgpaActor;
    }

    public String getPtradpdeMpgpaAmount() {
        return ptradpdeMpgpaAmount;
    }

    public void setPtradpdeMpgpaAmount(String ptradpdeMpgpaAmount) {
        // Stores the text exactly as passed, including null or surrounding spaces. No trimming and
        // no number check happens before it is kept.
        this.ptradpdeMpgpaAmount = ptradpdeMpgpaAmount;
    }

    public String getPtradpdeMpgpaFatype() {
        return ptradpdeMpgpaFatype;
    }

    public void setPtradpdeMpgpaFatype(String ptradpdeMpgpaFatype) {
        this.ptradpdeMpgpaFatype = ptradpdeMpgpaFatype;
    }

    public String getPtradpdeMpgpaFaid() {
        return ptradpdeMpgpaFaid;
    }

    public void setPtradpdeMpgpaFaid(String ptradpdeMpgpaFaid) {
        this.ptradpdeMpgpaFaid = ptradpdeMpgpaFaid;
    }

    public String getPtradpdeMpgpaFaname() {
        return ptradpdeMpgpaFaname;
    }

    public void setPtradpdeMpgpaFaname(String ptradpdeMpgpaFaname) {
        this.ptradpdeMpgpaFaname = ptradpdeMpgpaFaname;
    }

    public String getPtradpdeMpgpaFabranch() {
        return ptradpdeMpgpaFabranch;
    }

    public void setPtradpdeMpgpaFabranch(String ptradpdeMpgpaFabranch) {
        this.ptradpdeMpgpaFabranch = ptradpdeMpgpaFabranch;
    }

    public String getPtradpdeMpgpaFaprovince() {
        return ptradpdeMpgpaFaprovince;
    }

    public void setPtradpdeMpgpaFaprovince(String ptradpdeMpgpaFaprovince) {
        this.ptradpdeMpgpaFaprovince = ptradpdeMpgpaFaprovince;
    }

    public String getPtradpdeMpgpaFacity() {
        return ptradpdeMpgpaFacity;
    }

    public void setPtradpdeMpgpaFacity(String ptradpdeMpgpaFacity) {
        this.ptradpdeMpgpaFacity = ptradpdeMpgpaFacity;
    }

    public String getPtradpdeMpgpaFalocation() {
        return ptradpdeMpgpaFalocation;
    }

    public void setPtradpdeMpgpaFalocation(String ptradpdeMpgpaFalocation) {
        this.ptradpdeMpgpaFalocation = ptradpdeMpgpaFalocation;
    }

    public String getPtradpdeMpgpaUcode() {
        return ptradpdeMpgpaUcode;
    }

    public void setPtradpdeMpgpaUcode(String ptradpdeMpgpaUcode) {
        this.ptradpdeMpgpaUcode = ptradpdeMpgpaUcode;
    }

    public String getPtradpdeMpgpaFchannel() {
        return ptradpdeMpgpaFchannel;
    }

    public void setPtradpdeMpgpaFchannel(String ptradpdeMpgpaFchannel) {
        this.ptradpdeMpgpaFchannel = ptradpdeMpgpaFchannel;
    }

    public String getPtradpdeMpgpaFcclassify() {
        return ptradpdeMpgpaFcclassify;
    }

    public void setPtradpdeMpgpaFcclassify(String ptradpdeMpgpaFcclassify) {
        this.ptradpdeMpgpaFcclassify = ptradpdeMpgpaFcclassify;
    }

    public String getPtradpdeMpgpaFund() {
        return ptradpdeMpgpaFund;
    }

    public void setPtradpdeMpgpaFund(String ptradpdeMpgpaFund) {
        this.ptradpdeMpgpaFund = ptradpdeMpgpaFund;
    }

    public String getPtradpdeMpgpaPrice() {
        return ptradpdeMpgpaPrice;
    }

    public void setPtradpdeMpgpaPrice(String ptradpdeMpgpaPrice) {
        this.ptradpdeMpgpaPrice = ptradpdeMpgpaPrice;
    }

    public String getPtradpdeMpgpaPortion() {
        return ptradpdeMpgpaPortion;
    }

    public void setPtradpdeMpgpaPortion(String ptradpdeMpgpaPortion) {
        this.ptradpdeMpgpaPortion = ptradpdeMpgpaPortion;
    }

    public String getPtradpdeMpgpaCurrency() {
        return ptradpdeMpgpaCurrency;
    }

    public void setPtradpdeMpgpaCurrency(String ptradpdeMpgpaCurrency) {
        this.ptradpdeMpgpaCurrency = ptradpdeMpgpaCurrency;
    }

    public String getPtradpdeMpgpaType() {
        return ptradpdeMpgpaType;
    }

    public void setPtradpdeMpgpaType(String ptradpdeMpgpaType) {
        this.ptradpdeMpgpaType = ptradpdeMpgpaType;
    }

    public String getPtradpdeExt() {
        return ptradpdeExt;
    }

    public void setPtradpdeExt(String ptradpdeExt) {
        this.ptradpdeExt = ptradpdeExt;
    }

    public Integer getPtradpdeMpgpaId() {
        return ptradpdeMpgpaId;
    }

    public void setPtradpdeMpgpaId(Integer ptradpdeMpgpaId) {
        this.ptradpdeMpgpaId = ptradpdeMpgpaId;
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
}
