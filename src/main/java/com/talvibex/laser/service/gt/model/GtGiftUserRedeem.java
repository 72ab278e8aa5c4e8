/*
 * Mutable holder for one gift-user redeem record: 41 private fields, each with a plain getter and
 * setter, no validation and no derived values. Most of its fields repeat GtGiftUser's with
 * identical names and types, such as giftUserCode, giftCnum, giftUserStart, giftUserEnd and the
 * member and company codes. It adds giftUserRedeemCode, giftUserRedeemId, giftUserlistType,
 * memberScode, memberSname and giftReceive. GtGiftUser's sendState, validState, giftSendCode,
 * giftUrl, giftStype and giftSnum have no field here.
 */
package com.talvibex.laser.service.gt.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table gt_gift_user_redeem: the properties the gt service reads and writes.
 */
public class GtGiftUserRedeem {

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * giftUserRedeemCode and giftUserCode are stored side by side as independent Strings, and
	 * setting one never changes the other.
	 */
	private String giftUserRedeemCode;
	private String tenantCode;
	/**
	 * Boxed Integer, null until set; unboxing it while null throws NullPointerException.
	 */
	private Integer giftUserRedeemId;
	private String memo;
	private String giftCode;
	private String giftName;
	private String giftUserCode;
	/**
	 * Matches GtGiftUserlist.giftUserlistType in name and type, not GtGiftUser.giftUserType.
	 */
	private String giftUserlistType;
	private String giftCtype;
	private String giftChange;
	/**
	 * giftCnum, giftUserCnum and giftUserCamt are separate BigDecimal values, and none is computed
	 * here from the others. Compare them with compareTo, since equals treats 1.0 and 1.00 as
	 * different.
	 */
	private BigDecimal giftCnum;
	private BigDecimal giftUserCnum;
	private BigDecimal giftUserCamt;
	/**
	 * As in GtGiftUser, no check orders giftUserStart before giftUserEnd; both accept null.
	 */
	private Date giftUserStart;
	private Date giftUserEnd;
	private String memberCode;
	private String memberName;
	private String memberCcode;
	private String memberCname;
	/**
	 * The two weights are independent BigDecimal fields with no calculation linking them.
	 */
	private BigDecimal goodsOneweight;
	private BigDecimal giftUserWeight;
	private BigDecimal giftUserNum;
	/**
	 * memberScode and memberSname exist here and in GtGiftUserlist but not in GtGiftUser.
	 */
	private String memberScode;
	private String memberSname;
	private String memberBcode;
	private String memberBname;
	private String employeeName;
	private String departCode;
	private String employeeCode;
	/**
	 * Kept as a String, so text such as leading zeros stays exactly as set.
	 */
	private String giftUserPhone;
	private String companyCode;
	private String companyShortname;
	private String giftUserOcode;
	private String giftUserOcode1;
	private String giftUserOcode2;
	/**
	 * giftReceive and giftRedeem are independent Dates, and nothing here orders them. Each getter
	 * returns the stored mutable object, so editing it edits this record.
	 */
	private Date giftReceive;
	private Date giftRedeem;
	private String appmanageIcode;

	public Integer getDataState() {
		return dataState;
	}

	/**
	 * Accepts null, and a null state later unboxed as an int throws NullPointerException.
	 */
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

	public String getGiftUserRedeemCode() {
		return giftUserRedeemCode;
	}

	public void setGiftUserRedeemCode(String giftUserRedeemCode) {
		this.giftUserRedeemCode = giftUserRedeemCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getGiftUserRedeemId() {
		return giftUserRedeemId;
	}

	public void setGiftUserRedeemId(Integer giftUserRedeemId) {
		this.giftUserRedeemId = giftUserRedeemId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getGiftCode() {
		return giftCode;
	}

	public void setGiftCode(String giftCode) {
		this.giftCode = giftCode;
	}

	public String getGiftName() {
		return giftName;
	}

	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}

	public String getGiftUserCode() {
		return giftUserCode;
	}

	public void setGiftUserCode(String giftUserCode) {
		this.giftUserCode = giftUserCode;
	}

	public String getGiftUserlistType() {
		return giftUserlistType;
	}

	public void setGiftUserlistType(String giftUserlistType) {
		this.giftUserlistType = giftUserlistType;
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

	public BigDecimal getGiftCnum() {
		return giftCnum;
	}

	public void setGiftCnum(BigDecimal giftCnum) {
		this.giftCnum = giftCnum;
	}

	public BigDecimal getGiftUserCnum() {
		return giftUserCnum;
	}

	public void setGiftUserCnum(BigDecimal giftUserCnum) {
		this.giftUserCnum = giftUserCnum;
	}

	public BigDecimal getGiftUserCamt() {
		return giftUserCamt;
	}

	public void setGiftUserCamt(BigDecimal giftUserCamt) {
		this.giftUserCamt = giftUserCamt;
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

	public BigDecimal getGiftUserNum() {
		return giftUserNum;
	}

	public void setGiftUserNum(BigDecimal giftUserNum) {
		this.giftUserNum = giftUserNum;
	}

	public String getMemberScode() {
		return memberScode;
	}

	public void setMemberScode(String memberScode) {
		this.memberScode = memberScode;
	}

	public String getMemberSname() {
		return memberSname;
	}

	public void setMemberSname(String memberSname) {
		this.memberSname = memberSname;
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

	public String getGiftUserPhone() {
		return giftUserPhone;
	}

	public void setGiftUserPhone(String giftUserPhone) {
		this.giftUserPhone = giftUserPhone;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCompanyShortname() {
		return companyShortname;
	}

	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
	}

	public String getGiftUserOcode() {
		return giftUserOcode;
	}

	public void setGiftUserOcode(String giftUserOcode) {
		this.giftUserOcode = giftUserOcode;
	}

	public String getGiftUserOcode1() {
		return giftUserOcode1;
	}

	public void setGiftUserOcode1(String giftUserOcode1) {
		this.giftUserOcode1 = giftUserOcode1;
	}

	public String getGiftUserOcode2() {
		return giftUserOcode2;
	}

	public void setGiftUserOcode2(String giftUserOcode2) {
		this.giftUserOcode2 = giftUserOcode2;
	}

	public Date getGiftReceive() {
		return giftReceive;
	}

	public void setGiftReceive(Date giftReceive) {
		this.giftReceive = giftReceive;
	}

	public Date getGiftRedeem() {
		return giftRedeem;
	}

	public void setGiftRedeem(Date giftRedeem) {
		this.giftRedeem = giftRedeem;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
}
