/*
 * A serializable bean of fourteen properties: mostly strings (a channel code, an api code, dir,
 * opcode, txt and type values, a member code, a tenant code and a memo), plus an integer id, a
 * data state and two timestamps. It carries no behaviour: each setter assigns its argument
 * unchanged and each getter returns the field. Reflective copiers such as
 * BeanUtils.copyAllPropertys find these values through the getter and setter names, so renaming an
 * accessor changes the property name they match.
 */
package com.talvibex.laser.service.tk.model;

import java.io.Serializable;
import java.util.Date;

/**
 * TkChannelsendlist: the properties its callers get and set.
 */
public class TkChannelsendlist implements Serializable {

	/**
	 * Stays 1 whatever fields change, so instances serialized before a field change still
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private String channelCode;
	private String channelsendApiApicode;
	private String channelsendDir;
	private String channelsendOpcode;
	private String channelsendTxt;
	/**
	 * This is a String, not an Integer as channelsendApiconfType is in TkChannelsendApiconf, so
	 * comparing the two needs a conversion.
	 */
	private String channelsendType;
	private String channelsendlistCode;
	private Integer channelsendlistId;
	/**
	 * A boxed Integer, so an unset state reads as null, and unboxing it into an int throws
	 * NullPointerException.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memberCode;
	private String tenantCode;
	private String memo;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelsendApiApicode() {
		return channelsendApiApicode;
	}

	public void setChannelsendApiApicode(String channelsendApiApicode) {
		this.channelsendApiApicode = channelsendApiApicode;
	}

	public String getChannelsendDir() {
		return channelsendDir;
	}

	public void setChannelsendDir(String channelsendDir) {
		this.channelsendDir = channelsendDir;
	}

	public String getChannelsendOpcode() {
		return channelsendOpcode;
	}

	public void setChannelsendOpcode(String channelsendOpcode) {
		this.channelsendOpcode = channelsendOpcode;
	}

	public String getChannelsendTxt() {
		return channelsendTxt;
	}

	public void setChannelsendTxt(String channelsendTxt) {
		this.channelsendTxt = channelsendTxt;
	}

	public String getChannelsendType() {
		return channelsendType;
	}

	public void setChannelsendType(String channelsendType) {
		this.channelsendType = channelsendType;
	}

	public String getChannelsendlistCode() {
		return channelsendlistCode;
	}

	public void setChannelsendlistCode(String channelsendlistCode) {
		this.channelsendlistCode = channelsendlistCode;
	}

	public Integer getChannelsendlistId() {
		return channelsendlistId;
	}

	public void setChannelsendlistId(Integer channelsendlistId) {
		this.channelsendlistId = channelsendlistId;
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
		// Stores the given Date reference without copying it.
		this.gmtModified = gmtModified;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
