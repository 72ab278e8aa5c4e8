/*
 * Moves one WhGoodsnoConf record between service calls as a mutable bean extending BaseDomain. It
 * holds its own goodsnoConfCode and Integer id, a goodsnoCode, a tenant code, state, memo and
 * timestamps. The accessors store and return fields unchanged, with no checks.
 * WhGoodsnoConfReDomain extends it and adds no fields.
 */
package com.talvibex.laser.service.warehouse.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/** The WhGoodsnoConf fields as a service call passes them. */
public class WhGoodsnoConfDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Same field name and type as in WhGoodsnoDomain; nothing here checks that a matching
	 * WhGoodsno exists.
	 */
	private String goodsnoCode;
	private String tenantCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String goodsnoConfCode;
	/**
	 * Null on a new instance until a caller sets it.
	 */
	private Integer goodsnoConfId;
	private String memo;

	public String getGoodsnoCode() {
		return goodsnoCode;
	}

	public void setGoodsnoCode(String goodsnoCode) {
		this.goodsnoCode = goodsnoCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public String getGoodsnoConfCode() {
		return goodsnoConfCode;
	}

	public void setGoodsnoConfCode(String goodsnoConfCode) {
		this.goodsnoConfCode = goodsnoConfCode;
	}

	public Integer getGoodsnoConfId() {
		return goodsnoConfId;
	}

	public void setGoodsnoConfId(Integer goodsnoConfId) {
		this.goodsnoConfId = goodsnoConfId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
