/*
 * Holds a per-channel price record as a plain mutable bean whose setters store arguments unchanged
 * and whose getters return them, with no checks or defaults. It repeats mnsfeeCode from MnsMnsfee
 * and mnschannelCode from MnsMnschannel as plain strings, so matching rows of those types is left
 * to code outside this class.
 */
package com.talvibex.laser.service.mns.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 资费通道价格（mns_mnsfee_channel）。
 */
public class MnsMnsfeeChannel {

	private Integer mnsfeeChannelId;
	private String mnsfeeCode;
	/**
	 * mnsfeeChannelCode is a separate field from mnsfeeCode and mnschannelCode; it is not built
	 * from them here.
	 */
	private String mnsfeeChannelCode;
	private String mnschannelCode;
	private Integer mnschannelType;
	/**
	 * mnsfeeChannelCyc is free text; no set of allowed values is checked.
	 */
	private String mnsfeeChannelCyc;
	/**
	 * The price is a BigDecimal with no scale or sign rule, so a negative value, or 2.50 as
	 * opposed to 2.5, is kept exactly as set.
	 */
	private BigDecimal mnsfeeChannelPrice;
	private String mnsfeeChannelDes;
	private String tenantCode;
	/**
	 * Date fields are kept by reference rather than copied.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getMnsfeeChannelId() {
		return mnsfeeChannelId;
	}

	public void setMnsfeeChannelId(Integer mnsfeeChannelId) {
		this.mnsfeeChannelId = mnsfeeChannelId;
	}

	public String getMnsfeeCode() {
		return mnsfeeCode;
	}

	public void setMnsfeeCode(String mnsfeeCode) {
		this.mnsfeeCode = mnsfeeCode;
	}

	public String getMnsfeeChannelCode() {
		return mnsfeeChannelCode;
	}

	public void setMnsfeeChannelCode(String mnsfeeChannelCode) {
		this.mnsfeeChannelCode = mnsfeeChannelCode;
	}

	public String getMnschannelCode() {
		return mnschannelCode;
	}

	public void setMnschannelCode(String mnschannelCode) {
		this.mnschannelCode = mnschannelCode;
	}

	public Integer getMnschannelType() {
		return mnschannelType;
	}

	public void setMnschannelType(Integer mnschannelType) {
		this.mnschannelType = mnschannelType;
	}

	public String getMnsfeeChannelCyc() {
		return mnsfeeChannelCyc;
	}

	public void setMnsfeeChannelCyc(String mnsfeeChannelCyc) {
		this.mnsfeeChannelCyc = mnsfeeChannelCyc;
	}

	public BigDecimal getMnsfeeChannelPrice() {
		return mnsfeeChannelPrice;
	}

	public void setMnsfeeChannelPrice(BigDecimal mnsfeeChannelPrice) {
		this.mnsfeeChannelPrice = mnsfeeChannelPrice;
	}

	public String getMnsfeeChannelDes() {
		return mnsfeeChannelDes;
	}

	public void setMnsfeeChannelDes(String mnsfeeChannelDes) {
		this.mnsfeeChannelDes = mnsfeeChannelDes;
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
