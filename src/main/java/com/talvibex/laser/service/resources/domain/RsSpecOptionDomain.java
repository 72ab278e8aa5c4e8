/*
 * Carries one spec option's identifying codes, its numeric id, the channel and member it belongs
 * to, and its name, as a serializable bean on top of BaseDomain. Every accessor is a plain get or
 * set of one field with no checks or defaults, so an unset property reads as null.
 * RsSpecOptionReDomain extends this class and adds the option code, so any field added here also
 * appears in that answer type.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class RsSpecOptionDomain extends BaseDomain implements Serializable {

	/**
	 * Kept at 1 so that a serialized form still reads back after fields are added or removed;
	 * fields missing from the stream come back null.
	 */
	private static final long serialVersionUID = 1L;

	private String tenantCode;
	private String specGroupCode;
	private String specCode;
	private Integer specOptionId;
	private String channelCode;
	private String memberCode;
	private String memberName;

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

	public Integer getSpecOptionId() {
		return specOptionId;
	}

	public void setSpecOptionId(Integer specOptionId) {
		this.specOptionId = specOptionId;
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

	private String specOptionName;

	public String getSpecOptionName() {
		return specOptionName;
	}

	public void setSpecOptionName(String specOptionName) {
		this.specOptionName = specOptionName;
	}
}
