/*
 * Holds one member row as a plain mutable bean in which each private field has a getter that
 * returns it and a setter that overwrites it, with no checks, defaults or derived values. Every
 * field is a boxed or reference type, so a field that was never set reads back as null rather than
 * 0 or an empty string, and callers must treat null as unset. No setter reads or changes any other
 * field, so the order in which fields are filled does not matter.
 */
package com.talvibex.laser.service.merbermanage.model;

import java.util.Date;

/**
 * 会员（mm_merber）。
 */
public class MmMerber {

	/**
	 * Numeric key of the row, separate from the string merberCode; neither is derived from the
	 * other, and it stays null until set.
	 */
	private Integer merberId;
	/** 会员代码（类型+地区+流水号） */
	private String merberCode;
	/** 外部编号 */
	private String merberExcode;
	/** 会员名称 */
	private String merberName;
	/** 公司名称 */
	private String merberCompname;
	/** 会员类型 1-4 */
	private Integer merberType;
	/** 地区（4位） */
	private String merberArea;
	/** 手机 */
	private String merberPhone;
	/** 开户状态：0 未开户，1 开户中，2 已开户，-1 仅导入 */
	private Integer merberState;
	/** 邀请码 */
	private String inviteCode;
	/** 业务类型 */
	private String businessType;
	/** 订单类型 */
	private String orderType;
	/** 合作方代码 */
	private String partnerCode;
	/** 应用代码 */
	private String appmanageIcode;
	/** 租户代码 */
	private String tenantCode;
	/** 备注 */
	private String memo;
	/** 状态 */
	private Integer dataState;
	/** 创建时间 */
	private Date gmtCreate;
	/** 修改时间 */
	private Date gmtModified;

	public Integer getMerberId() {
		return merberId;
	}

	public void setMerberId(Integer merberId) {
		this.merberId = merberId;
	}

	public String getMerberCode() {
		return merberCode;
	}

	public void setMerberCode(String merberCode) {
		this.merberCode = merberCode;
	}

	public String getMerberExcode() {
		return merberExcode;
	}

	public void setMerberExcode(String merberExcode) {
		this.merberExcode = merberExcode;
	}

	public String getMerberName() {
		return merberName;
	}

	public void setMerberName(String merberName) {
		this.merberName = merberName;
	}

	public String getMerberCompname() {
		return merberCompname;
	}

	public void setMerberCompname(String merberCompname) {
		this.merberCompname = merberCompname;
	}

	public Integer getMerberType() {
		return merberType;
	}

	/**
	 * The value is stored as given; nothing here limits it to the 1-4 range named on the field, so
	 * any Integer, including null, is accepted.
	 */
	public void setMerberType(Integer merberType) {
		this.merberType = merberType;
	}

	public String getMerberArea() {
		return merberArea;
	}

	/**
	 * No length check is made, so the four-character area rule is not enforced here and a string
	 * of any length, or null, is kept unchanged.
	 */
	public void setMerberArea(String merberArea) {
		this.merberArea = merberArea;
	}

	public String getMerberPhone() {
		return merberPhone;
	}

	public void setMerberPhone(String merberPhone) {
		this.merberPhone = merberPhone;
	}

	public Integer getMerberState() {
		return merberState;
	}

	/**
	 * Any Integer is kept as is, including null and values outside 0, 1, 2 and -1; for example,
	 * setMerberState(3) followed by getMerberState() returns 3.
	 */
	public void setMerberState(Integer merberState) {
		this.merberState = merberState;
	}

	public String getInviteCode() {
		return inviteCode;
	}

	public void setInviteCode(String inviteCode) {
		this.inviteCode = inviteCode;
	}

	public String getBusinessType() {
		return businessType;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getPartnerCode() {
		return partnerCode;
	}

	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * The Date reference itself is stored, not a new Date, so a caller that later mutates its Date
	 * also changes what getGmtCreate returns; setGmtModified behaves the same way.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}
}
