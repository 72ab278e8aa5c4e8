/*
 * Serializable bean for one brand: an id, code and name, plus member, channel and tenant fields.
 * When ItembrandResponse parses a reply, it fills only code and name, so the rest stay null until
 * other code sets them.
 */
package com.talvibex.laser.service.exdate.model;

import java.io.Serializable;

/**
 * 品牌: a brand mirrored from the outside system into rs.brand.
 */
public class RsBrandDomain implements Serializable {

	/**
	 * Fixed version id, so serialized copies stay readable after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * A boxed Integer, so it stays null until assigned; parsing a brand reply never sets it.
	 */
	private Integer brandId;

	private String brandCode;

	private String brandName;

	private String memberCode;

	private String memberName;

	private String channelCode;

	private String channelName;

	private String tenantCode;

	public Integer getBrandId() {
		return brandId;
	}

	public void setBrandId(Integer brandId) {
		this.brandId = brandId;
	}

	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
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

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
