/*
 * Holds one 卡密 record as the card service's getCardp, getCardpByCode and queryCardpPage return it,
 * with a private field and a getter/setter pair per attribute. Every String setter trims leading
 * and trailing whitespace and keeps null as null, while the BigDecimal, Date and Integer setters
 * store the argument unchanged. No field has a default, so a fresh instance reads null everywhere
 * until setters run. Nothing here validates ranges, relations between prices, or the order of the
 * start and end dates.
 */
package com.talvibex.laser.service.cd.model;

import java.math.BigDecimal;
import java.util.Date;

public class CdCardp {
    /**
     * This is the Integer key that getCardp and deleteCardp take. Being a wrapper, it stays null
     * until set rather than reading 0 as an int would.
     */
    private Integer cardpId;

    /**
     * Together with tenantCode, this forms the pair that each ByCode method of the card service
     * takes, so both need values for a record to be addressed that way. The setter trims it, so "
     * C1 " is stored as "C1".
     */
    private String cardpCode;

    private String cardpName;

    private String giftNo;

    private String cardpBatch;

    private String cardpOptype;

    private String cardpOpcode;

    private String memberCode;

    private String memberName;

    private String cardpChange;

    /**
     * cardpCnum is the only BigDecimal outside the priceset group. Its setter keeps the scale it
     * is given, so 1.0 and 1.00 remain unequal under BigDecimal.equals.
     */
    private BigDecimal cardpCnum;

    private String spuCode;

    private String brandCode;

    private String brandName;

    private String classtreeCode;

    private String classtreeName;

    private String pntreeCode;

    private String pntreeName;

    /**
     * The priceset fields from here through pricesetInsideprice are set one by one with no derived
     * relation between them. Setting one never recalculates another.
     */
    private BigDecimal pricesetNprice;

    private BigDecimal pricesetMakeprice;

    /**
     * Unlike pricesetMakeprice just above, cardpMakeprice is a String. It is trimmed on set and
     * holds whatever text is given, with no numeric parsing.
     */
    private String cardpMakeprice;

    private BigDecimal pricesetBaseprice;

    private String pricesetMakeshow;

    private BigDecimal pricesetAsprice;

    private String pricesetType;

    private BigDecimal pricesetRefrice;

    private BigDecimal pricesetPrefprice;

    private BigDecimal pricesetInsideprice;

    /**
     * cardpUrl and cardpUrl1 through cardpUrl5 are six separate String slots. Nothing here orders
     * or compacts them, so a null in one slot leaves the others untouched.
     */
    private String cardpUrl;

    private String cardpUrl1;

    private String cardpUrl2;

    private String cardpUrl3;

    private String cardpUrl4;

    private String cardpUrl5;

    private String cardpRemark;

    /**
     * cardpStart and cardpEnd are stored as given. Either may be null, and no check keeps
     * cardpStart before cardpEnd.
     */
    private Date cardpStart;

    private Date cardpEnd;

    /**
     * The class never fills gmtCreate or gmtModified itself. They hold only what a caller passes
     * to their setters.
     */
    private Date gmtCreate;

    private Date gmtModified;

    private String userName;

    private String userCode;

    private String memo;

    private Integer cancelState;//作废状态

    private Integer validState;

    /**
     * dataState is the value the service's updateCardpState methods target, each alongside an
     * oldDataState. validState and cancelState are separate Integer fields that those signatures
     * do not name.
     */
    private Integer dataState;

    private String appmanageIcode;

    /**
     * tenantCode is the first argument of every ByCode method in the card service, where it
     * accompanies cardpCode.
     */
    private String tenantCode;

    private Date verifyDate;//核销时间

    public Integer getCardpId() {
        return cardpId;
    }

    public void setCardpId(Integer cardpId) {
        this.cardpId = cardpId;
    }

    public String getCardpCode() {
        return cardpCode;
    }

    public void setCardpCode(String cardpCode) {
        // The null check comes before trim so that trim is never called on null. The same pattern
        // runs through every String setter below.
        this.cardpCode = cardpCode == null ? null : cardpCode.trim();
    }

    public String getCardpName() {
        return cardpName;
    }

    public void setCardpName(String cardpName) {
        this.cardpName = cardpName == null ? null : cardpName.trim();
    }

    public String getGiftNo() {
        return giftNo;
    }

    public void setGiftNo(String giftNo) {
        this.giftNo = giftNo == null ? null : giftNo.trim();
    }

    public String getCardpBatch() {
        return cardpBatch;
    }

    public void setCardpBatch(String cardpBatch) {
        this.cardpBatch = cardpBatch == null ? null : cardpBatch.trim();
    }

    public String getCardpOptype() {
        return cardpOptype;
    }

    public void setCardpOptype(String cardpOptype) {
        this.cardpOptype = cardpOptype == null ? null : cardpOptype.trim();
    }

    public String getCardpOpcode() {
        return cardpOpcode;
    }

    public void setCardpOpcode(String cardpOpcode) {
        this.cardpOpcode = cardpOpcode == null ? null : cardpOpcode.trim();
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode == null ? null : memberCode.trim();
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName == null ? null : memberName.trim();
    }

    public String getCardpChange() {
        return cardpChange;
    }

    public void setCardpChange(String cardpChange) {
        this.cardpChange = cardpChange == null ? null : cardpChange.trim();
    }

    public BigDecimal getCardpCnum() {
        return cardpCnum;
    }

    public void setCardpCnum(BigDecimal cardpCnum) {
        // Stored without trimming or rounding. A null argument clears the field.
        this.cardpCnum = cardpCnum;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode == null ? null : spuCode.trim();
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode == null ? null : brandCode.trim();
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName == null ? null : brandName.trim();
    }

    public String getClasstreeCode() {
        return classtreeCode;
    }

    public void setClasstreeCode(String classtreeCode) {
        this.classtreeCode = classtreeCode == null ? null : classtreeCode.trim();
    }

    public String getClasstreeName() {
        return classtreeName;
    }

    public void setClasstreeName(String classtreeName) {
        this.classtreeName = classtreeName == null ? null : classtreeName.trim();
    }

    public String getPntreeCode() {
        return pntreeCode;
    }

    public void setPntreeCode(String pntreeCode) {
        this.pntreeCode = pntreeCode == null ? null : pntreeCode.trim();
    }

    public String getPntreeName() {
        return pntreeName;
    }

    public void setPntreeName(String pntreeName) {
        this.pntreeName = pntreeName == null ? null : pntreeName.trim();
    }

    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    public BigDecimal getPricesetMakeprice() {
        return pricesetMakeprice;
    }

    public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
        this.pricesetMakeprice = pricesetMakeprice;
    }

    public String getCardpMakeprice() {
        return cardpMakeprice;
    }

    public void setCardpMakeprice(String cardpMakeprice) {
        this.cardpMakeprice = cardpMakeprice == null ? null : cardpMakeprice.trim();
    }

    public BigDecimal getPricesetBaseprice() {
        return pricesetBaseprice;
    }

    public void setPricesetBaseprice(BigDecimal pricesetBaseprice) {
        this.pricesetBaseprice = pricesetBaseprice;
    }

    public String getPricesetMakeshow() {
        return pricesetMakeshow;
    }

    public void setPricesetMakeshow(String pricesetMakeshow) {
        this.pricesetMakeshow = pricesetMakeshow == null ? null : pricesetMakeshow.trim();
    }

    public BigDecimal getPricesetAsprice() {
        return pricesetAsprice;
    }

    public void setPricesetAsprice(BigDecimal pricesetAsprice) {
        this.pricesetAsprice = pricesetAsprice;
    }

    public String getPricesetType() {
        return pricesetType;
    }

    public void setPricesetType(String pricesetType) {
        this.pricesetType = pricesetType == null ? null : pricesetType.trim();
    }

    public BigDecimal getPricesetRefrice() {
        return pricesetRefrice;
    }

    public void setPricesetRefrice(BigDecimal pricesetRefrice) {
        this.pricesetRefrice = pricesetRefrice;
    }

    public BigDecimal getPricesetPrefprice() {
        return pricesetPrefprice;
    }

    public void setPricesetPrefprice(BigDecimal pricesetPrefprice) {
        this.pricesetPrefprice = pricesetPrefprice;
    }

    public BigDecimal getPricesetInsideprice() {
        return pricesetInsideprice;
    }

    public void setPricesetInsideprice(BigDecimal pricesetInsideprice) {
        this.pricesetInsideprice = pricesetInsideprice;
    }

    public String getCardpUrl() {
        return cardpUrl;
    }

    public void setCardpUrl(String cardpUrl) {
        this.cardpUrl = cardpUrl == null ? null : cardpUrl.trim();
    }

    public String getCardpUrl1() {
        return cardpUrl1;
    }

    public void setCardpUrl1(String cardpUrl1) {
        this.cardpUrl1 = cardpUrl1 == null ? null : cardpUrl1.trim();
    }

    public String getCardpUrl2() {
        return cardpUrl2;
    }

    public void setCardpUrl2(String cardpUrl2) {
        this.cardpUrl2 = cardpUrl2 == null ? null : cardpUrl2.trim();
    }

    public String getCardpUrl3() {
        return cardpUrl3;
    }

    public void setCardpUrl3(String cardpUrl3) {
        this.cardpUrl3 = cardpUrl3 == null ? null : cardpUrl3.trim();
    }

    public String getCardpUrl4() {
        return cardpUrl4;
    }

    public void setCardpUrl4(String cardpUrl4) {
        this.cardpUrl4 = cardpUrl4 == null ? null : cardpUrl4.trim();
    }

    public String getCardpUrl5() {
        return cardpUrl5;
    }

    public void setCardpUrl5(String cardpUrl5) {
        this.cardpUrl5 = cardpUrl5 == null ? null : cardpUrl5.trim();
    }

    public String getCardpRemark() {
        return cardpRemark;
    }

    public void setCardpRemark(String cardpRemark) {
        this.cardpRemark = cardpRemark == null ? null : cardpRemark.trim();
    }

    public Date getCardpStart() {
        return cardpStart;
    }

    public void setCardpStart(Date cardpStart) {
        // Stores the caller's Date reference rather than a copy, so later changes to that Date
        // object show up in this record. The same holds for the other Date setters.
        this.cardpStart = cardpStart;
    }

    public Date getCardpEnd() {
        return cardpEnd;
    }

    public void setCardpEnd(Date cardpEnd) {
        this.cardpEnd = cardpEnd;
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName == null ? null : userName.trim();
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode == null ? null : userCode.trim();
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getCancelState() {
        return cancelState;
    }

    public void setCancelState(Integer cancelState) {
        // cancelState, validState and dataState each accept any Integer, including null. No link
        // between the three is enforced here.
        this.cancelState = cancelState;
    }

    public Integer getValidState() {
        return validState;
    }

    public void setValidState(Integer validState) {
        this.validState = validState;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode == null ? null : appmanageIcode.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Trimmed like the other strings, so " T1 " is stored as "T1".
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    public Date getVerifyDate() {
        return verifyDate;
    }

    public void setVerifyDate(Date verifyDate) {
        // Like the other Date setters, it accepts null, which clears any earlier value.
        this.verifyDate = verifyDate;
    }
}
