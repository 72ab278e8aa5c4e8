package com.talvibex.laser.service.ext.data.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

/**
 * The platform's RsResourceGoodsReDomain as the ext data bridges (service.ext.data) pass it through the router; the
 * built bean of that name, under the package their callers import.
 */
public class RsResourceGoodsReDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	@ColumnName("商品编号")
	private String goodsNo;

	@ColumnName("渠道代码")
	private String channelCode;

	@ColumnName("租户ID")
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
