/*
 * Holds a goods file-sort record as a bean of six fields with plain accessors. It validates and
 * derives nothing, so each value stays null until set, and the two Date fields are shared by
 * reference with callers.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_goods_filesort; properties are its columns.
 */
public class RsGoodsFilesort {
	/**
	 * The id is a boxed Integer, so null marks an unset id, and unboxing it then throws
	 * NullPointerException.
	 */
	private Integer goodsFilesortId;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String goodsFilesortCode;
	private String tenantCode;

	public Integer getGoodsFilesortId() {
		return goodsFilesortId;
	}

	public void setGoodsFilesortId(Integer goodsFilesortId) {
		this.goodsFilesortId = goodsFilesortId;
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

	public String getGoodsFilesortCode() {
		return goodsFilesortCode;
	}

	public void setGoodsFilesortCode(String goodsFilesortCode) {
		this.goodsFilesortCode = goodsFilesortCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
