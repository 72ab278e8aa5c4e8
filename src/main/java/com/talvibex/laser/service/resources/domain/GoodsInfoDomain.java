/*
 * Carries four nullable code strings: tenant, goods, org and channel. Each has a getter and a
 * setter, with no checks, defaults or links between them.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class GoodsInfoDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * All four fields are null until set. A caller that needs a value must set it, since nothing
	 * fills one field from another.
	 */
	private String tenantCode;

	private String goodsCode;

	private String orgCode;

	private String channelCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
}
