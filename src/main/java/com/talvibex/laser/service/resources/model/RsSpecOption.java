/*
 * Holds one spec option as a mutable bean with a getter and setter for each private field and no
 * logic. It carries both specGroupCode and specCode, the same field names that RsSpecGroup and
 * RsSpec use, yet nothing here looks up or verifies either reference. Every field is null until
 * its setter runs.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_spec_option; properties are its columns.
 */
public class RsSpecOption {
	/**
	 * Integer, so the id can be null while it is unassigned.
	 */
	private Integer specOptionId;
	private Integer dataState;
	/**
	 * The Date setters store the caller's object itself, so mutating it afterwards also changes
	 * what the getters return.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String specOptionCode;
	private String tenantCode;
	private String specGroupCode;
	/**
	 * Nothing requires specCode to belong to the group named in specGroupCode; keeping the two
	 * codes consistent is left to the caller.
	 */
	private String specCode;
	private String channelCode;
	private String memberCode;
	private String memberName;

	public Integer getSpecOptionId() {
		return specOptionId;
	}

	public void setSpecOptionId(Integer specOptionId) {
		this.specOptionId = specOptionId;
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

	public String getSpecOptionCode() {
		return specOptionCode;
	}

	public void setSpecOptionCode(String specOptionCode) {
		this.specOptionCode = specOptionCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getSpecGroupCode() {
		return specGroupCode;
	}

	public void setSpecGroupCode(String specGroupCode) {
		this.specGroupCode = specGroupCode;
	}

	public String getSpecCode() {
		return specCode;
	}

	public void setSpecCode(String specCode) {
		this.specCode = specCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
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

	/**
	 * specOptionName comes after the accessors but is an ordinary field with no initializer, so it
	 * is null until setSpecOptionName is called.
	 */
	private String specOptionName;

	public String getSpecOptionName() {
		return specOptionName;
	}

	public void setSpecOptionName(String specOptionName) {
		this.specOptionName = specOptionName;
	}
}
