/*
 * Holds one record's values in nine private fields with plain accessors that store and return each
 * value unchanged, null included. It extends BaseDomain and is the element type of the file list
 * held by DisDgoodsuplistDomain.
 */
package com.talvibex.laser.service.distribution.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisDgoodsuplistFileDomain extends BaseDomain {
	private String channelCode;
	private Integer dataState;
	private String dgoodsuplistFileCode;
	/**
	 * Boxed Integer, so a fresh instance returns null here rather than 0.
	 */
	private Integer dgoodsuplistFileId;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * goodsNo and skuNo are stored separately; nothing here checks that they match the same-named
	 * fields on DisDgoodsuplistDomain.
	 */
	private String goodsNo;
	private String skuNo;
	private String tenantCode;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getDgoodsuplistFileCode() {
		return dgoodsuplistFileCode;
	}

	public void setDgoodsuplistFileCode(String dgoodsuplistFileCode) {
		this.dgoodsuplistFileCode = dgoodsuplistFileCode;
	}

	public Integer getDgoodsuplistFileId() {
		return dgoodsuplistFileId;
	}

	public void setDgoodsuplistFileId(Integer dgoodsuplistFileId) {
		this.dgoodsuplistFileId = dgoodsuplistFileId;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Keeps the caller's Date instance, so later changes to it show through this bean.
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

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
