/*
 * Holds one channel record: an Integer id, and fchannelCode, name, pro, location, apicode and type
 * code strings. It also has an Integer fchannelState beside the Integer dataState, tenantCode, two
 * Dates and a memo. CmFchannelReDomain extends it with classify and info lists. Each accessor
 * moves one value in or out unchanged, so nothing links fchannelState with dataState or checks
 * that fchannelTypeCode matches a CmFchannelTypeDomain entry.
 */
package com.talvibex.laser.service.channelmanage.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * CmFchannelDomain: the properties its callers get and set.
 */
public class CmFchannelDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A plain String with no check here. FchannelPro.OUT has the code "02", so compare with
	 * "02".equals(fchannelPro), which gives false rather than throwing when the field is null.
	 */
	private String fchannelPro;
	private String tenantCode;
	private Integer fchannelId;
	private Integer dataState;
	private Date gmtCreate;
	/**
	 * Separate from dataState. Both are boxed Integers that start as null, so unboxing either
	 * before it is set throws NullPointerException.
	 */
	private Integer fchannelState;
	private Date gmtModified;
	private String fchannelCode;
	private String fchannelLocation;
	private String fchannelApicode;
	private String fchannelName;
	private String fchannelTypeCode;
	private String memo;

	public String getFchannelPro() {
		return fchannelPro;
	}

	public void setFchannelPro(String fchannelPro) {
		this.fchannelPro = fchannelPro;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getFchannelId() {
		return fchannelId;
	}

	public void setFchannelId(Integer fchannelId) {
		this.fchannelId = fchannelId;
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

	public Integer getFchannelState() {
		return fchannelState;
	}

	public void setFchannelState(Integer fchannelState) {
		this.fchannelState = fchannelState;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

	public String getFchannelLocation() {
		return fchannelLocation;
	}

	public void setFchannelLocation(String fchannelLocation) {
		this.fchannelLocation = fchannelLocation;
	}

	public String getFchannelApicode() {
		return fchannelApicode;
	}

	public void setFchannelApicode(String fchannelApicode) {
		this.fchannelApicode = fchannelApicode;
	}

	public String getFchannelName() {
		return fchannelName;
	}

	public void setFchannelName(String fchannelName) {
		this.fchannelName = fchannelName;
	}

	public String getFchannelTypeCode() {
		return fchannelTypeCode;
	}

	public void setFchannelTypeCode(String fchannelTypeCode) {
		this.fchannelTypeCode = fchannelTypeCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
