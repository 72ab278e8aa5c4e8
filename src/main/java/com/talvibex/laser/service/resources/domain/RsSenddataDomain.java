/*
 * Carries one record of data to be sent. It holds the request type; the member, channel, tenant
 * and app codes; a business code, type, code string, state and id; the record's own code and
 * parent code; and its id, data state, times and memo. RsSenddatabakDomain holds these same field
 * names with the same types, plus its own senddatabakId. Each field sits behind a plain getter and
 * setter with no checks.
 */
package com.talvibex.laser.service.resources.domain;

import java.util.Date;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class RsSenddataDomain extends BaseDomain implements Serializable {

	/**
	 * Because the id is fixed, a stream written before a field was added still reads back, with
	 * that field null.
	 */
	private static final long serialVersionUID = 1L;

	private String esrequestType;

	private String memberCode;

	private String channelCode;

	private String tenantCode;

	private String appmanageIcode;

	private String fdBizcode;

	private String fdBiztype;

	/**
	 * fdBizcodestr and fdBizcode are separate Strings, each set on its own; nothing here builds
	 * one from the other.
	 */
	private String fdBizcodestr;

	/**
	 * fdState and fdBizid are boxed Integers, so each is null until set. Unboxing either one into
	 * an int while it is null throws NullPointerException.
	 */
	private Integer fdState;

	private Integer fdBizid;

	private String senddataCode;

	/**
	 * The parent is kept only as a String code, not as a reference to another bean.
	 */
	private String senddataParentcode;

	public String getEsrequestType() {
		return esrequestType;
	}

	public void setEsrequestType(String esrequestType) {
		this.esrequestType = esrequestType;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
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

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getFdBizcode() {
		return fdBizcode;
	}

	public void setFdBizcode(String fdBizcode) {
		this.fdBizcode = fdBizcode;
	}

	public String getFdBiztype() {
		return fdBiztype;
	}

	public void setFdBiztype(String fdBiztype) {
		this.fdBiztype = fdBiztype;
	}

	public String getFdBizcodestr() {
		return fdBizcodestr;
	}

	public void setFdBizcodestr(String fdBizcodestr) {
		this.fdBizcodestr = fdBizcodestr;
	}

	public Integer getFdState() {
		return fdState;
	}

	public void setFdState(Integer fdState) {
		this.fdState = fdState;
	}

	public Integer getFdBizid() {
		return fdBizid;
	}

	public void setFdBizid(Integer fdBizid) {
		this.fdBizid = fdBizid;
	}

	public String getSenddataCode() {
		return senddataCode;
	}

	public void setSenddataCode(String senddataCode) {
		this.senddataCode = senddataCode;
	}

	public String getSenddataParentcode() {
		return senddataParentcode;
	}

	public void setSenddataParentcode(String senddataParentcode) {
		this.senddataParentcode = senddataParentcode;
	}

	private Integer senddataId;

	private Integer dataState;

	/**
	 * The setter keeps the caller's Date object, and the getter returns that same object, so later
	 * changes to it show here.
	 */
	private Date gmtCreate;

	private Date gmtModified;

	private String memo;

	public Integer getSenddataId() {
		return senddataId;
	}

	public void setSenddataId(Integer senddataId) {
		this.senddataId = senddataId;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
