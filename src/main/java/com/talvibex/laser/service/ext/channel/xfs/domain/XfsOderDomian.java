/*
 * Order result bean that pairs the order number with the channel's order number. It also holds an
 * acceptance state, the goods total, the freight and the SKU lines, all kept in plain fields with
 * accessors.
 */
package com.talvibex.laser.service.ext.channel.xfs.domain;

import java.math.BigDecimal;
import java.util.List;

/**
 * 下单domian
 */
public class XfsOderDomian   {
	
	private String orderNo;//  订单编号
	
	private String chnOrderNo;//字符型 20 是 (渠道方)订单编号
	/**
	 * Being an int, a new instance reads 0, which is neither of the two listed values, until
	 * setState is called.
	 */
	private int state;//整型 1 是 接单结果 1:成功, 2:失败
	 
	/**
	 * The BigDecimal amounts stay null until set, so arithmetic on them before that throws a
	 * NullPointerException.
	 */
	private BigDecimal orderAmount; //金额 9 是 商品结算价格总额
	 
	private BigDecimal freight; //金额 9 是 渠道方运费(不含偏远、港澳台运费) ,单位元
	 
	/**
	 * Holds one entry per SKU in the order and is null until set.
	 */
	private List<XfsSkuInfoDomian> skuInfos;
	public String getOrderNo() {
		return orderNo;
	}
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	public String getChnOrderNo() {
		return chnOrderNo;
	}
	public void setChnOrderNo(String chnOrderNo) {
		this.chnOrderNo = chnOrderNo;
	}
	public int getState() {
		return state;
	}
	public void setState(int state) {
		this.state = state;
	}
	public BigDecimal getOrderAmount() {
		return orderAmount;
	}
	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}
	public BigDecimal getFreight() {
		return freight;
	}
	public void setFreight(BigDecimal freight) {
		this.freight = freight;
	}
	public List<XfsSkuInfoDomian> getSkuInfos() {
		return skuInfos;
	}
	public void setSkuInfos(List<XfsSkuInfoDomian> skuInfos) {
		this.skuInfos = skuInfos;
	}
	
	

}
