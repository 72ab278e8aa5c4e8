/*
 * Describes one spec group: tenant, id, its code, a pntreeCode, channel, member code and name, a
 * group name and a memo. RsSpecDomain holds a specGroupCode field with the same name and type, and
 * that field is the only link between the two here. Nothing here keeps a list of the group's
 * specs.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class RsSpecGroupDomain extends BaseDomain implements Serializable {

	/**
	 * The id is fixed at 1, so a stream written before a field was added still reads back, with
	 * that field left null.
	 */
	private static final long serialVersionUID = 1L;

	private String tenantCode;
	/**
	 * Boxed, so the id is null until set, and unboxing null throws NullPointerException.
	 */
	private Integer specGroupId;
	private String specGroupCode;
	private String pntreeCode;
	private String channelCode;
	private String memberCode;
	private String memberName;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getSpecGroupId() {
		return specGroupId;
	}

	public void setSpecGroupId(Integer specGroupId) {
		this.specGroupId = specGroupId;
	}

	public String getSpecGroupCode() {
		return specGroupCode;
	}

	public void setSpecGroupCode(String specGroupCode) {
		this.specGroupCode = specGroupCode;
	}

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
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

	private String specGroupName;

	public String getSpecGroupName() {
		return specGroupName;
	}

	public void setSpecGroupName(String specGroupName) {
		this.specGroupName = specGroupName;
	}

	/**
	 * The memo is free text, stored as given, including null or empty.
	 */
	private String memo;

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
