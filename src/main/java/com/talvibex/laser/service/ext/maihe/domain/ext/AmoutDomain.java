/*
 * Holds one advance-payment amount with its tenant, grant, theme, SAP customer, brand, remark and
 * timestamps as plain properties with no behaviour.
 */
package com.talvibex.laser.service.ext.maihe.domain.ext;

import java.math.BigDecimal;

/**
 * An amount paid in advance sent to the SAP (maihe's busStore.sendAmountToSap).
 */
public class AmoutDomain {

	private String tenantCode;
	private String grantNo;
	private String themeName;
	private String sapCode;
	private String sapName;
	/**
	 * type is free text, and this class checks it against no fixed set of values.
	 */
	private String type;
	private String brandName;
	/**
	 * BigDecimal keeps the amount exact. It is null until set, and nothing here checks its sign or
	 * scale.
	 */
	private BigDecimal amount;
	/**
	 * date, gmtCreate and dateCreate are plain strings. No format is parsed or enforced here, so
	 * whatever text a caller sets is passed on unchanged.
	 */
	private String date;
	private String remark;
	private String gmtCreate;
	private String dateCreate;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getGrantNo() {
		return grantNo;
	}

	public void setGrantNo(String grantNo) {
		this.grantNo = grantNo;
	}

	public String getThemeName() {
		return themeName;
	}

	public void setThemeName(String themeName) {
		this.themeName = themeName;
	}

	public String getSapCode() {
		return sapCode;
	}

	public void setSapCode(String sapCode) {
		this.sapCode = sapCode;
	}

	public String getSapName() {
		return sapName;
	}

	public void setSapName(String sapName) {
		this.sapName = sapName;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(String gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public String getDateCreate() {
		return dateCreate;
	}

	public void setDateCreate(String dateCreate) {
		this.dateCreate = dateCreate;
	}
}
