package com.talvibex.laser.service.ext.data.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * The platform's RsResourceGoodsReDomain as the ext data bridges (service.ext.data) pass it through the router; the
 * built bean of that name, under the package their callers import. It carries the goods row's data (the resource
 * goods' columns), since the supplier stock update reads a goods and sends it back as the goods' update.
 */
public class RsResourceGoodsReDomain extends com.talvibex.laser.service.resources.model.RsResourceGoods implements Serializable {

	private static final long serialVersionUID = 1L;

	@ColumnName("商品编号")
	private String goodsNo;

	@ColumnName("渠道代码")
	private String channelCode;

	@ColumnName("租户ID")
	private String tenantCode;

	private String memberCcode;

	private BigDecimal goodsNum;

	private BigDecimal goodsSupplynum;

	private List<RsSkuDomain> rsSkuDomainList;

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

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getGoodsSupplynum() {
		return goodsSupplynum;
	}

	public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
		this.goodsSupplynum = goodsSupplynum;
	}

	public List<RsSkuDomain> getRsSkuDomainList() {
		return rsSkuDomainList;
	}

	public void setRsSkuDomainList(List<RsSkuDomain> rsSkuDomainList) {
		this.rsSkuDomainList = rsSkuDomainList;
	}

	/** the platform's goods page answers a goods' skus as skuList: read into rsSkuDomainList */
	public void setSkuList(List<RsSkuDomain> skuList) {
		this.rsSkuDomainList = skuList;
	}
}
