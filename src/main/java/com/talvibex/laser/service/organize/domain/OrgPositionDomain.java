/*
 * Request bean for a position defined in a company and tenant. It holds the channel the position
 * belongs to, a type, a linked role code, its display name, the company name and a short code. It
 * extends BaseDomain, and the result bean OrgPositionReDomain builds on it. Every setter stores
 * its argument directly, so empty strings and nulls are kept as given.
 */
package com.talvibex.laser.service.organize.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * 岗位的请求 bean（api 参数）。
 */
public class OrgPositionDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer positionId;
	private String positionCode;
	private String tenantCode;
	private String companyCode;
	/**
	 * Channel code and name are set separately, and nothing keeps them in step.
	 */
	private String channelCode;
	private String channelName;
	private String companyName;
	/**
	 * The position type is a String, so any text is accepted; no fixed set of types is checked
	 * here.
	 */
	private String positionType;
	/**
	 * The role code links the position to a role by code only; this class does not look the role
	 * up.
	 */
	private String roleCode;
	private String positionName;
	/** the short code a bridge's position carries (222_data's hegii HR sync sets it; no column keeps it) */
	private String positionShortcode;

	public Integer getPositionId() {
		return positionId;
	}

	public void setPositionId(Integer positionId) {
		this.positionId = positionId;
	}

	public String getPositionCode() {
		return positionCode;
	}

	public void setPositionCode(String positionCode) {
		this.positionCode = positionCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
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

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getPositionType() {
		return positionType;
	}

	public void setPositionType(String positionType) {
		this.positionType = positionType;
	}

	public String getRoleCode() {
		return roleCode;
	}

	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}

	public String getPositionName() {
		return positionName;
	}

	public void setPositionName(String positionName) {
		this.positionName = positionName;
	}

	public String getPositionShortcode() {
		return positionShortcode;
	}

	public void setPositionShortcode(String positionShortcode) {
		this.positionShortcode = positionShortcode;
	}
}
