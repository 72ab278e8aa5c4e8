/*
 * Serializable record for a tenant's instance of a scene. It carries scene attributes (code,
 * parent code, type, name, order, role, deposit settings, remark) plus its own code, dates,
 * deposit counts and amounts, configuration text, member and user identities, state flags and
 * timestamps. Every method is a plain getter or setter with no validation. Scene-level and
 * instance-level values, such as sceneDepositamt and tmsceneDepositamt, are stored independently
 * and agree only if the caller sets them so. Null marks any value not yet set.
 */
package com.talvibex.laser.service.tenantmanag.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class TmTmscene implements Serializable {

	private static final long serialVersionUID = 117039983815309719L;

	private Integer tmsceneId;
	private String tmsceneCode;
	private String sceneCode;
	private String sceneroleCode;
	private String sceneroleName;
	private String sceneType;
	private String scenePcode;
	private String sceneName;
	/**
	 * Scene order is an Integer, so sorting by it is numeric, unlike the String sort fields of the
	 * other records; any comparator that uses it must handle a null order.
	 */
	private Integer sceneOrder;
	/**
	 * Deposit settings are held as text (sceneDeposit, sceneDeposittype) beside the numeric
	 * sceneDepositamt; none is derived from another here.
	 */
	private String sceneDeposit;
	private String sceneDeposittype;
	private BigDecimal sceneDepositamt;
	/**
	 * Start and end are independent Dates; nothing here requires start to precede end, and endDate
	 * below is yet another separate field.
	 */
	private Date tmsceneStart;
	private Date tmsceneEnd;
	/**
	 * The two deposit-number fields, tmsceneDepositnum1 and tmsceneDepositnum, sit side by side as
	 * BigDecimals; neither is computed from the other.
	 */
	private BigDecimal tmsceneDepositnum1;
	private BigDecimal tmsceneDepositnum;
	/**
	 * Amounts are BigDecimal, whose equals counts scale: 100 and 100.00 are unequal under equals
	 * yet compareTo returns 0, so compare them with compareTo.
	 */
	private BigDecimal tmsceneDepositamt;
	/**
	 * The field name stands as spelled; its accessors are getTmsceneRemrk and setTmsceneRemrk, and
	 * it is separate from sceneRemark.
	 */
	private String tmsceneRemrk;
	private String tmsceneTenant;
	/**
	 * Member and user are each stored as a code plus a display name, set independently, so a name
	 * matches its code only if both were set together.
	 */
	private String memberCode;
	private String memberName;
	private String userCode;
	private String userName;
	private String tenantCode;
	private String sceneRemark;
	/**
	 * Configuration is kept as one opaque String; this class does not parse or validate it.
	 */
	private String tmsceneConf;
	private Integer dataState;
	/**
	 * disableState is separate from dataState; the two Integers are set independently, and either
	 * may be null.
	 */
	private Integer disableState;
	private Date endDate;
	/**
	 * Timestamps keep the Date object passed to the setter, and getters hand back that same
	 * object, so external mutation shows through.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String hwActiveCode;
	/**
	 * tmsceneTdepositamt is a BigDecimal while tmsceneTtdeposit at the end of the field list is a
	 * String; the accessors never convert between them.
	 */
	private BigDecimal tmsceneTdepositamt;
	private String memo;
	private String tmsceneTtdeposit;

	public Integer getTmsceneId() {
		return tmsceneId;
	}

	public void setTmsceneId(Integer tmsceneId) {
		this.tmsceneId = tmsceneId;
	}

	public String getTmsceneCode() {
		return tmsceneCode;
	}

	public void setTmsceneCode(String tmsceneCode) {
		this.tmsceneCode = tmsceneCode;
	}

	public String getSceneCode() {
		return sceneCode;
	}

	public void setSceneCode(String sceneCode) {
		this.sceneCode = sceneCode;
	}

	public String getSceneroleCode() {
		return sceneroleCode;
	}

	public void setSceneroleCode(String sceneroleCode) {
		this.sceneroleCode = sceneroleCode;
	}

	public String getSceneroleName() {
		return sceneroleName;
	}

	public void setSceneroleName(String sceneroleName) {
		this.sceneroleName = sceneroleName;
	}

	public String getSceneType() {
		return sceneType;
	}

	public void setSceneType(String sceneType) {
		this.sceneType = sceneType;
	}

	public String getScenePcode() {
		return scenePcode;
	}

	public void setScenePcode(String scenePcode) {
		this.scenePcode = scenePcode;
	}

	public String getSceneName() {
		return sceneName;
	}

	public void setSceneName(String sceneName) {
		this.sceneName = sceneName;
	}

	public Integer getSceneOrder() {
		return sceneOrder;
	}

	public void setSceneOrder(Integer sceneOrder) {
		this.sceneOrder = sceneOrder;
	}

	public String getSceneDeposit() {
		return sceneDeposit;
	}

	public void setSceneDeposit(String sceneDeposit) {
		this.sceneDeposit = sceneDeposit;
	}

	public String getSceneDeposittype() {
		return sceneDeposittype;
	}

	public void setSceneDeposittype(String sceneDeposittype) {
		this.sceneDeposittype = sceneDeposittype;
	}

	public BigDecimal getSceneDepositamt() {
		return sceneDepositamt;
	}

	public void setSceneDepositamt(BigDecimal sceneDepositamt) {
		this.sceneDepositamt = sceneDepositamt;
	}

	public Date getTmsceneStart() {
		return tmsceneStart;
	}

	public void setTmsceneStart(Date tmsceneStart) {
		this.tmsceneStart = tmsceneStart;
	}

	public Date getTmsceneEnd() {
		return tmsceneEnd;
	}

	public void setTmsceneEnd(Date tmsceneEnd) {
		this.tmsceneEnd = tmsceneEnd;
	}

	public BigDecimal getTmsceneDepositnum1() {
		return tmsceneDepositnum1;
	}

	public void setTmsceneDepositnum1(BigDecimal tmsceneDepositnum1) {
		this.tmsceneDepositnum1 = tmsceneDepositnum1;
	}

	public BigDecimal getTmsceneDepositnum() {
		return tmsceneDepositnum;
	}

	public void setTmsceneDepositnum(BigDecimal tmsceneDepositnum) {
		this.tmsceneDepositnum = tmsceneDepositnum;
	}

	public BigDecimal getTmsceneDepositamt() {
		return tmsceneDepositamt;
	}

	public void setTmsceneDepositamt(BigDecimal tmsceneDepositamt) {
		this.tmsceneDepositamt = tmsceneDepositamt;
	}

	public String getTmsceneRemrk() {
		return tmsceneRemrk;
	}

	public void setTmsceneRemrk(String tmsceneRemrk) {
		this.tmsceneRemrk = tmsceneRemrk;
	}

	public String getTmsceneTenant() {
		return tmsceneTenant;
	}

	public void setTmsceneTenant(String tmsceneTenant) {
		this.tmsceneTenant = tmsceneTenant;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getSceneRemark() {
		return sceneRemark;
	}

	public void setSceneRemark(String sceneRemark) {
		this.sceneRemark = sceneRemark;
	}

	public String getTmsceneConf() {
		return tmsceneConf;
	}

	public void setTmsceneConf(String tmsceneConf) {
		this.tmsceneConf = tmsceneConf;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Integer getDisableState() {
		return disableState;
	}

	public void setDisableState(Integer disableState) {
		this.disableState = disableState;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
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

	public String getHwActiveCode() {
		return hwActiveCode;
	}

	public void setHwActiveCode(String hwActiveCode) {
		this.hwActiveCode = hwActiveCode;
	}

	public BigDecimal getTmsceneTdepositamt() {
		return tmsceneTdepositamt;
	}

	public void setTmsceneTdepositamt(BigDecimal tmsceneTdepositamt) {
		this.tmsceneTdepositamt = tmsceneTdepositamt;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getTmsceneTtdeposit() {
		return tmsceneTtdeposit;
	}

	public void setTmsceneTtdeposit(String tmsceneTtdeposit) {
		this.tmsceneTtdeposit = tmsceneTtdeposit;
	}
}
