/*
 * Holds one record's values in private fields, each behind a getter and setter pair, with no
 * logic, validation or defaults, so every property reads as null until a caller sets it. Callers
 * fill it through the setters and read it back through the getters, and nothing in the class
 * imposes an order on those calls or ties one property to another. It extends BaseDomain and
 * implements Serializable, so instances can go through Java serialization.
 */
package com.talvibex.laser.service.customer.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * Bean of the customer service; the properties its callers get and set.
 */
public class CtChannelsendListDomain extends BaseDomain implements Serializable {
	/**
	 * Fixed at 1L. Java serialization checks this value against the one recorded in a stream, so
	 * changing it makes streams written before the change fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Boxed Integer, so an unset id reads as null, and unboxing getChannelsendlistId() into an int
	 * while it is unset throws NullPointerException.
	 */
	private Integer channelsendlistId;
	private String channelsendCode;
	private String channelsendlistCode;
	private String channelsendApiApicode;
	private String channelCode;
	private String channelsendType;
	private String channelsendOpcode;
	/**
	 * channelsendOpcode2 is declared before channelsendOpcode1. Declaration order has no effect,
	 * because each accessor pair reads and writes only its own field.
	 */
	private String channelsendOpcode2;
	private String channelsendOpcode1;
	private String channelsendOpremark;
	private String memo;
	private String tenantCode;
	/**
	 * Boxed like the id: null until set, and no range is enforced on the value.
	 */
	private Integer dataState;
	private String memberCode;
	/**
	 * java.util.Date is mutable. getGmtCreate returns the stored instance itself, so changing the
	 * returned object also changes this bean. The same holds for gmtModified.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String channelsendDir;
	private String channelsendTxt;

	public Integer getChannelsendlistId() {
		return channelsendlistId;
	}

	/**
	 * Stores whatever is passed, null included, with no check. Calling it again overwrites the
	 * earlier value.
	 */
	public void setChannelsendlistId(Integer channelsendlistId) {
		this.channelsendlistId = channelsendlistId;
	}

	public String getChannelsendCode() {
		return channelsendCode;
	}

	public void setChannelsendCode(String channelsendCode) {
		this.channelsendCode = channelsendCode;
	}

	public String getChannelsendlistCode() {
		return channelsendlistCode;
	}

	public void setChannelsendlistCode(String channelsendlistCode) {
		this.channelsendlistCode = channelsendlistCode;
	}

	public String getChannelsendApiApicode() {
		return channelsendApiApicode;
	}

	public void setChannelsendApiApicode(String channelsendApiApicode) {
		this.channelsendApiApicode = channelsendApiApicode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelsendType() {
		return channelsendType;
	}

	public void setChannelsendType(String channelsendType) {
		this.channelsendType = channelsendType;
	}

	public String getChannelsendOpcode() {
		return channelsendOpcode;
	}

	public void setChannelsendOpcode(String channelsendOpcode) {
		this.channelsendOpcode = channelsendOpcode;
	}

	public String getChannelsendOpcode2() {
		return channelsendOpcode2;
	}

	public void setChannelsendOpcode2(String channelsendOpcode2) {
		this.channelsendOpcode2 = channelsendOpcode2;
	}

	public String getChannelsendOpcode1() {
		return channelsendOpcode1;
	}

	public void setChannelsendOpcode1(String channelsendOpcode1) {
		this.channelsendOpcode1 = channelsendOpcode1;
	}

	public String getChannelsendOpremark() {
		return channelsendOpremark;
	}

	public void setChannelsendOpremark(String channelsendOpremark) {
		this.channelsendOpremark = channelsendOpremark;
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
	 * Keeps the caller's Date reference rather than a copy, so a later change to that Date by the
	 * caller shows up through getGmtCreate.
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
