/*
 * Holds one flow record as plain mutable properties. Every setter stores its argument as given,
 * and every getter returns the stored value, with no checks, defaults or copies. All fields start
 * null, so a reader must handle null for any property its caller has not set.
 */
package com.talvibex.laser.service.sendgoods.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/** Written for the send-goods parts: the properties its callers read and write. */
public class SgCflowDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1L so that streams written earlier still read back after compatible field
	 * additions. Default serialization pairs fields by name and type, so renaming or retyping a
	 * field still breaks that match.
	 */
	private static final long serialVersionUID = 1L;

	private String channelCode;
	private String dicPaypdCode;
	private String goodsClass;
	private String memo;
	private String proappCode;
	private String cflowCode;
	private Integer cflowId;
	/**
	 * This is an Integer, not an int. Unboxing a null state throws NullPointerException, and ==
	 * between two Integers compares objects, so it can be false for equal values outside
	 * -128..127.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getDicPaypdCode() {
		return dicPaypdCode;
	}

	public void setDicPaypdCode(String dicPaypdCode) {
		this.dicPaypdCode = dicPaypdCode;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	public String getCflowCode() {
		return cflowCode;
	}

	public void setCflowCode(String cflowCode) {
		this.cflowCode = cflowCode;
	}

	public Integer getCflowId() {
		return cflowId;
	}

	public void setCflowId(Integer cflowId) {
		this.cflowId = cflowId;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the stored Date object itself, so changing it through the result also changes this
	 * record's value.
	 */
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
