/*
 * One returned goods line, holding a SKU code, a name field, the quantity returned and the unit
 * settle price.
 */
package com.talvibex.laser.service.ext.channel.xfs.domain;

import java.math.BigDecimal;

public class XfsRefundOrderGoodsDomain {
	
	private String skuCode;//  商品SKU编码
	
	private int skuName;//  商品名称
	
	/**
	 * Both amounts are BigDecimal, matching the noted (7,2) form: at most seven digits, two of
	 * them after the point, as in 12345.67. Both are null until set.
	 */
	private BigDecimal refundCount;//  数字（7,2） 11 是 退货数量
	
	private BigDecimal settlePrice;//  数字（7,2） 11 是 结算单价
	
	
	public String getSkuCode() {
		return skuCode;
	}
	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}
	public int getSkuName() {
		return skuName;
	}
	public void setSkuName(int skuName) {
		this.skuName = skuName;
	}
	public BigDecimal getRefundCount() {
		return refundCount;
	}
	public void setRefundCount(BigDecimal refundCount) {
		this.refundCount = refundCount;
	}
	public BigDecimal getSettlePrice() {
		return settlePrice;
	}
	public void setSettlePrice(BigDecimal settlePrice) {
		this.settlePrice = settlePrice;
	}
	

}
