package com.talvibex.laser.service.ext.data.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

/**
 * One goods row of the resources service's page (rs.resourceGoods.queryResourceGoodsPage) as
 * LogServiceImpl.sendGoods reads it back: only whether the page holds a row for the filter
 * (tenantCode, channelCode, goodsNo) matters there.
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
