/*
 * Holds one row of a fee report as a serializable bean: the row's identifiers, the codes and names
 * of several kinds of member, fee amounts split into day-range columns for two fee kinds with
 * their subtotals and a grand total, and user, store, area and tenant details. Each field carries
 * a @ColumnName label giving its column heading, which code outside this class can read by
 * reflection. The class has no logic of its own, so every value, including subtotals and the
 * total, is whatever a caller last set.
 */
package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Extends BaseDomain and implements Serializable, so every field type here (Integer, String,
 * BigDecimal) is itself serializable and the whole row can be written out as one object.
 */
public class UmReportFormsDomain extends BaseDomain implements Serializable{
	/**
	 * Integer rather than int, so an unset id stays null instead of defaulting to 0 and looking
	 * like a real row id.
	 */
	@ColumnName("自增列")
	private Integer sheetId; //自增列
	@ColumnName("报表记录编号")
	private String sheetCode; //报表记录编号
	@ColumnName("会员代码")
	private String memberCode; //会员代码
	@ColumnName("物权用户代码")
	private String memberMcode; //物权用户代码
	@ColumnName("物权用户名称")
	private String memberMname; //物权用户名称
	@ColumnName("会员名称")
	private String memberName;
	@ColumnName("买家代码")
	private String memberBcode;
	@ColumnName("买家名称")
	private String memberBname;
	@ColumnName("团长名称")
	private String memberGname;
	@ColumnName("团长代码")
	private String memberGcode;
	@ColumnName("供应商代码")
	private String memberCcode;
	@ColumnName("供应商名称")
	private String memberCname;
	@ColumnName("管理费1到30日")
	private BigDecimal glf130;
	@ColumnName("管理费31到90日")
	private BigDecimal glf3190;
	@ColumnName("管理费91到180日")
	private BigDecimal glf91180;
	@ColumnName("管理费181到365日")
	private BigDecimal glf181365;
	@ColumnName("管理费365日以上")
	private BigDecimal glf365;
	@ColumnName("系统费1到30日")
	private BigDecimal xtf130;
	@ColumnName("系统费31到90日")
	private BigDecimal xtf3190;
	@ColumnName("系统费91到180日")
	private BigDecimal xtf91180;
	@ColumnName("系统费181到365日")
	private BigDecimal xtf181365;
	@ColumnName("系统费365日以上")
	private BigDecimal xtf365;
	
	/**
	 * This class never computes the grand total from the subtotals or the day-range columns.
	 * Setting management subtotal 15 and system subtotal 5 leaves totalMoney unchanged, so it
	 * reads 20 only if a caller sets it to 20.
	 */
	@ColumnName("合计")
	private BigDecimal totalMoney;
	/**
	 * This subtotal is likewise stored as given. With glf130 at 10 and glf3190 at 5,
	 * glfSubtotalMoney stays null until a caller sets it, for instance to 15.
	 */
	@ColumnName("管理费小计")
	private BigDecimal glfSubtotalMoney;
	@ColumnName("系统费小计")
	private BigDecimal xtfSubtotalMoney;
	@ColumnName("备注")
	private String sheetRemark;
	@ColumnName("区名称")
	private String areaName;
	@ColumnName("用户编号")
	private String userinfoCode;//用户编码
	@ColumnName("外系统号码")
	private String userinfoOcode;//外系统号码
	@ColumnName("公司名称")
	private String userinfoCompname;
	@ColumnName("门店状态")
	private String storeState;
	/**
	 * The column label is the literal text appcode, which differs from the field name, so lookups
	 * by label use appcode.
	 */
	@ColumnName("appcode")
	private String appmanageIcode;
	@ColumnName("租户ID")
	private String tenantCode;//租户ID

	/**
	 * All getters and setters below read or write one field directly, with no validation. They
	 * accept null, and a null BigDecimal amount stays null rather than becoming zero, so callers
	 * that add amounts must handle null. BigDecimal is immutable, so a stored amount cannot be
	 * changed through a shared reference.
	 */
	public Integer getSheetId() {
		return sheetId;
	}
	public void setSheetId(Integer sheetId) {
		this.sheetId = sheetId;
	}
	public String getSheetCode() {
		return sheetCode;
	}
	public void setSheetCode(String sheetCode) {
		this.sheetCode = sheetCode;
	}
	public String getMemberCode() {
		return memberCode;
	}
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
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
	public String getMemberGname() {
		return memberGname;
	}
	public void setMemberGname(String memberGname) {
		this.memberGname = memberGname;
	}
	public String getMemberGcode() {
		return memberGcode;
	}
	public void setMemberGcode(String memberGcode) {
		this.memberGcode = memberGcode;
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
	public BigDecimal getGlf130() {
		return glf130;
	}
	public void setGlf130(BigDecimal glf130) {
		this.glf130 = glf130;
	}
	public BigDecimal getGlf3190() {
		return glf3190;
	}
	public void setGlf3190(BigDecimal glf3190) {
		this.glf3190 = glf3190;
	}
	public BigDecimal getGlf91180() {
		return glf91180;
	}
	public void setGlf91180(BigDecimal glf91180) {
		this.glf91180 = glf91180;
	}
	public BigDecimal getGlf181365() {
		return glf181365;
	}
	public void setGlf181365(BigDecimal glf181365) {
		this.glf181365 = glf181365;
	}
	public BigDecimal getGlf365() {
		return glf365;
	}
	public void setGlf365(BigDecimal glf365) {
		this.glf365 = glf365;
	}
	public BigDecimal getXtf130() {
		return xtf130;
	}
	public void setXtf130(BigDecimal xtf130) {
		this.xtf130 = xtf130;
	}
	public BigDecimal getXtf3190() {
		return xtf3190;
	}
	public void setXtf3190(BigDecimal xtf3190) {
		this.xtf3190 = xtf3190;
	}
	public BigDecimal getXtf91180() {
		return xtf91180;
	}
	public void setXtf91180(BigDecimal xtf91180) {
		this.xtf91180 = xtf91180;
	}
	public BigDecimal getXtf181365() {
		return xtf181365;
	}
	public void setXtf181365(BigDecimal xtf181365) {
		this.xtf181365 = xtf181365;
	}
	public BigDecimal getXtf365() {
		return xtf365;
	}
	public void setXtf365(BigDecimal xtf365) {
		this.xtf365 = xtf365;
	}
	/**
	 * Returns the stored total as set. It may not equal the sum of the subtotals if they were set
	 * separately.
	 */
	public BigDecimal getTotalMoney() {
		return totalMoney;
	}
	public void setTotalMoney(BigDecimal totalMoney) {
		this.totalMoney = totalMoney;
	}
	public BigDecimal getGlfSubtotalMoney() {
		return glfSubtotalMoney;
	}
	public void setGlfSubtotalMoney(BigDecimal glfSubtotalMoney) {
		this.glfSubtotalMoney = glfSubtotalMoney;
	}
	public BigDecimal getXtfSubtotalMoney() {
		return xtfSubtotalMoney;
	}
	public void setXtfSubtotalMoney(BigDecimal xtfSubtotalMoney) {
		this.xtfSubtotalMoney = xtfSubtotalMoney;
	}
	public String getSheetRemark() {
		return sheetRemark;
	}
	public void setSheetRemark(String sheetRemark) {
		this.sheetRemark = sheetRemark;
	}
	public String getAreaName() {
		return areaName;
	}
	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
	public String getUserinfoCode() {
		return userinfoCode;
	}
	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}
	public String getUserinfoOcode() {
		return userinfoOcode;
	}
	public void setUserinfoOcode(String userinfoOcode) {
		this.userinfoOcode = userinfoOcode;
	}
	public String getUserinfoCompname() {
		return userinfoCompname;
	}
	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}
	public String getStoreState() {
		return storeState;
	}
	public void setStoreState(String storeState) {
		this.storeState = storeState;
	}
	public String getAppmanageIcode() {
		return appmanageIcode;
	}
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
	/**
	 * Returns the value from the column labelled tenant ID. The class does not check its format.
	 */
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}


	
}
