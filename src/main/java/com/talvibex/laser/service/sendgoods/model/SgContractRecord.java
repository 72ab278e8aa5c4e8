/*
 * Holds one flattened contract record as mutable properties, with a getter and a setter for each
 * field that store and return the value unchanged. Nothing is computed inside, so related values
 * stay consistent only if callers set them consistently. This covers the twoDep to fiveDep values
 * and their codes, the goods quantity, price and money, and the contractRecordYear,
 * contractRecordMouth and contractRecordDay numbers beside the Date fields. The class is
 * Serializable with a fixed serialVersionUID and no equals or hashCode override, so two records
 * with the same values are distinct objects and distinct set members.
 */
package com.talvibex.laser.service.sendgoods.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** Written for the send-goods parts: the properties its callers read and write. */
public class SgContractRecord implements Serializable {

	/**
	 * Fixed at 1, so Java serialization reads streams written with the same value: a field added
	 * since then comes back null, and a removed one is skipped.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Integer, so a new record reports null rather than 0, and unboxing it throws
	 * NullPointerException.
	 */
	private Integer dataState;
	/**
	 * The getters return the stored Date objects themselves, so mutating one changes this record.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String contractRecordCode;
	/**
	 * An Integer id that stays null until it is set.
	 */
	private Integer contractRecordId;
	private String tenantCode;
	private String memo;
	private String contractBillcode;
	private String contractNbillcode;
	private String sendgoodsCode;
	private String contractCurrencyChar;
	private String memberBcode;
	private String memberBname;
	private String erpCustomerCode;
	/**
	 * Held as an Integer with no default, and it is never incremented here; a caller that wants
	 * version 2 after version 1 must read the value, add one and set it.
	 */
	private Integer contractRecordVersion;
	/**
	 * The four Dep values and the four Dep codes below are separate fields: setting twoDep does
	 * not set twoDepCode, and any level may be null while the others are filled.
	 */
	private String fiveDep;
	private String fourDep;
	private String threeDep;
	private String twoDep;
	/**
	 * Each code is stored as given; nothing checks it against its matching Dep value above.
	 */
	private String fiveDepCode;
	private String fourDepCode;
	private String threeDepCode;
	private String twoDepCode;
	/**
	 * The goods codes are independent Strings, so contractGoodsOldcode is not updated when
	 * contractGoodsCode changes.
	 */
	private String contractGoodsCode;
	/**
	 * skuCode and skuNo are stored separately, and neither is derived from the other.
	 */
	private String skuCode;
	private String contractGoodsOldcode;
	private String skuNo;
	/**
	 * The three amounts are independent BigDecimals. For goodsNum 3 and contractGoodsPrice 2.50
	 * the bean does not compute 7.50, so contractGoodsMoney holds only what a caller sets. Compare
	 * amounts with compareTo, because equals also checks scale, so 7.5 and 7.50 are not equal by
	 * equals.
	 */
	private BigDecimal goodsNum;
	private BigDecimal contractGoodsPrice;
	private BigDecimal contractGoodsMoney;
	private String contractTradeName;
	/**
	 * contractCurrencyName and contractCurrencyChar are separate; neither is derived from the
	 * other.
	 */
	private String contractCurrencyName;
	private String createrName;
	private String createrNo;
	/**
	 * Kept as plain text; the bean does not format or validate any of these values.
	 */
	private String contractPi;
	private String contractPo;
	private String contractPoNumber;
	/**
	 * wareHouse and goodsProperty1 are stored exactly as given, and null is allowed.
	 */
	private String wareHouse;
	private String goodsProperty1;
	/**
	 * contractRecordYear, contractRecordMouth and contractRecordDay are separate Integers that are
	 * not taken from any Date field here. They can disagree with contractTimeCreate unless the
	 * caller fills all of them from the same value.
	 */
	private Integer contractRecordYear;
	/**
	 * Stored with no range check, so any Integer, including 0 or a negative number, is kept
	 * unchanged.
	 */
	private Integer contractRecordMouth;
	/**
	 * Also unchecked, so 0 or 32 is stored as given.
	 */
	private Integer contractRecordDay;
	/**
	 * Each of the six Date fields is independent and may be null, and no order is enforced among
	 * the create, approve, require and cancel times.
	 */
	private Date contractTimeCreate;
	private Date contractTimeApprove;
	private Date contractTimeRequire;
	private Date contractTimeCancel;
	/**
	 * The first and last values are stored separately; the bean does not keep first at or before
	 * last.
	 */
	private Date contractTimeSenderpFirst;
	private Date contractTimeSenderpLast;
	/**
	 * The eight extend fields are free text with no meaning assigned here, and each is stored and
	 * returned unchanged.
	 */
	private String contractExtend1;
	private String contractExtend2;
	private String contractExtend3;
	private String contractExtend4;
	private String contractExtend5;
	private String contractExtend6;
	private String contractExtend7;
	/**
	 * This is the last of the extend fields; a field added after it changes the class shape, which
	 * the fixed serialVersionUID still accepts when reading older streams.
	 */
	private String contractExtend8;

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

	public String getContractRecordCode() {
		return contractRecordCode;
	}

	public void setContractRecordCode(String contractRecordCode) {
		this.contractRecordCode = contractRecordCode;
	}

	public Integer getContractRecordId() {
		return contractRecordId;
	}

	public void setContractRecordId(Integer contractRecordId) {
		this.contractRecordId = contractRecordId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractNbillcode() {
		return contractNbillcode;
	}

	public void setContractNbillcode(String contractNbillcode) {
		this.contractNbillcode = contractNbillcode;
	}

	public String getSendgoodsCode() {
		return sendgoodsCode;
	}

	public void setSendgoodsCode(String sendgoodsCode) {
		this.sendgoodsCode = sendgoodsCode;
	}

	public String getContractCurrencyChar() {
		return contractCurrencyChar;
	}

	public void setContractCurrencyChar(String contractCurrencyChar) {
		this.contractCurrencyChar = contractCurrencyChar;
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

	public String getErpCustomerCode() {
		return erpCustomerCode;
	}

	public void setErpCustomerCode(String erpCustomerCode) {
		this.erpCustomerCode = erpCustomerCode;
	}

	/**
	 * Returns null until a version has been set.
	 */
	public Integer getContractRecordVersion() {
		return contractRecordVersion;
	}

	public void setContractRecordVersion(Integer contractRecordVersion) {
		this.contractRecordVersion = contractRecordVersion;
	}

	public String getFiveDep() {
		return fiveDep;
	}

	public void setFiveDep(String fiveDep) {
		this.fiveDep = fiveDep;
	}

	public String getFourDep() {
		return fourDep;
	}

	public void setFourDep(String fourDep) {
		this.fourDep = fourDep;
	}

	public String getThreeDep() {
		return threeDep;
	}

	public void setThreeDep(String threeDep) {
		this.threeDep = threeDep;
	}

	public String getTwoDep() {
		return twoDep;
	}

	public void setTwoDep(String twoDep) {
		this.twoDep = twoDep;
	}

	public String getFiveDepCode() {
		return fiveDepCode;
	}

	public void setFiveDepCode(String fiveDepCode) {
		this.fiveDepCode = fiveDepCode;
	}

	public String getFourDepCode() {
		return fourDepCode;
	}

	public void setFourDepCode(String fourDepCode) {
		this.fourDepCode = fourDepCode;
	}

	public String getThreeDepCode() {
		return threeDepCode;
	}

	public void setThreeDepCode(String threeDepCode) {
		this.threeDepCode = threeDepCode;
	}

	public String getTwoDepCode() {
		return twoDepCode;
	}

	public void setTwoDepCode(String twoDepCode) {
		this.twoDepCode = twoDepCode;
	}

	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getContractGoodsOldcode() {
		return contractGoodsOldcode;
	}

	public void setContractGoodsOldcode(String contractGoodsOldcode) {
		this.contractGoodsOldcode = contractGoodsOldcode;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getContractGoodsPrice() {
		return contractGoodsPrice;
	}

	public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
		this.contractGoodsPrice = contractGoodsPrice;
	}

	/**
	 * Returns only the stored money; it is never recomputed from goodsNum and contractGoodsPrice.
	 */
	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}

	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
	}

	public String getContractTradeName() {
		return contractTradeName;
	}

	public void setContractTradeName(String contractTradeName) {
		this.contractTradeName = contractTradeName;
	}

	public String getContractCurrencyName() {
		return contractCurrencyName;
	}

	public void setContractCurrencyName(String contractCurrencyName) {
		this.contractCurrencyName = contractCurrencyName;
	}

	public String getCreaterName() {
		return createrName;
	}

	public void setCreaterName(String createrName) {
		this.createrName = createrName;
	}

	public String getCreaterNo() {
		return createrNo;
	}

	public void setCreaterNo(String createrNo) {
		this.createrNo = createrNo;
	}

	public String getContractPi() {
		return contractPi;
	}

	public void setContractPi(String contractPi) {
		this.contractPi = contractPi;
	}

	public String getContractPo() {
		return contractPo;
	}

	public void setContractPo(String contractPo) {
		this.contractPo = contractPo;
	}

	public String getContractPoNumber() {
		return contractPoNumber;
	}

	public void setContractPoNumber(String contractPoNumber) {
		this.contractPoNumber = contractPoNumber;
	}

	public String getWareHouse() {
		return wareHouse;
	}

	public void setWareHouse(String wareHouse) {
		this.wareHouse = wareHouse;
	}

	public String getGoodsProperty1() {
		return goodsProperty1;
	}

	public void setGoodsProperty1(String goodsProperty1) {
		this.goodsProperty1 = goodsProperty1;
	}

	public Integer getContractRecordYear() {
		return contractRecordYear;
	}

	public void setContractRecordYear(Integer contractRecordYear) {
		this.contractRecordYear = contractRecordYear;
	}

	public Integer getContractRecordMouth() {
		return contractRecordMouth;
	}

	public void setContractRecordMouth(Integer contractRecordMouth) {
		this.contractRecordMouth = contractRecordMouth;
	}

	public Integer getContractRecordDay() {
		return contractRecordDay;
	}

	public void setContractRecordDay(Integer contractRecordDay) {
		this.contractRecordDay = contractRecordDay;
	}

	public Date getContractTimeCreate() {
		return contractTimeCreate;
	}

	public void setContractTimeCreate(Date contractTimeCreate) {
		this.contractTimeCreate = contractTimeCreate;
	}

	public Date getContractTimeApprove() {
		return contractTimeApprove;
	}

	public void setContractTimeApprove(Date contractTimeApprove) {
		this.contractTimeApprove = contractTimeApprove;
	}

	public Date getContractTimeRequire() {
		return contractTimeRequire;
	}

	public void setContractTimeRequire(Date contractTimeRequire) {
		this.contractTimeRequire = contractTimeRequire;
	}

	public Date getContractTimeCancel() {
		return contractTimeCancel;
	}

	public void setContractTimeCancel(Date contractTimeCancel) {
		this.contractTimeCancel = contractTimeCancel;
	}

	public Date getContractTimeSenderpFirst() {
		return contractTimeSenderpFirst;
	}

	public void setContractTimeSenderpFirst(Date contractTimeSenderpFirst) {
		this.contractTimeSenderpFirst = contractTimeSenderpFirst;
	}

	/**
	 * Returns the Date object held in the field, not a copy.
	 */
	public Date getContractTimeSenderpLast() {
		return contractTimeSenderpLast;
	}

	public void setContractTimeSenderpLast(Date contractTimeSenderpLast) {
		this.contractTimeSenderpLast = contractTimeSenderpLast;
	}

	public String getContractExtend1() {
		return contractExtend1;
	}

	public void setContractExtend1(String contractExtend1) {
		this.contractExtend1 = contractExtend1;
	}

	public String getContractExtend2() {
		return contractExtend2;
	}

	public void setContractExtend2(String contractExtend2) {
		this.contractExtend2 = contractExtend2;
	}

	public String getContractExtend3() {
		return contractExtend3;
	}

	public void setContractExtend3(String contractExtend3) {
		this.contractExtend3 = contractExtend3;
	}

	public String getContractExtend4() {
		return contractExtend4;
	}

	public void setContractExtend4(String contractExtend4) {
		this.contractExtend4 = contractExtend4;
	}

	public String getContractExtend5() {
		return contractExtend5;
	}

	public void setContractExtend5(String contractExtend5) {
		this.contractExtend5 = contractExtend5;
	}

	public String getContractExtend6() {
		return contractExtend6;
	}

	public void setContractExtend6(String contractExtend6) {
		this.contractExtend6 = contractExtend6;
	}

	public String getContractExtend7() {
		return contractExtend7;
	}

	public void setContractExtend7(String contractExtend7) {
		this.contractExtend7 = contractExtend7;
	}

	public String getContractExtend8() {
		return contractExtend8;
	}

	/**
	 * Replaces the last extend value, and passing null clears it.
	 */
	public void setContractExtend8(String contractExtend8) {
		this.contractExtend8 = contractExtend8;
	}

}
