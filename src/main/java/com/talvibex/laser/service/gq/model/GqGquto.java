/*
 * Holds one gquto record's values in private fields with paired getters and setters and no checks.
 * Its fields match those of GqGqutoDomain, so values pass between the two by plain get-and-set.
 */
package com.talvibex.laser.service.gq.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table gq_gquto: the properties the gq service reads and writes.
 */
public class GqGquto {

	/**
	 * Nullable Integer, so unboxing an unset value throws NullPointerException.
	 */
	private Integer dataState;
	/**
	 * The Date is kept by reference, so a caller that changes it after setting it also changes
	 * this record.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String gqutoCode;
	private String tenantCode;
	/**
	 * BigDecimal, where the goods model's gqutoGoodsLnum is a String; equals here compares scale
	 * as well, so 3.0 does not equal 3.00.
	 */
	private BigDecimal gqutoLnum;
	/**
	 * Null until set; use equals to compare ids.
	 */
	private Integer gqutoId;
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

	public String getGqutoCode() {
		return gqutoCode;
	}

	public void setGqutoCode(String gqutoCode) {
		this.gqutoCode = gqutoCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public BigDecimal getGqutoLnum() {
		return gqutoLnum;
	}

	public void setGqutoLnum(BigDecimal gqutoLnum) {
		this.gqutoLnum = gqutoLnum;
	}

	public Integer getGqutoId() {
		return gqutoId;
	}

	public void setGqutoId(Integer gqutoId) {
		this.gqutoId = gqutoId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
