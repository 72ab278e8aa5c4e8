/*
 * Carries the seventeen columns of one rs_senddata row as mutable properties with plain getters
 * and setters. Three fields and their accessors are declared before the remaining fields, an
 * ordering with no effect on behaviour. Every field starts null and no setter validates, so
 * callers decide which combination is filled. RsSenddatabak in the same package holds each of
 * these fields under the same names and types.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_senddata; properties are its columns.
 */
public class RsSenddata {

	private String fdBizcode;

	private String senddataCode;

	private String tenantCode;

	public String getFdBizcode() {
		return fdBizcode;
	}

	public void setFdBizcode(String fdBizcode) {
		this.fdBizcode = fdBizcode;
	}

	public String getSenddataCode() {
		return senddataCode;
	}

	public void setSenddataCode(String senddataCode) {
		this.senddataCode = senddataCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * senddataId is boxed: null until set, and unboxing a null value into an int throws
	 * NullPointerException.
	 */
	private Integer senddataId;

	private Integer dataState;

	private Date gmtCreate;

	private Date gmtModified;

	private String memo;

	private String esrequestType;

	private String memberCode;

	private String channelCode;

	private String appmanageIcode;

	/**
	 * fdBiztype, fdBizcode and fdBizcodestr are separate String fields; setting one leaves the
	 * others unchanged, so nothing keeps them in agreement.
	 */
	private String fdBiztype;

	private String fdBizcodestr;

	/**
	 * fdState and fdBizid are Integers; equal values above 127 can be distinct objects, so compare
	 * them with equals rather than ==.
	 */
	private Integer fdState;

	private Integer fdBizid;

	/**
	 * senddataParentcode is a plain String; the class does not resolve it to another object or
	 * check it against senddataCode.
	 */
	private String senddataParentcode;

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

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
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

	public String getSenddataParentcode() {
		return senddataParentcode;
	}

	public void setSenddataParentcode(String senddataParentcode) {
		this.senddataParentcode = senddataParentcode;
	}
}
