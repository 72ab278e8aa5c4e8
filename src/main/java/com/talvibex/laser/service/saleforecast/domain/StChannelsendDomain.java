/*
 * Holds ten nullable properties behind plain getter and setter pairs that store and return
 * references unchanged, with no checks or copies. Nine of the names match properties of
 * StChannelsendBakDomain. The id is named channelsendId here and channelsendBakId there, so a copy
 * that maps by property name leaves that id unset.
 */
package com.talvibex.laser.service.saleforecast.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * Bean of the sales forecast service; the properties its callers get and set.
 */
public class StChannelsendDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	private String tenantCode;
	/**
	 * Unboxing a null id into an int throws NullPointerException. Comparing two ids with ==
	 * compares objects, so two separately boxed values of 1000 can test unequal; use equals.
	 */
	private Integer channelsendId;
	private String channelsendType;
	private String channelsendDir;
	private String channelsendTxt;
	private String channelsendCode;
	private Integer dataState;
	private Date gmtCreate;
	/**
	 * The stored Date is the caller's own object, and getGmtModified hands that same object out,
	 * so changing it through either side changes the property.
	 */
	private Date gmtModified;
	private String channelsendOpcode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getChannelsendId() {
		return channelsendId;
	}

	public void setChannelsendId(Integer channelsendId) {
		this.channelsendId = channelsendId;
	}

	public String getChannelsendType() {
		return channelsendType;
	}

	public void setChannelsendType(String channelsendType) {
		this.channelsendType = channelsendType;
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

	public String getChannelsendCode() {
		return channelsendCode;
	}

	public void setChannelsendCode(String channelsendCode) {
		this.channelsendCode = channelsendCode;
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

	public String getChannelsendOpcode() {
		return channelsendOpcode;
	}

	public void setChannelsendOpcode(String channelsendOpcode) {
		this.channelsendOpcode = channelsendOpcode;
	}
}
