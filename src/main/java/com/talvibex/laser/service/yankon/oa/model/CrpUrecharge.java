/*
 * A mutable holder for one record: user and related-info codes and names, recharge naming and
 * classification strings, several BigDecimal amounts, five URL strings, integer state flags, audit
 * dates, tenant and partner codes, and bank details. Every String setter trims its argument and
 * passes null through unchanged, so a stored string never has leading or trailing whitespace.
 * Integer, BigDecimal and Date setters store the argument exactly as given. Getters return the
 * stored value with no defaulting, and no method checks or links fields to one another, so setters
 * may be called in any order.
 */
package com.talvibex.laser.service.yankon.oa.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * No constructor is declared, so the implicit no-argument constructor leaves every field null.
 * equals and hashCode are not overridden, so two instances holding the same values are still
 * unequal.
 */
public class CrpUrecharge
{
    /**
     * Boxed Integer, so an unset id reads as null; unboxing it to int in that state throws
     * NullPointerException.
     */
    private Integer urechargeId;

    /**
     * Like every String field here, this one is only ever written through a trimming setter.
     */
    private String  urechargeCode;

    private String  userCode;

    private String  userName;

    private String  userinfoCode;

    private String  userinfoName;

    private String  rechargeName;

    private String  rechargeMode;

    private String  rechargeType;

    private String  rechargeCategory;

    /**
     * Any Integer is accepted, including zero, negatives and null; no range is enforced here.
     */
    private Integer rechargePeriod;

    /**
     * rechargeName1 to rechargeName10 are ten separate fields with separate accessors. There is no
     * indexed access, so code that fills or reads them as a group must call each pair in turn.
     */
    private String  rechargeName1;

    private String  rechargeName2;

    private String  rechargeName3;

    private String  rechargeName4;

    private String  rechargeName5;

    private String  rechargeName6;

    private String  rechargeName7;

    private String  rechargeName8;

    private String  rechargeName9;

    private String  rechargeName10;

    /**
     * BigDecimal keeps the scale the caller supplied. For example, 10.0 and 10.00 give false from
     * equals but 0 from compareTo, so compare amounts with compareTo.
     */
    private BigDecimal rechargeAllmoney;

    private BigDecimal rechargeSmoney;

    /**
     * The URL fields are plain strings that are trimmed but not parsed, so any text is accepted.
     */
    private String  rechargeUrl;

    private String  rechargeUrl2;

    private String  rechargeUrl3;

    private String  rechargeUrl4;

    private String  rechargeUrl1;

    private String  rechargeOpcode;

    private String  rechargeRemark;

    /**
     * Any Integer, null included, is stored unchecked; this class attaches no meaning to the
     * values.
     */
    private Integer rechargeState;

    private String  memo;

    /**
     * Dates are held by reference, so a caller who later mutates the Date it passed in also
     * changes this field.
     */
    private Date gmtCreate;

    private Date gmtModified;

    /**
     * Like rechargeState, this field is stored unchecked and may be null.
     */
    private Integer dataState;

    private String  partnerCode;

    private String  tenantCode;

    private String  appmanageIcode;

    private String  fchannelCode;

    private String  fchannelClassifyCode;

    private String  faccountId;

    private String  fchannelPmodeCode;

    private String  fundType;

    /**
     * Only the ends are trimmed. An inner space, as in "12 34", is kept.
     */
    private String  userbankNo;

    private String  userbankName;

    private String  bankcodeName;

    private String  bankcardCode;
    /**
     * quota and allMoney are stored with no rounding or sign check, so a negative value is
     * accepted.
     */
    private BigDecimal quota;
    private BigDecimal allMoney;

    private BigDecimal rechargeUmoney;

    private BigDecimal rechargeBmoney;

    /**
     * 充值时间开始
     */
    private Date rechargeStart;

    /**
     * 充值时间结束
     */
    private Date rechargeEnd;

    public Date getRechargeStart() {
        return rechargeStart;
    }

    public void setRechargeStart(Date rechargeStart) {
        this.rechargeStart = rechargeStart;
    }

    public Date getRechargeEnd() {
        return rechargeEnd;
    }

    public void setRechargeEnd(Date rechargeEnd) {
        this.rechargeEnd = rechargeEnd;
    }

    public BigDecimal getRechargeUmoney() {
        return rechargeUmoney;
    }

    /**
     * Stores the argument unchanged. BigDecimal is immutable, so the caller cannot alter the
     * stored amount afterwards.
     */
    public void setRechargeUmoney(BigDecimal rechargeUmoney) {
        this.rechargeUmoney = rechargeUmoney;
    }

    public BigDecimal getRechargeBmoney() {
        return rechargeBmoney;
    }

    public void setRechargeBmoney(BigDecimal rechargeBmoney) {
        this.rechargeBmoney = rechargeBmoney;
    }

    public Integer getUrechargeId()
    {
        return urechargeId;
    }

    /**
     * Numeric setters do not trim, so null and any value pass straight through.
     */
    public void setUrechargeId(Integer urechargeId)
    {
        this.urechargeId = urechargeId;
    }

    public String getUrechargeCode()
    {
        return urechargeCode;
    }

    public void setUrechargeCode(String urechargeCode)
    {
        // trim removes only characters up to U+0020. " U001 " becomes "U001", but a full-width
        // space (U+3000) at either end stays. An all-whitespace input becomes "" rather than null.
        this.urechargeCode = urechargeCode == null ? null : urechargeCode.trim();
    }

    public String getUserCode()
    {
        return userCode;
    }

    public void setUserCode(String userCode)
    {
        this.userCode = userCode == null ? null : userCode.trim();
    }

    public String getUserName()
    {
        return userName;
    }

    public void setUserName(String userName)
    {
        this.userName = userName == null ? null : userName.trim();
    }

    public String getUserinfoCode()
    {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode)
    {
        this.userinfoCode = userinfoCode == null ? null : userinfoCode.trim();
    }

    public String getUserinfoName()
    {
        return userinfoName;
    }

    public void setUserinfoName(String userinfoName)
    {
        this.userinfoName = userinfoName == null ? null : userinfoName.trim();
    }

    public String getRechargeName()
    {
        return rechargeName;
    }

    public void setRechargeName(String rechargeName)
    {
        this.rechargeName = rechargeName == null ? null : rechargeName.trim();
    }

    public String getRechargeMode()
    {
        return rechargeMode;
    }

    public void setRechargeMode(String rechargeMode)
    {
        this.rechargeMode = rechargeMode == null ? null : rechargeMode.trim();
    }

    public String getRechargeType()
    {
        return rechargeType;
    }

    public void setRechargeType(String rechargeType)
    {
        this.rechargeType = rechargeType == null ? null : rechargeType.trim();
    }

    public String getRechargeCategory()
    {
        return rechargeCategory;
    }

    public void setRechargeCategory(String rechargeCategory)
    {
        this.rechargeCategory = rechargeCategory == null ? null : rechargeCategory.trim();
    }

    public Integer getRechargePeriod()
    {
        return rechargePeriod;
    }

    public void setRechargePeriod(Integer rechargePeriod)
    {
        // A null argument is stored as null, not as zero.
        this.rechargePeriod = rechargePeriod;
    }

    public String getRechargeName1()
    {
        return rechargeName1;
    }

    public void setRechargeName1(String rechargeName1)
    {
        // Trims in the same way as setUrechargeCode, so " A " is stored as "A".
        this.rechargeName1 = rechargeName1 == null ? null : rechargeName1.trim();
    }

    public String getRechargeName2()
    {
        return rechargeName2;
    }

    public void setRechargeName2(String rechargeName2)
    {
        this.rechargeName2 = rechargeName2 == null ? null : rechargeName2.trim();
    }

    public String getRechargeName3()
    {
        return rechargeName3;
    }

    public void setRechargeName3(String rechargeName3)
    {
        this.rechargeName3 = rechargeName3 == null ? null : rechargeName3.trim();
    }

    public String getRechargeName4()
    {
        return rechargeName4;
    }

    public void setRechargeName4(String rechargeName4)
    {
        this.rechargeName4 = rechargeName4 == null ? null : rechargeName4.trim();
    }

    public String getRechargeName5()
    {
        return rechargeName5;
    }

    public void setRechargeName5(String rechargeName5)
    {
        this.rechargeName5 = rechargeName5 == null ? null : rechargeName5.trim();
    }

    public String getRechargeName6()
    {
        return rechargeName6;
    }

    public void setRechargeName6(String rechargeName6)
    {
        this.rechargeName6 = rechargeName6 == null ? null : rechargeName6.trim();
    }

    public String getRechargeName7()
    {
        return rechargeName7;
    }

    public void setRechargeName7(String rechargeName7)
    {
        this.rechargeName7 = rechargeName7 == null ? null : rechargeName7.trim();
    }

    public String getRechargeName8()
    {
        return rechargeName8;
    }

    public void setRechargeName8(String rechargeName8)
    {
        this.rechargeName8 = rechargeName8 == null ? null : rechargeName8.trim();
    }

    public String getRechargeName9()
    {
        return rechargeName9;
    }

    public void setRechargeName9(String rechargeName9)
    {
        this.rechargeName9 = rechargeName9 == null ? null : rechargeName9.trim();
    }

    public String getRechargeName10()
    {
        return rechargeName10;
    }

    public void setRechargeName10(String rechargeName10)
    {
        this.rechargeName10 = rechargeName10 == null ? null : rechargeName10.trim();
    }

    public BigDecimal getRechargeAllmoney()
    {
        return rechargeAllmoney;
    }

    /**
     * The same BigDecimal reference is kept; its scale carries through unchanged to
     * getRechargeAllmoney.
     */
    public void setRechargeAllmoney(BigDecimal rechargeAllmoney)
    {
        this.rechargeAllmoney = rechargeAllmoney;
    }

    public BigDecimal getRechargeSmoney()
    {
        return rechargeSmoney;
    }

    public void setRechargeSmoney(BigDecimal rechargeSmoney)
    {
        this.rechargeSmoney = rechargeSmoney;
    }

    public String getRechargeUrl()
    {
        return rechargeUrl;
    }

    public void setRechargeUrl(String rechargeUrl)
    {
        this.rechargeUrl = rechargeUrl == null ? null : rechargeUrl.trim();
    }

    public String getRechargeUrl2()
    {
        return rechargeUrl2;
    }

    public void setRechargeUrl2(String rechargeUrl2)
    {
        this.rechargeUrl2 = rechargeUrl2 == null ? null : rechargeUrl2.trim();
    }

    public String getRechargeUrl3()
    {
        return rechargeUrl3;
    }

    public void setRechargeUrl3(String rechargeUrl3)
    {
        this.rechargeUrl3 = rechargeUrl3 == null ? null : rechargeUrl3.trim();
    }

    public String getRechargeUrl4()
    {
        return rechargeUrl4;
    }

    public void setRechargeUrl4(String rechargeUrl4)
    {
        this.rechargeUrl4 = rechargeUrl4 == null ? null : rechargeUrl4.trim();
    }

    public String getRechargeUrl1()
    {
        return rechargeUrl1;
    }

    public void setRechargeUrl1(String rechargeUrl1)
    {
        // Trims in the same way as the other URL setters, so any value read back from
        // getRechargeUrl1 has no surrounding whitespace.
        this.rechargeUrl1 = rechargeUrl1 == null ? null : rechargeUrl1.trim();
    }

    public String getRechargeOpcode()
    {
        return rechargeOpcode;
    }

    public void setRechargeOpcode(String rechargeOpcode)
    {
        this.rechargeOpcode = rechargeOpcode == null ? null : rechargeOpcode.trim();
    }

    public String getRechargeRemark()
    {
        return rechargeRemark;
    }

    public void setRechargeRemark(String rechargeRemark)
    {
        this.rechargeRemark = rechargeRemark == null ? null : rechargeRemark.trim();
    }

    public Integer getRechargeState()
    {
        return rechargeState;
    }

    public void setRechargeState(Integer rechargeState)
    {
        this.rechargeState = rechargeState;
    }

    public String getMemo()
    {
        return memo;
    }

    public void setMemo(String memo)
    {
        // Whitespace-only input ends up as "" rather than null, so a test for an empty memo must
        // check for both.
        this.memo = memo == null ? null : memo.trim();
    }

    public Date getGmtCreate()
    {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate)
    {
        // The caller's Date object is kept as is. Calling setTime on it later changes what
        // getGmtCreate returns.
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified()
    {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified)
    {
        this.gmtModified = gmtModified;
    }

    public Integer getDataState()
    {
        return dataState;
    }

    public void setDataState(Integer dataState)
    {
        this.dataState = dataState;
    }

    public String getPartnerCode()
    {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode)
    {
        this.partnerCode = partnerCode == null ? null : partnerCode.trim();
    }

    public String getTenantCode()
    {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode)
    {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    public String getAppmanageIcode()
    {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode)
    {
        this.appmanageIcode = appmanageIcode == null ? null : appmanageIcode.trim();
    }

    public String getFchannelCode()
    {
        return fchannelCode;
    }

    public void setFchannelCode(String fchannelCode)
    {
        this.fchannelCode = fchannelCode == null ? null : fchannelCode.trim();
    }

    public String getFchannelClassifyCode()
    {
        return fchannelClassifyCode;
    }

    public void setFchannelClassifyCode(String fchannelClassifyCode)
    {
        this.fchannelClassifyCode = fchannelClassifyCode == null ? null : fchannelClassifyCode.trim();
    }

    public String getFaccountId()
    {
        return faccountId;
    }

    public void setFaccountId(String faccountId)
    {
        this.faccountId = faccountId == null ? null : faccountId.trim();
    }

    public String getFchannelPmodeCode()
    {
        return fchannelPmodeCode;
    }

    public void setFchannelPmodeCode(String fchannelPmodeCode)
    {
        this.fchannelPmodeCode = fchannelPmodeCode == null ? null : fchannelPmodeCode.trim();
    }

    public String getFundType()
    {
        return fundType;
    }

    public void setFundType(String fundType)
    {
        this.fundType = fundType == null ? null : fundType.trim();
    }

    public String getUserbankNo()
    {
        return userbankNo;
    }

    public void setUserbankNo(String userbankNo)
    {
        // Trimmed at the ends only, with no format or length check.
        this.userbankNo = userbankNo == null ? null : userbankNo.trim();
    }

    public String getUserbankName()
    {
        return userbankName;
    }

    public void setUserbankName(String userbankName)
    {
        this.userbankName = userbankName == null ? null : userbankName.trim();
    }

    public String getBankcodeName()
    {
        return bankcodeName;
    }

    public void setBankcodeName(String bankcodeName)
    {
        this.bankcodeName = bankcodeName == null ? null : bankcodeName.trim();
    }

    public String getBankcardCode()
    {
        return bankcardCode;
    }

    public void setBankcardCode(String bankcardCode)
    {
        this.bankcardCode = bankcardCode == null ? null : bankcardCode.trim();
    }

    public BigDecimal getQuota() {
        return quota;
    }

    public void setQuota(BigDecimal quota) {
        // Stored as given; null clears the quota.
        this.quota = quota;
    }

    public BigDecimal getAllMoney() {
        return allMoney;
    }

    public void setAllMoney(BigDecimal allMoney) {
        // No link to rechargeAllmoney is kept. The two fields are set independently.
        this.allMoney = allMoney;
    }

}
