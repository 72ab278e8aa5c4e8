/*
 * Holds one dgoodsBuy row: the dgoodsCode it refers to, a channel code and name, and a term, type
 * and value as strings. It also carries the usual id, state, tenant and timestamps. Every field is
 * independent and null until its setter is called, and no setter trims, parses or validates its
 * input.
 */
package com.talvibex.laser.service.distribution.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisDgoodsBuyDomain extends BaseDomain {
	private String channelCode;
	/**
	 * Stored next to channelCode but not derived from it; setting the code leaves the name
	 * unchanged.
	 */
	private String channelName;
	private Integer dataState;
	private String dgoodsBuyCode;
	private Integer dgoodsBuyId;
	private String dgoodsBuyTerm;
	/**
	 * A String here, while the similar type field in DisDgnumListDomain is an Integer, so values
	 * cannot be passed between the two without conversion.
	 */
	private String dgoodsBuyType;
	/**
	 * Kept as text even when numeric, so "10" and "10.0" are different values to String.equals.
	 */
	private String dgoodsBuyValue;
	private String dgoodsCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getDgoodsBuyCode() {
		return dgoodsBuyCode;
	}

	public void setDgoodsBuyCode(String dgoodsBuyCode) {
		this.dgoodsBuyCode = dgoodsBuyCode;
	}

	public Integer getDgoodsBuyId() {
		return dgoodsBuyId;
	}

	public void setDgoodsBuyId(Integer dgoodsBuyId) {
		this.dgoodsBuyId = dgoodsBuyId;
	}

	public String getDgoodsBuyTerm() {
		return dgoodsBuyTerm;
	}

	public void setDgoodsBuyTerm(String dgoodsBuyTerm) {
		this.dgoodsBuyTerm = dgoodsBuyTerm;
	}

	public String getDgoodsBuyType() {
		return dgoodsBuyType;
	}

	public void setDgoodsBuyType(String dgoodsBuyType) {
		this.dgoodsBuyType = dgoodsBuyType;
	}

	public String getDgoodsBuyValue() {
		return dgoodsBuyValue;
	}

	public void setDgoodsBuyValue(String dgoodsBuyValue) {
		this.dgoodsBuyValue = dgoodsBuyValue;
	}

	public String getDgoodsCode() {
		return dgoodsCode;
	}

	public void setDgoodsCode(String dgoodsCode) {
		this.dgoodsCode = dgoodsCode;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
