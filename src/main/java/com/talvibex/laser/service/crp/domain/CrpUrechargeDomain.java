/*
 * Holds one recharge record as a flat set of nullable properties. Each private field has a getter
 * that returns the stored value and a setter that replaces it, with no validation, defaults,
 * copying or cross-field rules, so every field reads null until it is set. No field is calculated
 * from another, and the only order of calls that matters is setting a value before reading it.
 * These fields are added to whatever BaseDomain provides, and the class implements Serializable,
 * so they take part in Java serialization.
 */
package com.talvibex.laser.service.crp.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * CrpUrechargeDomain: the properties its callers get and set.
 */
public class CrpUrechargeDomain extends BaseDomain implements Serializable {

	/**
	 * Java serialization checks this value when reading a stream, so changing it makes data
	 * written under the old value fail with InvalidClassException. Adding or removing fields while
	 * keeping the value is tolerated, and a field absent from the stream is left null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Integer rather than int, so null means not yet set; unboxing a null, as in int id =
	 * getUrechargeId(), throws NullPointerException.
	 */
	private Integer urechargeId;
	/**
	 * This code and the other String fields below are stored exactly as given, with no trimming,
	 * case change or check for an empty string.
	 */
	private String urechargeCode;
	private String userCode;
	private String userName;
	private String userinfoCode;
	private String userinfoName;
	private String rechargeName;
	private String rechargeMode;
	private String rechargeType;
	private String rechargeCategory;
	/**
	 * No range check: zero, negative values and null are all stored as given.
	 */
	private Integer rechargePeriod;
	/**
	 * rechargeName1 to rechargeName10 are ten independent fields, each with its own accessors,
	 * rather than an array. There is no index-based access, so code that handles all of them has
	 * to name each one.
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
	 * BigDecimal equals also compares scale, so 10.0 and 10.00 are not equal, while compareTo
	 * returns 0 for them; this class imposes no rounding or scale on any amount.
	 */
	private BigDecimal rechargeAllmoney;
	private BigDecimal rechargeSmoney;
	/**
	 * rechargeUrl and rechargeUrl1 are separate fields despite the similar names, and rechargeUrl1
	 * is declared after rechargeUrl4. Declaration order does not affect the accessors, and setting
	 * one URL leaves the others unchanged.
	 */
	private String rechargeUrl;
	private String rechargeUrl2;
	private String rechargeUrl3;
	private String rechargeUrl4;
	private String rechargeUrl1;
	private String rechargeOpcode;
	private String rechargeRemark;
	/**
	 * No set of allowed values is defined here; any Integer or null is stored.
	 */
	private Integer rechargeState;
	private String partnerCode;
	private String tenantCode;
	private String appmanageIcode;
	private String fchannelCode;
	private String fchannelClassifyCode;
	private String faccountId;
	private String fchannelPmodeCode;
	private String fundType;
	private String userbankNo;
	private String userbankName;
	private String bankcodeName;
	private String bankcardCode;
	/**
	 * rechargeUmoney and rechargeBmoney are independent of rechargeAllmoney and rechargeSmoney;
	 * this class keeps no sum or difference among the four amounts.
	 */
	private BigDecimal rechargeUmoney;
	private BigDecimal rechargeBmoney;
	/**
	 * java.util.Date is mutable and the setters keep the caller's reference. Changing that Date
	 * object afterwards therefore also changes what the getter returns, and nothing here checks
	 * that rechargeStart comes before rechargeEnd.
	 */
	private Date rechargeStart;
	private Date rechargeEnd;
	/**
	 * memberCode and memberName are separate fields; neither is looked up or filled from the
	 * other.
	 */
	private String memberCode;
	private String crechargeType;

	/**
	 * Returns the stored Integer, which may be null. Compare ids with equals, because == on
	 * Integer compares references for values outside the small cached range of -128 to 127.
	 */
	public Integer getUrechargeId() {
		return urechargeId;
	}

	/**
	 * Accepts null and overwrites any earlier id without a check.
	 */
	public void setUrechargeId(Integer urechargeId) {
		this.urechargeId = urechargeId;
	}

	public String getUrechargeCode() {
		return urechargeCode;
	}

	public void setUrechargeCode(String urechargeCode) {
		this.urechargeCode = urechargeCode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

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

	public String getRechargeName() {
		return rechargeName;
	}

	public void setRechargeName(String rechargeName) {
		this.rechargeName = rechargeName;
	}

	public String getRechargeMode() {
		return rechargeMode;
	}

	public void setRechargeMode(String rechargeMode) {
		this.rechargeMode = rechargeMode;
	}

	public String getRechargeType() {
		return rechargeType;
	}

	public void setRechargeType(String rechargeType) {
		this.rechargeType = rechargeType;
	}

	public String getRechargeCategory() {
		return rechargeCategory;
	}

	public void setRechargeCategory(String rechargeCategory) {
		this.rechargeCategory = rechargeCategory;
	}

	/**
	 * Returns null when no period was set, so callers that need an int must handle that case
	 * first.
	 */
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
		this.rechargeName1 = rechargeName1;
	}

	public String getRechargeName2() {
		return rechargeName2;
	}

	public void setRechargeName2(String rechargeName2) {
		this.rechargeName2 = rechargeName2;
	}

	public String getRechargeName3() {
		return rechargeName3;
	}

	public void setRechargeName3(String rechargeName3) {
		this.rechargeName3 = rechargeName3;
	}

	public String getRechargeName4() {
		return rechargeName4;
	}

	public void setRechargeName4(String rechargeName4) {
		this.rechargeName4 = rechargeName4;
	}

	public String getRechargeName5() {
		return rechargeName5;
	}

	public void setRechargeName5(String rechargeName5) {
		this.rechargeName5 = rechargeName5;
	}

	public String getRechargeName6() {
		return rechargeName6;
	}

	public void setRechargeName6(String rechargeName6) {
		this.rechargeName6 = rechargeName6;
	}

	public String getRechargeName7() {
		return rechargeName7;
	}

	public void setRechargeName7(String rechargeName7) {
		this.rechargeName7 = rechargeName7;
	}

	public String getRechargeName8() {
		return rechargeName8;
	}

	public void setRechargeName8(String rechargeName8) {
		this.rechargeName8 = rechargeName8;
	}

	public String getRechargeName9() {
		return rechargeName9;
	}

	public void setRechargeName9(String rechargeName9) {
		this.rechargeName9 = rechargeName9;
	}

	public String getRechargeName10() {
		return rechargeName10;
	}

	public void setRechargeName10(String rechargeName10) {
		this.rechargeName10 = rechargeName10;
	}

	/**
	 * Returns the same BigDecimal that was set; BigDecimal is immutable, so sharing it cannot
	 * change this record's amount.
	 */
	public BigDecimal getRechargeAllmoney() {
		return rechargeAllmoney;
	}

	/**
	 * Negative, zero and null amounts are all accepted, and nothing updates rechargeSmoney or the
	 * other amounts to match.
	 */
	public void setRechargeAllmoney(BigDecimal rechargeAllmoney) {
		this.rechargeAllmoney = rechargeAllmoney;
	}

	public BigDecimal getRechargeSmoney() {
		return rechargeSmoney;
	}

	public void setRechargeSmoney(BigDecimal rechargeSmoney) {
		this.rechargeSmoney = rechargeSmoney;
	}

	public String getRechargeUrl() {
		return rechargeUrl;
	}

	public void setRechargeUrl(String rechargeUrl) {
		this.rechargeUrl = rechargeUrl;
	}

	public String getRechargeUrl2() {
		return rechargeUrl2;
	}

	public void setRechargeUrl2(String rechargeUrl2) {
		this.rechargeUrl2 = rechargeUrl2;
	}

	public String getRechargeUrl3() {
		return rechargeUrl3;
	}

	public void setRechargeUrl3(String rechargeUrl3) {
		this.rechargeUrl3 = rechargeUrl3;
	}

	public String getRechargeUrl4() {
		return rechargeUrl4;
	}

	public void setRechargeUrl4(String rechargeUrl4) {
		this.rechargeUrl4 = rechargeUrl4;
	}

	public String getRechargeUrl1() {
		return rechargeUrl1;
	}

	public void setRechargeUrl1(String rechargeUrl1) {
		this.rechargeUrl1 = rechargeUrl1;
	}

	public String getRechargeOpcode() {
		return rechargeOpcode;
	}

	public void setRechargeOpcode(String rechargeOpcode) {
		this.rechargeOpcode = rechargeOpcode;
	}

	public String getRechargeRemark() {
		return rechargeRemark;
	}

	public void setRechargeRemark(String rechargeRemark) {
		this.rechargeRemark = rechargeRemark;
	}

	/**
	 * Returns null until a state is set; an unset state is not treated as any default number.
	 */
	public Integer getRechargeState() {
		return rechargeState;
	}

	public void setRechargeState(Integer rechargeState) {
		this.rechargeState = rechargeState;
	}

	public String getPartnerCode() {
		return partnerCode;
	}

	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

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

	public String getFchannelPmodeCode() {
		return fchannelPmodeCode;
	}

	public void setFchannelPmodeCode(String fchannelPmodeCode) {
		this.fchannelPmodeCode = fchannelPmodeCode;
	}

	public String getFundType() {
		return fundType;
	}

	public void setFundType(String fundType) {
		this.fundType = fundType;
	}

	public String getUserbankNo() {
		return userbankNo;
	}

	public void setUserbankNo(String userbankNo) {
		this.userbankNo = userbankNo;
	}

	public String getUserbankName() {
		return userbankName;
	}

	public void setUserbankName(String userbankName) {
		this.userbankName = userbankName;
	}

	public String getBankcodeName() {
		return bankcodeName;
	}

	public void setBankcodeName(String bankcodeName) {
		this.bankcodeName = bankcodeName;
	}

	public String getBankcardCode() {
		return bankcardCode;
	}

	public void setBankcardCode(String bankcardCode) {
		this.bankcardCode = bankcardCode;
	}

	public BigDecimal getRechargeUmoney() {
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

	/**
	 * Returns the stored Date object itself rather than a copy, so calling setTime on the result
	 * changes this record.
	 */
	public Date getRechargeStart() {
		return rechargeStart;
	}

	public void setRechargeStart(Date rechargeStart) {
		this.rechargeStart = rechargeStart;
	}

	public Date getRechargeEnd() {
		return rechargeEnd;
	}

	/**
	 * A null end is accepted, and no check against rechargeStart is made.
	 */
	public void setRechargeEnd(Date rechargeEnd) {
		this.rechargeEnd = rechargeEnd;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	/**
	 * crechargeType and rechargeType are separate fields; setting one leaves the other as it was.
	 */
	public String getCrechargeType() {
		return crechargeType;
	}

	public void setCrechargeType(String crechargeType) {
		this.crechargeType = crechargeType;
	}

	/**
	 * Declared among the accessors instead of with the other fields. Position in the class affects
	 * neither the accessors nor default serialization, which matches fields by name.
	 */
	private String memberName;

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	/**
	 * Also declared late. It is distinct from fchannelCode, and setting one does not change the
	 * other.
	 */
	private String channelCode;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
}
