/*
 * Links one goodsCode to one rtagCode for a tenant, with goodsRtagId as a boxed Integer that stays
 * null until set. The bean is serializable, and its accessors store and return each field
 * unchanged without checking that either code is present.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class RsGoodsRtagDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tenantCode;
	private Integer goodsRtagId;
	private String goodsCode;
	private String rtagCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getGoodsRtagId() {
		return goodsRtagId;
	}

	public void setGoodsRtagId(Integer goodsRtagId) {
		this.goodsRtagId = goodsRtagId;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getRtagCode() {
		return rtagCode;
	}

	public void setRtagCode(String rtagCode) {
		this.rtagCode = rtagCode;
	}
}
