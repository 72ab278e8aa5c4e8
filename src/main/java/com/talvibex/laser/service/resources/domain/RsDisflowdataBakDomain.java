/*
 * Holds one disflowdataBak record as a mutable bean of twenty private fields, each with a plain
 * getter and setter that copy nothing and check nothing. It stores its own disflowdataBakCode
 * beside disflowdataCode, fdCode, senddataCode and the channelsendApiCode and
 * channelsendApiApicode pair. All of these are Strings kept exactly as set.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * A backup of a channel flow record (rs_disflowdata_bak).
 */
public class RsDisflowdataBakDomain extends BaseDomain implements Serializable {

	/**
	 * Pinned to 1L so default Java serialization does not derive an ID from the class shape, and
	 * old streams stay readable after a field is added.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Integer, so it holds null until set; unboxing it before then throws
	 * NullPointerException.
	 */
	private Integer disflowdataBakId;
	private String disflowdataBakCode;
	/**
	 * A String copy of a code; this class neither looks it up nor ties it to disflowdataBakCode,
	 * which is set on its own.
	 */
	private String disflowdataCode;
	private String fdCode;
	private String senddataCode;
	private String channelsendApiApicode;
	/**
	 * fdBizcodestr and fdBizcode are two separate Strings with separate setters, and nothing here
	 * builds one from the other.
	 */
	private String fdBizcodestr;
	private String fdBizcode;
	private String fdBiztype;
	private String esrequestType;
	private String channelCode;
	private String memberCode;
	private String channelsendApiCode;
	/**
	 * A boxed Integer, unlike the Strings around it, so a test such as fdState == 1 unboxes it and
	 * throws NullPointerException when the field was never set; Integer.valueOf(1).equals(fdState)
	 * makes the same test while allowing null.
	 */
	private Integer fdState;
	private String appmanageIcode;
	private String tenantCode;
	private Integer dataState;
	/**
	 * Both Date fields are stored by reference, so the getter hands back the same object the
	 * caller passed in, along with any later change made to it.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getDisflowdataBakId() {
		return disflowdataBakId;
	}

	public void setDisflowdataBakId(Integer disflowdataBakId) {
		this.disflowdataBakId = disflowdataBakId;
	}

	public String getDisflowdataBakCode() {
		return disflowdataBakCode;
	}

	public void setDisflowdataBakCode(String disflowdataBakCode) {
		this.disflowdataBakCode = disflowdataBakCode;
	}

	public String getDisflowdataCode() {
		return disflowdataCode;
	}

	public void setDisflowdataCode(String disflowdataCode) {
		this.disflowdataCode = disflowdataCode;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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
