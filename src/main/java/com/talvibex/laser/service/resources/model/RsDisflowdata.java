/*
 * Holds one rs_disflowdata row as a mutable bean of plain getter and setter pairs; it declares
 * every field of RsFlowdata except fdId and adds disflowdataId, disflowdataCode and memo.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_disflowdata; properties are its columns.
 */
public class RsDisflowdata {

	/**
	 * This field and tenantCode are declared ahead of the rest, and the remaining columns follow
	 * after their accessors; the split has no effect on storage or access.
	 */
	private String disflowdataCode;

	private String tenantCode;

	public String getDisflowdataCode() {
		return disflowdataCode;
	}

	public void setDisflowdataCode(String disflowdataCode) {
		this.disflowdataCode = disflowdataCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Boxed, so null until set; this class has no fdId field, so an RsFlowdata id is not carried
	 * over when properties are paired by name.
	 */
	private Integer disflowdataId;
	/**
	 * fdCode and the fields after it through gmtModified match RsFlowdata in name and type, so
	 * those values move across by pairing getters and setters with no conversion.
	 */
	private String fdCode;
	private String senddataCode;
	private String channelsendApiApicode;
	private String fdBizcodestr;
	private String fdBizcode;
	private String fdBiztype;
	private String esrequestType;
	private String channelCode;
	private String memberCode;
	private String channelsendApiCode;
	/**
	 * An Integer that may be null; == between two Integer objects compares references, and
	 * Integer.valueOf only guarantees a shared object for values from -128 to 127, so two fdState
	 * values of 1000 can fail == while equals returns true.
	 */
	private Integer fdState;
	private String appmanageIcode;
	/**
	 * Boxed, so an unset state reads null.
	 */
	private Integer dataState;
	/**
	 * Dates are stored and returned by reference with no copy, so mutating a returned Date changes
	 * this row.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getDisflowdataId() {
		return disflowdataId;
	}

	public void setDisflowdataId(Integer disflowdataId) {
		this.disflowdataId = disflowdataId;
	}

	public String getFdCode() {
		return fdCode;
	}

	public void setFdCode(String fdCode) {
		this.fdCode = fdCode;
	}

	public String getSenddataCode() {
		return senddataCode;
	}

	public void setSenddataCode(String senddataCode) {
		this.senddataCode = senddataCode;
	}

	public String getChannelsendApiApicode() {
		return channelsendApiApicode;
	}

	public void setChannelsendApiApicode(String channelsendApiApicode) {
		this.channelsendApiApicode = channelsendApiApicode;
	}

	public String getFdBizcodestr() {
		return fdBizcodestr;
	}

	public void setFdBizcodestr(String fdBizcodestr) {
		this.fdBizcodestr = fdBizcodestr;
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

	public String getEsrequestType() {
		return esrequestType;
	}

	public void setEsrequestType(String esrequestType) {
		this.esrequestType = esrequestType;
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

	public String getChannelsendApiCode() {
		return channelsendApiCode;
	}

	public void setChannelsendApiCode(String channelsendApiCode) {
		this.channelsendApiCode = channelsendApiCode;
	}

	public Integer getFdState() {
		return fdState;
	}

	public void setFdState(Integer fdState) {
		this.fdState = fdState;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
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
