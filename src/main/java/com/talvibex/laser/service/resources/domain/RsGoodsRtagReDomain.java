/*
 * Holds goodsNo, channelCode and tenantCode. It extends BaseDomain directly rather than
 * RsGoodsRtagDomain, so it has no goodsCode, rtagCode or goodsRtagId and cannot stand in for that
 * class.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class RsGoodsRtagReDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String goodsNo;

	private String channelCode;

	private String tenantCode;

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
