/*
 * Holds one record in fifteen private fields, each with a getter and setter that only read or
 * assign it; it extends BaseDomain and implements Serializable. Its fields match those of
 * CrmsChannelSendListDomain, except that it has channelsendlistbakId where that class has
 * channelsendlistId. Neither class extends the other, so no value passes between them unless a
 * caller copies it field by field. Every field starts null and every setter accepts null.
 */
package com.talvibex.laser.service.crmServer.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * Bean of the CRM server service; the properties its callers get and set.
 */
public class CrmsChannelSendListBakDomain extends BaseDomain implements Serializable {
	/**
	 * Fixed at 1, so Java serialization accepts older streams after field edits, and any field
	 * absent from an older stream comes back null.
	 */
	private static final long serialVersionUID = 1L;
	private Integer channelsendlistbakId;
	private String channelsendlistCode;
	private String channelsendCode;
	private String channelsendApiApicode;
	private String channelsendOpcode;
	/**
	 * Boxed Integer; no range or allowed set of values is checked, and null means unset.
	 */
	private Integer channelsendState;
	private String channelsendType;
	private String memo;
	private String tenantCode;
	private Integer dataState;
	/**
	 * Strings cannot change, so holding the caller's instance means this value cannot be altered
	 * later from outside.
	 */
	private String memberCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String channelsendDir;
	private String channelsendTxt;

	public Integer getChannelsendlistbakId() {
		return channelsendlistbakId;
	}

	public void setChannelsendlistbakId(Integer channelsendlistbakId) {
		this.channelsendlistbakId = channelsendlistbakId;
	}

	public String getChannelsendlistCode() {
		return channelsendlistCode;
	}

	public void setChannelsendlistCode(String channelsendlistCode) {
		this.channelsendlistCode = channelsendlistCode;
	}

	public String getChannelsendCode() {
		return channelsendCode;
	}

	public void setChannelsendCode(String channelsendCode) {
		this.channelsendCode = channelsendCode;
	}

	public String getChannelsendApiApicode() {
		return channelsendApiApicode;
	}

	public void setChannelsendApiApicode(String channelsendApiApicode) {
		this.channelsendApiApicode = channelsendApiApicode;
	}

	public String getChannelsendOpcode() {
		return channelsendOpcode;
	}

	public void setChannelsendOpcode(String channelsendOpcode) {
		this.channelsendOpcode = channelsendOpcode;
	}

	public Integer getChannelsendState() {
		return channelsendState;
	}

	public void setChannelsendState(Integer channelsendState) {
		this.channelsendState = channelsendState;
	}

	public String getChannelsendType() {
		return channelsendType;
	}

	public void setChannelsendType(String channelsendType) {
		this.channelsendType = channelsendType;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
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

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Keeps the caller's Date instance rather than a copy, so a later setTime on it also changes
	 * this record; setGmtModified behaves the same way.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getChannelsendDir() {
		return channelsendDir;
	}

	public void setChannelsendDir(String channelsendDir) {
		this.channelsendDir = channelsendDir;
	}

	public String getChannelsendTxt() {
		return channelsendTxt;
	}

	public void setChannelsendTxt(String channelsendTxt) {
		this.channelsendTxt = channelsendTxt;
	}

}
