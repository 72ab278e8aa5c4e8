/*
 * Serializable holder of one regular record's twelve properties: the type OcRegularMapper reads
 * and writes, and the type OcRegularService's getregular, getregularByCode and queryregularPage
 * return. It mirrors OcRegularDomain field for field, and each accessor reads or writes its field
 * directly.
 */
package com.talvibex.laser.service.regular.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Bean of the regular service; the properties its callers get and set.
 */
public class OcRegular implements Serializable {

	/**
	 * Fixed at 1L, so adding or removing a field does not stop older serialized objects from
	 * loading; fields missing from an older stream come back as null.
	 */
	private static final long serialVersionUID = 1L;

	private String channelCode;
	private String custrelCode;
	/**
	 * Boxed Integer: null until set, and unboxing it to int while unset throws
	 * NullPointerException.
	 */
	private Integer dataState;
	/**
	 * The getters return these Date objects themselves, so a caller that mutates one alters the
	 * record.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memberCode;
	private String memberName;
	private String regularCode;
	/**
	 * The Integer id that OcRegularMapper's deleteByPrimaryKey and selectByPrimaryKey take.
	 */
	private Integer regularId;
	private Integer regularNum;
	private String regularRule;
	private String tenantCode;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getCustrelCode() {
		return custrelCode;
	}

	public void setCustrelCode(String custrelCode) {
		this.custrelCode = custrelCode;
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

	public String getRegularCode() {
		return regularCode;
	}

	public void setRegularCode(String regularCode) {
		this.regularCode = regularCode;
	}

	public Integer getRegularId() {
		return regularId;
	}

	public void setRegularId(Integer regularId) {
		this.regularId = regularId;
	}

	public Integer getRegularNum() {
		return regularNum;
	}

	public void setRegularNum(Integer regularNum) {
		this.regularNum = regularNum;
	}

	public String getRegularRule() {
		return regularRule;
	}

	public void setRegularRule(String regularRule) {
		this.regularRule = regularRule;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
