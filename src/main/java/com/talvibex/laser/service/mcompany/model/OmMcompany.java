/*
 * Plain bean for one company: private fields, each with a getter that returns the stored reference
 * and a setter that replaces it, with no validation or defaults. Its companyCode is the value that
 * OmMdepartment and OmMemployee hold in their own companyCode fields, which is how those records
 * point back to a company.
 */
package com.talvibex.laser.service.mcompany.model;

import java.util.Date;

/**
 * 公司（om_mcompany）。
 */
public class OmMcompany {

	/**
	 * Integer, so null is possible until set; unboxing it into an int while null throws
	 * NullPointerException.
	 */
	private Integer companyId;
	/** 公司代码 */
	private String companyCode;
	/** 公司名称 */
	private String companyName;
	/** 公司简称 */
	private String companyShortname;
	/** 联系电话 */
	private String companyPhone;
	/** 地址 */
	private String companyAddress;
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

	public Integer getCompanyId() {
		return companyId;
	}

	public void setCompanyId(Integer companyId) {
		this.companyId = companyId;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getCompanyShortname() {
		return companyShortname;
	}

	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
	}

	public String getCompanyPhone() {
		return companyPhone;
	}

	public void setCompanyPhone(String companyPhone) {
		this.companyPhone = companyPhone;
	}

	public String getCompanyAddress() {
		return companyAddress;
	}

	public void setCompanyAddress(String companyAddress) {
		this.companyAddress = companyAddress;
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

	/**
	 * The setter keeps the caller's Date instance, and the getter returns that same instance.
	 * Mutating it through either reference changes the time seen here, so pass a new Date to
	 * record a different time.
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
}
