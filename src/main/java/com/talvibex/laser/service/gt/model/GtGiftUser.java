/*
 * Plain mutable holder for one gift-user record, with 44 private fields. Each field has a getter
 * that returns the stored value as is and a setter that overwrites it without checks, so null and
 * any other value are accepted. Counts and amounts are BigDecimal, the id and states are Integer,
 * and timestamps are Date. GtGiftUserService returns this type from getGiftUser, getGiftUserByCode
 * and queryGiftUserPage, while its save and update methods take GtGiftUserDomain instead.
 */
package com.talvibex.laser.service.gt.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table gt_gift_user: the properties the gt service reads and writes.
 */
public class GtGiftUser {

	/**
	 * BigDecimal keeps exact decimal values. Compare it with compareTo rather than equals, because
	 * equals also compares scale: 2.0 and 2.00 are unequal under equals but compareTo returns 0.
	 */
	private BigDecimal giftUserCnum;
	private String memberBcode;
	private String memberBname;
	private String tenantCode;
	/**
	 * Boxed, so it is null on a new instance until set, and unboxing a null here into an int
	 * throws NullPointerException. getGiftUser and deleteGiftUser in GtGiftUserService take a
	 * value of this same type.
	 */
	private Integer giftUserId;
	private String companyCode;
	private String memberCcode;
	private String memberCname;
	private String appmanageIcode;
	/**
	 * updateGiftUserState and updateGiftUserStateByCode in GtGiftUserService take both a new
	 * dataState and an oldDataState of this Integer type.
	 */
	private Integer dataState;
	/**
	 * Date is mutable, and the getter hands back the stored reference itself. Changing the
	 * returned object therefore changes this record too, so pass a copy where that must not
	 * happen.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String giftUserCode;
	private String giftUserType;
	/**
	 * sendState is a separate Integer from dataState and validState, and setting one leaves the
	 * others unchanged.
	 */
	private Integer sendState;
	private String companyShortname;
	private String giftName;
	private String giftCode;
	/**
	 * Same compareTo rule as giftUserCnum applies to this and the other BigDecimal fields.
	 */
	private BigDecimal giftUserCamt;
	private BigDecimal giftUserNum;
	private BigDecimal giftCnum;
	private String memberCode;
	private String memberName;
	private String giftCtype;
	private String giftChange;
	private Integer validState;
	private String giftUserOcode2;
	private String giftSendCode;
	private String giftUserOcode1;
	/**
	 * Stored as a Date, so the shared-reference rule noted for gmtCreate holds here as well.
	 */
	private Date giftRedeem;
	private String memo;
	private String giftSendName;
	/**
	 * Held as a String, so whatever text the caller sets, leading zeros included, is returned
	 * unchanged.
	 */
	private String giftUserPhone;
	private String giftUrl;
	/**
	 * goodsOneweight and giftUserWeight are independent. Nothing here derives one from the other,
	 * so a caller that changes one must set the other itself.
	 */
	private BigDecimal goodsOneweight;
	private BigDecimal giftUserWeight;
	/**
	 * Nothing ties giftUserStart to giftUserEnd: any pair, including null or an end earlier than
	 * the start, is stored as set.
	 */
	private Date giftUserStart;
	private Date giftUserEnd;
	private String employeeName;
	private String departCode;
	private String employeeCode;
	/**
	 * giftUserOcode, giftUserOcode1 and giftUserOcode2 are three unrelated String fields, each
	 * with its own accessor pair.
	 */
	private String giftUserOcode;
	private String giftStype;
	/**
	 * A String, unlike the BigDecimal count fields, so any numeric use needs parsing first, and
	 * parsing fails on text that is not a number.
	 */
	private String giftSnum;

	public BigDecimal getGiftUserCnum() {
		return giftUserCnum;
	}

	/**
	 * Stores the given reference, null included, with no validation or copy; the same holds for
	 * every setter in this class.
	 */
	public void setGiftUserCnum(BigDecimal giftUserCnum) {
		this.giftUserCnum = giftUserCnum;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getGiftUserId() {
		return giftUserId;
	}

	public void setGiftUserId(Integer giftUserId) {
		this.giftUserId = giftUserId;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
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

	public String getGiftUserCode() {
		return giftUserCode;
	}

	public void setGiftUserCode(String giftUserCode) {
		this.giftUserCode = giftUserCode;
	}

	public String getGiftUserType() {
		return giftUserType;
	}

	public void setGiftUserType(String giftUserType) {
		this.giftUserType = giftUserType;
	}

	public Integer getSendState() {
		return sendState;
	}

	public void setSendState(Integer sendState) {
		this.sendState = sendState;
	}

	public String getCompanyShortname() {
		return companyShortname;
	}

	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
	}

	public String getGiftName() {
		return giftName;
	}

	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}

	public String getGiftCode() {
		return giftCode;
	}

	public void setGiftCode(String giftCode) {
		this.giftCode = giftCode;
	}

	public BigDecimal getGiftUserCamt() {
		return giftUserCamt;
	}

	public void setGiftUserCamt(BigDecimal giftUserCamt) {
		this.giftUserCamt = giftUserCamt;
	}

	public BigDecimal getGiftUserNum() {
		return giftUserNum;
	}

	public void setGiftUserNum(BigDecimal giftUserNum) {
		this.giftUserNum = giftUserNum;
	}

	public BigDecimal getGiftCnum() {
		return giftCnum;
	}

	public void setGiftCnum(BigDecimal giftCnum) {
		this.giftCnum = giftCnum;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getGiftCtype() {
		return giftCtype;
	}

	public void setGiftCtype(String giftCtype) {
		this.giftCtype = giftCtype;
	}

	public String getGiftChange() {
		return giftChange;
	}

	public void setGiftChange(String giftChange) {
		this.giftChange = giftChange;
	}

	public Integer getValidState() {
		return validState;
	}

	public void setValidState(Integer validState) {
		this.validState = validState;
	}

	public String getGiftUserOcode2() {
		return giftUserOcode2;
	}

	public void setGiftUserOcode2(String giftUserOcode2) {
		this.giftUserOcode2 = giftUserOcode2;
	}

	public String getGiftSendCode() {
		return giftSendCode;
	}

	public void setGiftSendCode(String giftSendCode) {
		this.giftSendCode = giftSendCode;
	}

	public String getGiftUserOcode1() {
		return giftUserOcode1;
	}

	public void setGiftUserOcode1(String giftUserOcode1) {
		this.giftUserOcode1 = giftUserOcode1;
	}

	public Date getGiftRedeem() {
		return giftRedeem;
	}

	public void setGiftRedeem(Date giftRedeem) {
		this.giftRedeem = giftRedeem;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getGiftSendName() {
		return giftSendName;
	}

	public void setGiftSendName(String giftSendName) {
		this.giftSendName = giftSendName;
	}

	public String getGiftUserPhone() {
		return giftUserPhone;
	}

	public void setGiftUserPhone(String giftUserPhone) {
		this.giftUserPhone = giftUserPhone;
	}

	public String getGiftUrl() {
		return giftUrl;
	}

	public void setGiftUrl(String giftUrl) {
		this.giftUrl = giftUrl;
	}

	public BigDecimal getGoodsOneweight() {
		return goodsOneweight;
	}

	public void setGoodsOneweight(BigDecimal goodsOneweight) {
		this.goodsOneweight = goodsOneweight;
	}

	public BigDecimal getGiftUserWeight() {
		return giftUserWeight;
	}

	public void setGiftUserWeight(BigDecimal giftUserWeight) {
		this.giftUserWeight = giftUserWeight;
	}

	public Date getGiftUserStart() {
		return giftUserStart;
	}

	public void setGiftUserStart(Date giftUserStart) {
		this.giftUserStart = giftUserStart;
	}

	public Date getGiftUserEnd() {
		return giftUserEnd;
	}

	public void setGiftUserEnd(Date giftUserEnd) {
		this.giftUserEnd = giftUserEnd;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getGiftUserOcode() {
		return giftUserOcode;
	}

	public void setGiftUserOcode(String giftUserOcode) {
		this.giftUserOcode = giftUserOcode;
	}

	public String getGiftStype() {
		return giftStype;
	}

	public void setGiftStype(String giftStype) {
		this.giftStype = giftStype;
	}

	public String getGiftSnum() {
		return giftSnum;
	}

	public void setGiftSnum(String giftSnum) {
		this.giftSnum = giftSnum;
	}
}
