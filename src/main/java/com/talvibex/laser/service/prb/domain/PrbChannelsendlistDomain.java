/*
 * Holds one channel send list record as fifteen mutable properties behind plain getter and setter
 * pairs, with no checks or conversions. Every field starts null. It takes the
 * channelsendApiApicode property of PrbChannelsendApiDomain and the send properties of
 * PrbChannelsendDomain, and adds its own list code and a channelsendState integer.
 * PrbChannelsendlistReDomain extends it without adding fields.
 */
package com.talvibex.laser.service.prb.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * PrbChannelsendlistDomain: the properties its callers get and set.
 */
public class PrbChannelsendlistDomain extends BaseDomain implements Serializable {

	/**
	 * Java serialization compares this value when reading, so a stream written with a different
	 * value fails to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private Integer channelsendlistId;
	/**
	 * Has the same name and type as the property in PrbChannelsendApiDomain. This class only holds
	 * the string and does nothing to resolve or check it.
	 */
	private String channelsendApiApicode;
	private String channelsendCode;
	private String channelsendDir;
	private String channelsendOpcode;
	/**
	 * A boxed Integer kept apart from dataState, so setting one never changes the other, and
	 * either one may be null.
	 */
	private Integer channelsendState;
	private String channelsendTxt;
	private String channelsendType;
	/**
	 * channelsendlistCode and channelsendCode are separate strings, so one list record holds both
	 * its own code and a send code.
	 */
	private String channelsendlistCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memberCode;
	private String memo;
	private String tenantCode;

	public Integer getChannelsendlistId() {
		return channelsendlistId;
	}

	public void setChannelsendlistId(Integer channelsendlistId) {
		this.channelsendlistId = channelsendlistId;
	}

	public String getChannelsendApiApicode() {
		return channelsendApiApicode;
	}

	public void setChannelsendApiApicode(String channelsendApiApicode) {
		this.channelsendApiApicode = channelsendApiApicode;
	}

	public String getChannelsendCode() {
		return channelsendCode;
	}

	public void setChannelsendCode(String channelsendCode) {
		this.channelsendCode = channelsendCode;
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

	public Integer getChannelsendState() {
		return channelsendState;
	}

	public void setChannelsendState(Integer channelsendState) {
		this.channelsendState = channelsendState;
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
		// Holds the caller's Date reference rather than a copy, so later changes to that Date show
		// here.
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
}
