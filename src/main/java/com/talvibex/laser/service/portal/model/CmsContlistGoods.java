/*
 * A mutable bean of six fields, dataState, two Date timestamps, goodsCode, tenantCode and goodsId,
 * where each setter stores its argument unchanged and each getter hands it back.
 */
package com.talvibex.laser.service.portal.model;

import java.util.Date;

/**
 * No equals or hashCode is declared, so two instances holding equal values are still distinct keys
 * in a HashSet or HashMap.
 */
public class CmsContlistGoods {

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String goodsCode;
	private String tenantCode;
	private Integer goodsId;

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

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(Integer goodsId) {
		this.goodsId = goodsId;
	}
}
