/*
 * Holds one OA grant application as plain properties that are set and read independently, with no
 * validation and no derived values.
 */
package com.talvibex.laser.service.ext.maihe.domain.ext;

import java.math.BigDecimal;

/**
 * A rebate grant sent to the OA as a balance-adjustment application (maihe's busStore.sendGrantToOa): the
 * applicant, brand, customer and amount of one grant.
 */
public class GrantDomain {

	private String tenantCode;
	/**
	 * grantNo and grantSubNo are separate strings. Nothing here requires the sub number to belong
	 * to the grant number, so callers must keep the two consistent.
	 */
	private String grantNo;
	private String grantSubNo;
	private String applyPerson;
	private String applyDepart;
	private String brandName;
	/**
	 * attachUrl is stored as given, and its URL syntax is not checked.
	 */
	private String attachUrl;
	private String customerName;
	private String sapCode;
	/**
	 * The field and its accessors are spelled amout, unlike the amount field in AmoutDomain, so a
	 * serializer that reads the field or its getter emits the key amout, and renaming it changes
	 * that output. It is null until set.
	 */
	private BigDecimal amout;
	private String signName;
	private String remark;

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

	public String getGrantSubNo() {
		return grantSubNo;
	}

	public void setGrantSubNo(String grantSubNo) {
		this.grantSubNo = grantSubNo;
	}

	public String getApplyPerson() {
		return applyPerson;
	}

	public void setApplyPerson(String applyPerson) {
		this.applyPerson = applyPerson;
	}

	public String getApplyDepart() {
		return applyDepart;
	}

	public void setApplyDepart(String applyDepart) {
		this.applyDepart = applyDepart;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getAttachUrl() {
		return attachUrl;
	}

	public void setAttachUrl(String attachUrl) {
		this.attachUrl = attachUrl;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getSapCode() {
		return sapCode;
	}

	public void setSapCode(String sapCode) {
		this.sapCode = sapCode;
	}

	public BigDecimal getAmout() {
		return amout;
	}

	public void setAmout(BigDecimal amout) {
		this.amout = amout;
	}

	public String getSignName() {
		return signName;
	}

	public void setSignName(String signName) {
		this.signName = signName;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
