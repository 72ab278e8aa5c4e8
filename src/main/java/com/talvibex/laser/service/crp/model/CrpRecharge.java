/*
 * Holds a flat set of fields, each with a getter and setter, and no other logic. Most String
 * setters trim their argument and keep null as null. rechargeSort, channelCode, channelName,
 * goodsClass, memberMcode, memberMname and the Integer, BigDecimal and Date fields are stored
 * exactly as given.
 */
package com.talvibex.laser.service.crp.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null until a
 * setter runs.
 */
public class CrpRecharge {
    /**
     * Boxed Integer, so an unset id reads as null rather than 0; unboxing it into an int would
     * throw NullPointerException.
     */
    private Integer rechargeId;

    /**
     * When set through setRechargeCode this value carries no leading or trailing whitespace, which
     * matters for exact String comparisons.
     */
    private String rechargeCode;

    private String userCode;

    private String userName;

    private String userinfoCode;

    private String userinfoName;

    private String rechargeName;

    private String rechargeMode;

    private String rechargeUcode;

    private String rechargeUname;

    private String rechargeType;

    private String rechargeCategory;

    /**
     * Both period counts are Integers set untouched, so null and negative values pass through as
     * given.
     */
    private Integer rechargeAperiod;

    private Integer rechargePeriod;

    /**
     * rechargeName1 to rechargeName10 are ten separate String fields, each with its own trimming
     * setter; there is no indexed access to them.
     */
    private String rechargeName1;

    private String rechargeName2;

    private String rechargeName3;

    private String rechargeName4;

    private String rechargeName5;

    private String rechargeName6;

    private String rechargeName7;

    private String rechargeName8;

    private String rechargeName9;

    private String rechargeName10;

    /**
     * Both amounts are BigDecimal and their setters keep the passed instance with no rounding or
     * scale change, so 10.5 and 10.50 stay unequal under equals.
     */
    private BigDecimal rechargeMoney;

    private BigDecimal rechargeAmoney;

    /**
     * Five URL fields; the unnumbered one and rechargeUrl1 are separate fields, declared out of
     * numeric order, and all are trimmed by their setters.
     */
    private String rechargeUrl;

    private String rechargeUrl2;

    private String rechargeUrl3;

    private String rechargeUrl4;

    private String rechargeUrl1;

    private String rechargeOpcode;

    private String rechargeRemark;

    /**
     * State is a plain Integer; nothing in this class limits which values can be stored.
     */
    private Integer rechargeState;

    private String memo;

    /**
     * Date objects are mutable and the getters return the stored instance, so a caller changing a
     * returned Date changes this record too.
     */
    private Date gmtCreate;

    private Date gmtModified;

    private Integer dataState;

    private String partnerCode;

    private String tenantCode;

    private String appmanageIcode;

    /**
     * The three fchannel fields and faccountId are Strings trimmed by their setters; faccountId is
     * kept as text and never parsed as a number.
     */
    private String fchannelCode;
    
    private String fchannelClassifyCode;
    
    private String faccountId;
    
    private String fchannelPmodeCode;

    private String fundType;

    /**
     * The four userbank and bank fields are declared without blank lines but are handled like the
     * others: each setter trims.
     */
    private String userbankNo;
    private String userbankName;
    private String bankcodeName;
    private String bankcardCode;

    /**
     * Declared together with rechargeSort, rechargeStart and rechargeEnd, whose accessors sit at
     * the top of the class ahead of rechargeId.
     */
    private BigDecimal  rechargeUmoney;

    private BigDecimal  rechargeBmoney;

    private String  rechargeSort;

    private Date rechargeStart;

    private Date rechargeEnd;
    /**
     * These five fields are set as given, without trimming, unlike most String fields above.
     */
    private String channelCode;
    private String channelName;
    private String goodsClass;
    private String memberMcode;
    private String memberMname;



    public BigDecimal getRechargeUmoney() {
        // Returns the stored BigDecimal itself; BigDecimal is immutable, so sharing it cannot
        // change this record.
        return rechargeUmoney;
    }

    public void setRechargeUmoney(BigDecimal rechargeUmoney) {
        this.rechargeUmoney = rechargeUmoney;
    }

    public BigDecimal getRechargeBmoney() {
        return rechargeBmoney;
    }

    public void setRechargeBmoney(BigDecimal rechargeBmoney) {
        this.rechargeBmoney = rechargeBmoney;
    }

    public String getRechargeSort() {
        return rechargeSort;
    }

    /**
     * Unlike most String setters here, this one stores the value untrimmed, so " A " keeps its
     * spaces.
     */
    public void setRechargeSort(String rechargeSort) {
        this.rechargeSort = rechargeSort;
    }

    public Date getRechargeStart() {
        return rechargeStart;
    }

    /**
     * Stores the given Date reference without copying, so later changes the caller makes to that
     * Date show up in this record.
     */
    public void setRechargeStart(Date rechargeStart) {
        this.rechargeStart = rechargeStart;
    }

    public Date getRechargeEnd() {
        return rechargeEnd;
    }

    public void setRechargeEnd(Date rechargeEnd) {
        this.rechargeEnd = rechargeEnd;
    }



    public Integer getRechargeId() {
        return rechargeId;
    }

    public void setRechargeId(Integer rechargeId) {
        this.rechargeId = rechargeId;
    }

    public String getRechargeCode() {
        return rechargeCode;
    }

    public void setRechargeCode(String rechargeCode) {
        // Trim example: "  R001 " is stored as "R001", a blank "   " becomes the empty string
        // rather than null, and null stays null.
        this.rechargeCode = rechargeCode == null ? null : rechargeCode.trim();
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        // Trimming happens only on write, so a value read back is already trimmed and callers need
        // not trim it again before comparing.
        this.userCode = userCode == null ? null : userCode.trim();
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName == null ? null : userName.trim();
    }

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode == null ? null : userinfoCode.trim();
    }

    public String getUserinfoName() {
        return userinfoName;
    }

    public void setUserinfoName(String userinfoName) {
        this.userinfoName = userinfoName == null ? null : userinfoName.trim();
    }

    public String getRechargeName() {
        return rechargeName;
    }

    public void setRechargeName(String rechargeName) {
        this.rechargeName = rechargeName == null ? null : rechargeName.trim();
    }

    public String getRechargeMode() {
        return rechargeMode;
    }

    public void setRechargeMode(String rechargeMode) {
        this.rechargeMode = rechargeMode == null ? null : rechargeMode.trim();
    }

    public String getRechargeUcode() {
        return rechargeUcode;
    }

    public void setRechargeUcode(String rechargeUcode) {
        this.rechargeUcode = rechargeUcode == null ? null : rechargeUcode.trim();
    }

    public String getRechargeUname() {
        return rechargeUname;
    }

    public void setRechargeUname(String rechargeUname) {
        this.rechargeUname = rechargeUname == null ? null : rechargeUname.trim();
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType == null ? null : rechargeType.trim();
    }

    public String getRechargeCategory() {
        return rechargeCategory;
    }

    public void setRechargeCategory(String rechargeCategory) {
        this.rechargeCategory = rechargeCategory == null ? null : rechargeCategory.trim();
    }

    public Integer getRechargeAperiod() {
        return rechargeAperiod;
    }

    public void setRechargeAperiod(Integer rechargeAperiod) {
        // Stored as given; unlike the String setters nothing is normalised, so null and any int
        // value are accepted.
        this.rechargeAperiod = rechargeAperiod;
    }

    public Integer getRechargePeriod() {
        return rechargePeriod;
    }

    public void setRechargePeriod(Integer rechargePeriod) {
        this.rechargePeriod = rechargePeriod;
    }

    public String getRechargeName1() {
        return rechargeName1;
    }

    public void setRechargeName1(String rechargeName1) {
        // String.trim removes only characters up to U+0020, so a full-width space at either end of
        // the name is kept.
        this.rechargeName1 = rechargeName1 == null ? null : rechargeName1.trim();
    }

    public String getRechargeName2() {
        return rechargeName2;
    }

    public void setRechargeName2(String rechargeName2) {
        this.rechargeName2 = rechargeName2 == null ? null : rechargeName2.trim();
    }

    public String getRechargeName3() {
        return rechargeName3;
    }

    public void setRechargeName3(String rechargeName3) {
        this.rechargeName3 = rechargeName3 == null ? null : rechargeName3.trim();
    }

    public String getRechargeName4() {
        return rechargeName4;
    }

    public void setRechargeName4(String rechargeName4) {
        this.rechargeName4 = rechargeName4 == null ? null : rechargeName4.trim();
    }

    public String getRechargeName5() {
        return rechargeName5;
    }

    public void setRechargeName5(String rechargeName5) {
        this.rechargeName5 = rechargeName5 == null ? null : rechargeName5.trim();
    }

    public String getRechargeName6() {
        return rechargeName6;
    }

    public void setRechargeName6(String rechargeName6) {
        this.rechargeName6 = rechargeName6 == null ? null : rechargeName6.trim();
    }

    public String getRechargeName7() {
        return rechargeName7;
    }

    public void setRechargeName7(String rechargeName7) {
        this.rechargeName7 = rechargeName7 == null ? null : rechargeName7.trim();
    }

    public String getRechargeName8() {
        return rechargeName8;
    }

    public void setRechargeName8(String rechargeName8) {
        this.rechargeName8 = rechargeName8 == null ? null : rechargeName8.trim();
    }

    public String getRechargeName9() {
        return rechargeName9;
    }

    public void setRechargeName9(String rechargeName9) {
        this.rechargeName9 = rechargeName9 == null ? null : rechargeName9.trim();
    }

    public String getRechargeName10() {
        return rechargeName10;
    }

    public void setRechargeName10(String rechargeName10) {
        this.rechargeName10 = rechargeName10 == null ? null : rechargeName10.trim();
    }

    public BigDecimal getRechargeMoney() {
        return rechargeMoney;
    }

    public void setRechargeMoney(BigDecimal rechargeMoney) {
        // A null amount is accepted and read back as null, so arithmetic on the getter result
        // needs a null check.
        this.rechargeMoney = rechargeMoney;
    }

    public BigDecimal getRechargeAmoney() {
        return rechargeAmoney;
    }

    public void setRechargeAmoney(BigDecimal rechargeAmoney) {
        this.rechargeAmoney = rechargeAmoney;
    }

    public String getRechargeUrl() {
        return rechargeUrl;
    }

    public void setRechargeUrl(String rechargeUrl) {
        // Only surrounding whitespace is removed; the URL text itself is not checked or encoded.
        this.rechargeUrl = rechargeUrl == null ? null : rechargeUrl.trim();
    }

    public String getRechargeUrl2() {
        return rechargeUrl2;
    }

    public void setRechargeUrl2(String rechargeUrl2) {
        this.rechargeUrl2 = rechargeUrl2 == null ? null : rechargeUrl2.trim();
    }

    public String getRechargeUrl3() {
        return rechargeUrl3;
    }

    public void setRechargeUrl3(String rechargeUrl3) {
        this.rechargeUrl3 = rechargeUrl3 == null ? null : rechargeUrl3.trim();
    }

    public String getRechargeUrl4() {
        return rechargeUrl4;
    }

    public void setRechargeUrl4(String rechargeUrl4) {
        this.rechargeUrl4 = rechargeUrl4 == null ? null : rechargeUrl4.trim();
    }

    public String getRechargeUrl1() {
        return rechargeUrl1;
    }

    public void setRechargeUrl1(String rechargeUrl1) {
        // rechargeUrl1 follows rechargeUrl4 in the source but behaves the same: trimmed on write,
        // with null kept.
        this.rechargeUrl1 = rechargeUrl1 == null ? null : rechargeUrl1.trim();
    }

    public String getRechargeOpcode() {
        return rechargeOpcode;
    }

    public void setRechargeOpcode(String rechargeOpcode) {
        this.rechargeOpcode = rechargeOpcode == null ? null : rechargeOpcode.trim();
    }

    public String getRechargeRemark() {
        return rechargeRemark;
    }

    public void setRechargeRemark(String rechargeRemark) {
        this.rechargeRemark = rechargeRemark == null ? null : rechargeRemark.trim();
    }

    public Integer getRechargeState() {
        return rechargeState;
    }

    public void setRechargeState(Integer rechargeState) {
        this.rechargeState = rechargeState;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        // memo follows the same trim rule, so a memo of only spaces is stored as an empty string.
        this.memo = memo == null ? null : memo.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        // Nothing in this class fills gmtCreate or gmtModified; they stay null until a caller sets
        // them.
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        // No default applies, so a record whose dataState was never set reads null here.
        this.dataState = dataState;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode == null ? null : partnerCode.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Trimmed on write, so "T9 " is stored as "T9".
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode == null ? null : appmanageIcode.trim();
    }

    public String getFchannelCode() {
        return fchannelCode;
    }

    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode == null ? null : fchannelCode.trim();
    }

    public String getFchannelClassifyCode() {
        return fchannelClassifyCode;
    }

    public void setFchannelClassifyCode(String fchannelClassifyCode) {
        this.fchannelClassifyCode = fchannelClassifyCode == null ? null : fchannelClassifyCode.trim();
    }

    public String getFaccountId() {
        return faccountId;
    }

    public void setFaccountId(String faccountId) {
        this.faccountId = faccountId == null ? null : faccountId.trim();
    }

    public String getFchannelPmodeCode() {
        return fchannelPmodeCode;
    }

    public void setFchannelPmodeCode(String fchannelPmodeCode) {
        this.fchannelPmodeCode = fchannelPmodeCode == null ? null : fchannelPmodeCode.trim();
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType == null ? null : fundType.trim();
    }

    public String getUserbankNo() {
        return userbankNo;
    }

    public void setUserbankNo(String userbankNo) {
        // Only the ends are trimmed; inner spaces stay, so " 12 34 " becomes "12 34".
        this.userbankNo = userbankNo == null ? null : userbankNo.trim();
    }

    public String getUserbankName() {
        return userbankName;
    }

    public void setUserbankName(String userbankName) {
        this.userbankName = userbankName == null ? null : userbankName.trim();
    }

    public String getBankcodeName() {
        return bankcodeName;
    }

    public void setBankcodeName(String bankcodeName) {
        this.bankcodeName = bankcodeName == null ? null : bankcodeName.trim();
    }

    public String getBankcardCode() {
        return bankcardCode;
    }

    public void setBankcardCode(String bankcardCode) {
        this.bankcardCode = bankcardCode == null ? null : bankcardCode.trim();
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        // Stored as passed, so " C1 " keeps its spaces, unlike the trimmed fchannelCode.
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        // goodsClass is stored untrimmed, and null or blank values are kept unchanged.
        this.goodsClass = goodsClass;
    }

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        // memberMcode is not trimmed, so a code with surrounding spaces will not equal its trimmed
        // form under String.equals.
        this.memberMcode = memberMcode;
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        // Last of the untrimmed setters; a blank or null name is kept as given.
        this.memberMname = memberMname;
    }
}
