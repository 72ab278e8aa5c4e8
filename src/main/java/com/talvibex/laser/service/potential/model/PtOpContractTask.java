/*
 * Holds one record keyed by opcontractTkCode and opcontractCode, as plain mutable state read and
 * written through one getter and setter per field with no logic between them. Its core is twelve
 * numbered BigDecimal time values plus a separate timesum field; the class never adds them up, so
 * timesum holds only what a caller last stored and is not refreshed when a numbered value changes.
 * The shop location is kept as name and code pairs at four levels, province, city, area and
 * village, each set on its own. Every field starts null, and the class is Serializable with a
 * fixed version number.
 */
package com.talvibex.laser.service.potential.model;

import java.math.BigDecimal;
import java.util.Date;
import java.io.Serializable;

/** Model of a PtOpContractTask row (table pt_op_contract_task). */
public class PtOpContractTask implements Serializable {

	/**
	 * Fixed at 1 so serialized instances stay readable after fields are added or removed; added
	 * fields read back as null.
	 */
	private static final long serialVersionUID = 1L;

	private Integer opcontractTkId;
	private String opcontractTkCode;
	private String opcontractCode;
	/**
	 * Kind and type are separate Integer codes with no allowed values defined here; the setters
	 * accept any combination, including null.
	 */
	private Integer opcontractTkKind;
	private Integer opcontractTkType;
	/**
	 * The twelve numbered values are independent fields rather than an array, so code looping over
	 * them must call each getter by name; each may be null on its own, and none is checked against
	 * another.
	 */
	private BigDecimal opcontractTkTime1;
	private BigDecimal opcontractTkTime2;
	private BigDecimal opcontractTkTime3;
	private BigDecimal opcontractTkTime4;
	private BigDecimal opcontractTkTime5;
	private BigDecimal opcontractTkTime6;
	private BigDecimal opcontractTkTime7;
	private BigDecimal opcontractTkTime8;
	private BigDecimal opcontractTkTime9;
	private BigDecimal opcontractTkTime10;
	private BigDecimal opcontractTkTime11;
	private BigDecimal opcontractTkTime12;
	/**
	 * Not computed from the numbered fields: with time1 = 10, time2 = 5 and the rest null, timesum
	 * still returns whatever setOpcontractTkTimesum last stored, or null if never set. Code that
	 * totals the twelve must skip nulls, since BigDecimal.add(null) throws NullPointerException,
	 * and then call the setter itself.
	 */
	private BigDecimal opcontractTkTimesum;
	/**
	 * Shop name, space and address are Strings; shopspace is text, not a number, so it can hold
	 * anything and must be parsed before any arithmetic.
	 */
	private String opcontractTkShopname;
	private String opcontractTkShopspace;
	private String opcontractTkShopaddress;
	/**
	 * Channel, member, user and tenant values are plain code and name Strings set one at a time;
	 * nothing fills a name from its code.
	 */
	private String channelCode;
	private String channelName;
	private String goodsClass;
	private String memberMcode;
	private String memberMname;
	private String userCode;
	private String userName;
	private String userEcode;
	private String userEname;
	private String tenantCode;
	/**
	 * Each region level is a name plus a code, set through separate setters; nothing checks that a
	 * name matches its code or that a city lies in its province, so update both halves of a pair
	 * together.
	 */
	private String opcontractTkShopprovince;
	private String opcontractTkShopprovincecode;
	private String opcontractTkShopcity;
	private String opcontractTkShopcitycode;
	private String opcontractTkShoparea;
	private String opcontractTkShopareacode;
	private String opcontractTkShopvillage;
	private String opcontractTkShopvillagecode;
	/**
	 * Integer state code; null and any number are accepted.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	/**
	 * Returns null until an id is set; unboxing it to int before then throws NullPointerException.
	 */
	public Integer getOpcontractTkId() {
		return opcontractTkId;
	}

	public void setOpcontractTkId(Integer opcontractTkId) {
		this.opcontractTkId = opcontractTkId;
	}

	public String getOpcontractTkCode() {
		return opcontractTkCode;
	}

	public void setOpcontractTkCode(String opcontractTkCode) {
		this.opcontractTkCode = opcontractTkCode;
	}

	public String getOpcontractCode() {
		return opcontractCode;
	}

	public void setOpcontractCode(String opcontractCode) {
		this.opcontractCode = opcontractCode;
	}

	public Integer getOpcontractTkKind() {
		return opcontractTkKind;
	}

	public void setOpcontractTkKind(Integer opcontractTkKind) {
		this.opcontractTkKind = opcontractTkKind;
	}

	public Integer getOpcontractTkType() {
		return opcontractTkType;
	}

	public void setOpcontractTkType(Integer opcontractTkType) {
		this.opcontractTkType = opcontractTkType;
	}

	/**
	 * Returns the stored instance; BigDecimal is immutable, so the caller cannot alter this record
	 * through it.
	 */
	public BigDecimal getOpcontractTkTime1() {
		return opcontractTkTime1;
	}

	public void setOpcontractTkTime1(BigDecimal opcontractTkTime1) {
		this.opcontractTkTime1 = opcontractTkTime1;
	}

	public BigDecimal getOpcontractTkTime2() {
		return opcontractTkTime2;
	}

	public void setOpcontractTkTime2(BigDecimal opcontractTkTime2) {
		this.opcontractTkTime2 = opcontractTkTime2;
	}

	public BigDecimal getOpcontractTkTime3() {
		return opcontractTkTime3;
	}

	public void setOpcontractTkTime3(BigDecimal opcontractTkTime3) {
		this.opcontractTkTime3 = opcontractTkTime3;
	}

	public BigDecimal getOpcontractTkTime4() {
		return opcontractTkTime4;
	}

	public void setOpcontractTkTime4(BigDecimal opcontractTkTime4) {
		this.opcontractTkTime4 = opcontractTkTime4;
	}

	public BigDecimal getOpcontractTkTime5() {
		return opcontractTkTime5;
	}

	public void setOpcontractTkTime5(BigDecimal opcontractTkTime5) {
		this.opcontractTkTime5 = opcontractTkTime5;
	}

	public BigDecimal getOpcontractTkTime6() {
		return opcontractTkTime6;
	}

	public void setOpcontractTkTime6(BigDecimal opcontractTkTime6) {
		this.opcontractTkTime6 = opcontractTkTime6;
	}

	public BigDecimal getOpcontractTkTime7() {
		return opcontractTkTime7;
	}

	public void setOpcontractTkTime7(BigDecimal opcontractTkTime7) {
		this.opcontractTkTime7 = opcontractTkTime7;
	}

	public BigDecimal getOpcontractTkTime8() {
		return opcontractTkTime8;
	}

	public void setOpcontractTkTime8(BigDecimal opcontractTkTime8) {
		this.opcontractTkTime8 = opcontractTkTime8;
	}

	public BigDecimal getOpcontractTkTime9() {
		return opcontractTkTime9;
	}

	public void setOpcontractTkTime9(BigDecimal opcontractTkTime9) {
		this.opcontractTkTime9 = opcontractTkTime9;
	}

	public BigDecimal getOpcontractTkTime10() {
		return opcontractTkTime10;
	}

	public void setOpcontractTkTime10(BigDecimal opcontractTkTime10) {
		this.opcontractTkTime10 = opcontractTkTime10;
	}

	public BigDecimal getOpcontractTkTime11() {
		return opcontractTkTime11;
	}

	public void setOpcontractTkTime11(BigDecimal opcontractTkTime11) {
		this.opcontractTkTime11 = opcontractTkTime11;
	}

	public BigDecimal getOpcontractTkTime12() {
		return opcontractTkTime12;
	}

	public void setOpcontractTkTime12(BigDecimal opcontractTkTime12) {
		this.opcontractTkTime12 = opcontractTkTime12;
	}

	public BigDecimal getOpcontractTkTimesum() {
		return opcontractTkTimesum;
	}

	/**
	 * Stores the given value as is, with no check that it equals the sum of the numbered time
	 * fields.
	 */
	public void setOpcontractTkTimesum(BigDecimal opcontractTkTimesum) {
		this.opcontractTkTimesum = opcontractTkTimesum;
	}

	public String getOpcontractTkShopname() {
		return opcontractTkShopname;
	}

	public void setOpcontractTkShopname(String opcontractTkShopname) {
		this.opcontractTkShopname = opcontractTkShopname;
	}

	public String getOpcontractTkShopspace() {
		return opcontractTkShopspace;
	}

	public void setOpcontractTkShopspace(String opcontractTkShopspace) {
		this.opcontractTkShopspace = opcontractTkShopspace;
	}

	public String getOpcontractTkShopaddress() {
		return opcontractTkShopaddress;
	}

	public void setOpcontractTkShopaddress(String opcontractTkShopaddress) {
		this.opcontractTkShopaddress = opcontractTkShopaddress;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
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
		this.goodsClass = goodsClass;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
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

	public String getUserEcode() {
		return userEcode;
	}

	public void setUserEcode(String userEcode) {
		this.userEcode = userEcode;
	}

	public String getUserEname() {
		return userEname;
	}

	public void setUserEname(String userEname) {
		this.userEname = userEname;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getOpcontractTkShopprovince() {
		return opcontractTkShopprovince;
	}

	public void setOpcontractTkShopprovince(String opcontractTkShopprovince) {
		this.opcontractTkShopprovince = opcontractTkShopprovince;
	}

	public String getOpcontractTkShopprovincecode() {
		return opcontractTkShopprovincecode;
	}

	public void setOpcontractTkShopprovincecode(String opcontractTkShopprovincecode) {
		this.opcontractTkShopprovincecode = opcontractTkShopprovincecode;
	}

	public String getOpcontractTkShopcity() {
		return opcontractTkShopcity;
	}

	public void setOpcontractTkShopcity(String opcontractTkShopcity) {
		this.opcontractTkShopcity = opcontractTkShopcity;
	}

	public String getOpcontractTkShopcitycode() {
		return opcontractTkShopcitycode;
	}

	public void setOpcontractTkShopcitycode(String opcontractTkShopcitycode) {
		this.opcontractTkShopcitycode = opcontractTkShopcitycode;
	}

	public String getOpcontractTkShoparea() {
		return opcontractTkShoparea;
	}

	public void setOpcontractTkShoparea(String opcontractTkShoparea) {
		this.opcontractTkShoparea = opcontractTkShoparea;
	}

	public String getOpcontractTkShopareacode() {
		return opcontractTkShopareacode;
	}

	public void setOpcontractTkShopareacode(String opcontractTkShopareacode) {
		this.opcontractTkShopareacode = opcontractTkShopareacode;
	}

	public String getOpcontractTkShopvillage() {
		return opcontractTkShopvillage;
	}

	public void setOpcontractTkShopvillage(String opcontractTkShopvillage) {
		this.opcontractTkShopvillage = opcontractTkShopvillage;
	}

	public String getOpcontractTkShopvillagecode() {
		return opcontractTkShopvillagecode;
	}

	public void setOpcontractTkShopvillagecode(String opcontractTkShopvillagecode) {
		this.opcontractTkShopvillagecode = opcontractTkShopvillagecode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the stored Date itself, not a copy, so mutating the result changes this record's
	 * creation time.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	/**
	 * Nothing here sets gmtModified automatically; it changes only when this setter is called, so
	 * other setters leave it as it was.
	 */
	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	/**
	 * Free text, stored and returned unchanged.
	 */
	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
