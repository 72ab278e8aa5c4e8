/*
 * Holds one brand's data as nullable fields: codes and numbers, a name, a logo address, and a
 * channel and member code and name. Each is set one at a time with no checks or links between
 * them. The fields are declared in several groups through the class, so the full list spans the
 * whole file.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class RsBrandDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String brandCode;

	private String channelCode;

	private String tenantCode;

	private String brandNo;

	/**
	 * Integer, so an unset id reads as null. Unboxing it into an int throws NullPointerException.
	 */
	private Integer brandId;

	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getBrandNo() {
		return brandNo;
	}

	public void setBrandNo(String brandNo) {
		this.brandNo = brandNo;
	}

	public Integer getBrandId() {
		return brandId;
	}

	public void setBrandId(Integer brandId) {
		this.brandId = brandId;
	}

	/**
	 * channelName and memberName are not looked up from channelCode or memberCode here. The caller
	 * must set each code-and-name pair together.
	 */
	private String channelName;

	private String memberCode;

	private String memberName;

	/**
	 * brandOldno is stored beside brandNo with no link. Changing brandNo does not move the
	 * previous value into brandOldno.
	 */
	private String brandOldno;

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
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

	public String getBrandOldno() {
		return brandOldno;
	}

	public void setBrandOldno(String brandOldno) {
		this.brandOldno = brandOldno;
	}

	private String brandName;

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	private String brandEocode;

	public String getBrandEocode() {
		return brandEocode;
	}

	public void setBrandEocode(String brandEocode) {
		this.brandEocode = brandEocode;
	}

	/** the brand's logo address */
	private String brandLogo;

	public String getBrandLogo() {
		return brandLogo;
	}

	public void setBrandLogo(String brandLogo) {
		this.brandLogo = brandLogo;
	}
}
