/*
 * Flat mutable row for a report with 39 fields: its own reportFormsId and reportFormsCode, sheet
 * fields, several member code and name pairs, userinfo fields, a storeState string, and
 * totalMoney. It also holds two parallel groups of BigDecimal amounts, glf and xtf, each with five
 * numbered fields and a subtotal. The class only stores values. No method adds the five glf or xtf
 * fields into their subtotals, or the subtotals into totalMoney, so whoever fills the row decides
 * those sums. All fields start null.
 */
package com.talvibex.laser.service.user.model;

import java.math.BigDecimal;

import java.util.Date;

public class UmReportForms {
	private String appmanageIcode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String reportFormsCode;
	private Integer reportFormsId;
	private String sheetCode;
	private String tenantCode;
	private String areaName;
	/**
	 * One of five glf amount fields; each is set separately and may be null, so code that sums
	 * them must handle null before calling add.
	 */
	private BigDecimal glf130;
	private BigDecimal glf181365;
	private BigDecimal glf3190;
	private BigDecimal glf365;
	private BigDecimal glf91180;
	/**
	 * Not derived from the five glf fields; it holds whatever was last set. Example: after
	 * setGlf130(new BigDecimal("10")) and setGlf3190(new BigDecimal("5")) with no
	 * setGlfSubtotalMoney call, getGlfSubtotalMoney() still returns null, not 15.
	 */
	private BigDecimal glfSubtotalMoney;
	/**
	 * Each member code has a matching name field (Bcode/Bname, Ccode/Cname, Gcode/Gname,
	 * Mcode/Mname, and memberCode/memberName); the class keeps no link between a code and its
	 * name.
	 */
	private String memberBcode;
	private String memberBname;
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	private String memberGcode;
	private String memberGname;
	private String memberMcode;
	private String memberMname;
	private String memberName;
	/**
	 * Boxed Integer beside the String sheetCode; both are set independently and either may be
	 * null.
	 */
	private Integer sheetId;
	private String sheetRemark;
	private String storeState;
	/**
	 * BigDecimal equality depends on scale: new BigDecimal("1.0").equals(new BigDecimal("1.00"))
	 * is false while compareTo returns 0, so compare amounts like this one with compareTo.
	 */
	private BigDecimal totalMoney;
	private String userinfoCode;
	private String userinfoCompname;
	private String userinfoOcode;
	/**
	 * The xtf fields mirror the glf group field for field; setting one group never touches the
	 * other.
	 */
	private BigDecimal xtf130;
	private BigDecimal xtf181365;
	private BigDecimal xtf3190;
	private BigDecimal xtf365;
	private BigDecimal xtf91180;
	/**
	 * Like glfSubtotalMoney, a stored value only; it is not recomputed when an xtf field changes.
	 */
	private BigDecimal xtfSubtotalMoney;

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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getReportFormsCode() {
		return reportFormsCode;
	}

	public void setReportFormsCode(String reportFormsCode) {
		this.reportFormsCode = reportFormsCode;
	}

	public Integer getReportFormsId() {
		return reportFormsId;
	}

	public void setReportFormsId(Integer reportFormsId) {
		this.reportFormsId = reportFormsId;
	}

	public String getSheetCode() {
		return sheetCode;
	}

	public void setSheetCode(String sheetCode) {
		this.sheetCode = sheetCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public BigDecimal getGlf130() {
		return glf130;
	}

	public void setGlf130(BigDecimal glf130) {
		this.glf130 = glf130;
	}

	public BigDecimal getGlf181365() {
		return glf181365;
	}

	public void setGlf181365(BigDecimal glf181365) {
		this.glf181365 = glf181365;
	}

	public BigDecimal getGlf3190() {
		return glf3190;
	}

	public void setGlf3190(BigDecimal glf3190) {
		this.glf3190 = glf3190;
	}

	public BigDecimal getGlf365() {
		return glf365;
	}

	public void setGlf365(BigDecimal glf365) {
		this.glf365 = glf365;
	}

	public BigDecimal getGlf91180() {
		return glf91180;
	}

	public void setGlf91180(BigDecimal glf91180) {
		this.glf91180 = glf91180;
	}

	public BigDecimal getGlfSubtotalMoney() {
		return glfSubtotalMoney;
	}

	public void setGlfSubtotalMoney(BigDecimal glfSubtotalMoney) {
		this.glfSubtotalMoney = glfSubtotalMoney;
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

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberGcode() {
		return memberGcode;
	}

	public void setMemberGcode(String memberGcode) {
		this.memberGcode = memberGcode;
	}

	public String getMemberGname() {
		return memberGname;
	}

	public void setMemberGname(String memberGname) {
		this.memberGname = memberGname;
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

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public Integer getSheetId() {
		return sheetId;
	}

	public void setSheetId(Integer sheetId) {
		this.sheetId = sheetId;
	}

	public String getSheetRemark() {
		return sheetRemark;
	}

	public void setSheetRemark(String sheetRemark) {
		this.sheetRemark = sheetRemark;
	}

	public String getStoreState() {
		return storeState;
	}

	/**
	 * A String, unlike the Integer dataState; the two state fields are unrelated here and each
	 * keeps its own value.
	 */
	public void setStoreState(String storeState) {
		this.storeState = storeState;
	}

	public BigDecimal getTotalMoney() {
		return totalMoney;
	}

	/**
	 * Stores the given BigDecimal; because BigDecimal is immutable, the caller cannot change this
	 * amount afterwards through the object passed in.
	 */
	public void setTotalMoney(BigDecimal totalMoney) {
		this.totalMoney = totalMoney;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public String getUserinfoOcode() {
		return userinfoOcode;
	}

	public void setUserinfoOcode(String userinfoOcode) {
		this.userinfoOcode = userinfoOcode;
	}

	public BigDecimal getXtf130() {
		return xtf130;
	}

	public void setXtf130(BigDecimal xtf130) {
		this.xtf130 = xtf130;
	}

	public BigDecimal getXtf181365() {
		return xtf181365;
	}

	public void setXtf181365(BigDecimal xtf181365) {
		this.xtf181365 = xtf181365;
	}

	public BigDecimal getXtf3190() {
		return xtf3190;
	}

	public void setXtf3190(BigDecimal xtf3190) {
		this.xtf3190 = xtf3190;
	}

	public BigDecimal getXtf365() {
		return xtf365;
	}

	public void setXtf365(BigDecimal xtf365) {
		this.xtf365 = xtf365;
	}

	public BigDecimal getXtf91180() {
		return xtf91180;
	}

	public void setXtf91180(BigDecimal xtf91180) {
		this.xtf91180 = xtf91180;
	}

	public BigDecimal getXtfSubtotalMoney() {
		return xtfSubtotalMoney;
	}

	public void setXtfSubtotalMoney(BigDecimal xtfSubtotalMoney) {
		this.xtfSubtotalMoney = xtfSubtotalMoney;
	}
}
