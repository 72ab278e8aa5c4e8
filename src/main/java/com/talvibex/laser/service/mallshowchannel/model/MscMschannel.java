/*
 * Holds one channel row, with every column in one Serializable type. It has the eight channel
 * values that MscMschannelDomain carries and the four audit fields that its ReDomain adds, each
 * with a getter and setter and no logic.
 */
package com.talvibex.laser.service.mallshowchannel.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 频道（msc_mschannel）：mschannelPcode 为 -1 的是大区，其下级是小区。
 */
public class MscMschannel implements Serializable {

	/**
	 * Set explicitly, so the JVM does not compute one from the class shape, which would change
	 * whenever a field is added.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The Integer primary key that the mapper's selectByPrimaryKey and deleteByPrimaryKey take.
	 */
	private Integer mschannelId;
	private String mschannelCode;
	private String mschannelName;
	private String mschannelShowcode;
	/**
	 * The parent channel code as a String; compare it with equals, because == tests identity and
	 * would miss an equal "-1" held in a separate String object.
	 */
	private String mschannelPcode;
	private String mschannelType;
	private String mschannelLogo;
	private String tenantCode;
	/**
	 * gmtCreate and gmtModified are mutable Date objects, and the getters return the stored
	 * reference, so a caller that changes the returned Date changes this object.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getMschannelId() {
		return mschannelId;
	}

	public void setMschannelId(Integer mschannelId) {
		this.mschannelId = mschannelId;
	}

	public String getMschannelCode() {
		return mschannelCode;
	}

	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
	}

	public String getMschannelName() {
		return mschannelName;
	}

	public void setMschannelName(String mschannelName) {
		this.mschannelName = mschannelName;
	}

	public String getMschannelShowcode() {
		return mschannelShowcode;
	}

	public void setMschannelShowcode(String mschannelShowcode) {
		this.mschannelShowcode = mschannelShowcode;
	}

	public String getMschannelPcode() {
		return mschannelPcode;
	}

	public void setMschannelPcode(String mschannelPcode) {
		this.mschannelPcode = mschannelPcode;
	}

	public String getMschannelType() {
		return mschannelType;
	}

	public void setMschannelType(String mschannelType) {
		this.mschannelType = mschannelType;
	}

	public String getMschannelLogo() {
		return mschannelLogo;
	}

	public void setMschannelLogo(String mschannelLogo) {
		this.mschannelLogo = mschannelLogo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
