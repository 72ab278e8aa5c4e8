/*
 * Mutable holder for one gift user-list record with 30 private fields. Each getter returns the
 * stored value, and each setter stores any value, null included. It keeps giftUserlistName,
 * giftUserlistType, the giftUserStart to giftUserEnd window, both weights and giftUserNum. It has
 * none of GtGiftUser's per-user amounts such as giftUserCnum, giftUserCamt or giftCnum, and no
 * phone or giftUserOcode fields.
 */
package com.talvibex.laser.service.gt.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table gt_gift_userlist: the properties the gt service reads and writes.
 */
public class GtGiftUserlist {

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * giftUserlistCode and giftUserlistName are independent Strings, so updating one does not
	 * update the other.
	 */
	private String giftUserlistCode;
	/**
	 * Boxed Integer, null on a new instance until set.
	 */
	private Integer giftUserlistId;
	private String tenantCode;
	private String memo;
	private String giftCode;
	private String giftUserlistName;
	private String giftName;
	/**
	 * Same name and String type as GtGiftUserRedeem.giftUserlistType.
	 */
	private String giftUserlistType;
	/**
	 * No check relates this to giftUserEnd, so a reversed or half-null window is stored as given.
	 */
	private Date giftUserStart;
	private Date giftUserEnd;
	private String memberCode;
	private String memberName;
	private String memberCcode;
	private String memberCname;
	/**
	 * goodsOneweight and giftUserWeight are set separately, and neither is derived from the other
	 * here.
	 */
	private BigDecimal goodsOneweight;
	private BigDecimal giftUserWeight;
	/**
	 * BigDecimal, so compare with compareTo; equals also weighs scale, making 3.0 and 3.00 differ.
	 */
	private BigDecimal giftUserNum;
	/**
	 * memberScode and memberSname are shared in name and type with GtGiftUserRedeem.
	 */
	private String memberScode;
	private String memberSname;
	private String memberBcode;
	private String memberBname;
	private String employeeName;
	private String departCode;
	private String employeeCode;
	private String companyCode;
	private String companyShortname;
	private String appmanageIcode;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the stored Date itself rather than a copy, so changes to the result reach this
	 * record.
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

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getGiftUserlistCode() {
		return giftUserlistCode;
	}

	public void setGiftUserlistCode(String giftUserlistCode) {
		this.giftUserlistCode = giftUserlistCode;
	}

	public Integer getGiftUserlistId() {
		return giftUserlistId;
	}

	public void setGiftUserlistId(Integer giftUserlistId) {
		this.giftUserlistId = giftUserlistId;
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

	public String getGiftCode() {
		return giftCode;
	}

	public void setGiftCode(String giftCode) {
		this.giftCode = giftCode;
	}

	public String getGiftUserlistName() {
		return giftUserlistName;
	}

	public void setGiftUserlistName(String giftUserlistName) {
		this.giftUserlistName = giftUserlistName;
	}

	public String getGiftName() {
		return giftName;
	}

	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}

	public String getGiftUserlistType() {
		return giftUserlistType;
	}

	public void setGiftUserlistType(String giftUserlistType) {
		this.giftUserlistType = giftUserlistType;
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

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
}
