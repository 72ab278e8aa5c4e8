/*
 * Holds a mutable record with no logic. Each private field has a getter and setter that store and
 * return values unchanged, with no checks, and every field starts as null. pointsuserGoodsType and
 * pointsuserGoodsOp are independent strings, and the ratio is a BigDecimal stored at whatever
 * scale the caller gives.
 */
package com.talvibex.laser.service.reb.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class RebPointsuserGoods {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String pointsuserGoodsCode;
	private Integer pointsuserGoodsId;
	private String pointsuserGoodsOp;
	/**
	 * No range is enforced: null, zero and negative ratios are all accepted. Use compareTo for
	 * comparisons, since equals treats 3.0 and 3.00 as different.
	 */
	private BigDecimal pointsuserGoodsRatio;
	private String pointsuserGoodsType;
	private String tenantCode;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Keeps the caller's Date object; mutating it afterwards also changes what getGmtCreate
	 * returns.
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

	public String getPointsuserGoodsCode() {
		return pointsuserGoodsCode;
	}

	public void setPointsuserGoodsCode(String pointsuserGoodsCode) {
		this.pointsuserGoodsCode = pointsuserGoodsCode;
	}

	public Integer getPointsuserGoodsId() {
		return pointsuserGoodsId;
	}

	public void setPointsuserGoodsId(Integer pointsuserGoodsId) {
		this.pointsuserGoodsId = pointsuserGoodsId;
	}

	public String getPointsuserGoodsOp() {
		return pointsuserGoodsOp;
	}

	public void setPointsuserGoodsOp(String pointsuserGoodsOp) {
		this.pointsuserGoodsOp = pointsuserGoodsOp;
	}

	public BigDecimal getPointsuserGoodsRatio() {
		return pointsuserGoodsRatio;
	}

	public void setPointsuserGoodsRatio(BigDecimal pointsuserGoodsRatio) {
		this.pointsuserGoodsRatio = pointsuserGoodsRatio;
	}

	public String getPointsuserGoodsType() {
		return pointsuserGoodsType;
	}

	public void setPointsuserGoodsType(String pointsuserGoodsType) {
		this.pointsuserGoodsType = pointsuserGoodsType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
