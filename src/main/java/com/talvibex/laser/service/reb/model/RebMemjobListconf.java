/*
 * Holds a small group of mutable values with no logic. Each private field has a plain getter and
 * setter, and nothing is validated. Every field is null until set, because there are no
 * initializers and only the implicit constructor exists. The three memjobGoods string fields are
 * independent of one another, and nothing in this class ties the record to any other type.
 */
package com.talvibex.laser.service.reb.model;

import java.util.Date;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class RebMemjobListconf {
	/**
	 * The boxed Integer fields, this one and the id, may be null; unboxing a null one to int
	 * throws NullPointerException.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memjobGoodsOp;
	private String memjobGoodsTerm;
	private String memjobGoodsType;
	private String memjobListconfCode;
	private Integer memjobListconfId;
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
	 * Keeps the caller's Date instance rather than a copy, so later changes to that Date show
	 * through getGmtCreate.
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

	public String getMemjobGoodsOp() {
		return memjobGoodsOp;
	}

	public void setMemjobGoodsOp(String memjobGoodsOp) {
		this.memjobGoodsOp = memjobGoodsOp;
	}

	public String getMemjobGoodsTerm() {
		return memjobGoodsTerm;
	}

	public void setMemjobGoodsTerm(String memjobGoodsTerm) {
		this.memjobGoodsTerm = memjobGoodsTerm;
	}

	public String getMemjobGoodsType() {
		return memjobGoodsType;
	}

	public void setMemjobGoodsType(String memjobGoodsType) {
		this.memjobGoodsType = memjobGoodsType;
	}

	public String getMemjobListconfCode() {
		return memjobListconfCode;
	}

	public void setMemjobListconfCode(String memjobListconfCode) {
		this.memjobListconfCode = memjobListconfCode;
	}

	public Integer getMemjobListconfId() {
		return memjobListconfId;
	}

	public void setMemjobListconfId(Integer memjobListconfId) {
		this.memjobListconfId = memjobListconfId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
