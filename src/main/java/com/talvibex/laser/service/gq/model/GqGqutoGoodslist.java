/*
 * Holds one gquto goodslist record in private fields with getters and setters and no logic. Its
 * fields match those of GqGqutoGoodslistDomain, so values pass between them by direct get-and-set.
 */
package com.talvibex.laser.service.gq.model;

import java.util.Date;

/**
 * Row of table gq_gquto_goodslist: the properties the gq service reads and writes.
 */
public class GqGqutoGoodslist {

	/**
	 * Nullable Integer; unboxing it while unset throws NullPointerException.
	 */
	private Integer dataState;
	/**
	 * The Date is kept as the caller's own instance, so later changes to it show through.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String gqutoGoodslistCode;
	private String tenantCode;
	/**
	 * Null until set; compare with equals, since == on boxed values only holds between -128 and
	 * 127.
	 */
	private Integer gqutoGoodslistId;
	private String memo;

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

	public String getGqutoGoodslistCode() {
		return gqutoGoodslistCode;
	}

	public void setGqutoGoodslistCode(String gqutoGoodslistCode) {
		this.gqutoGoodslistCode = gqutoGoodslistCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getGqutoGoodslistId() {
		return gqutoGoodslistId;
	}

	public void setGqutoGoodslistId(Integer gqutoGoodslistId) {
		this.gqutoGoodslistId = gqutoGoodslistId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
