/*
 * Carries one goods record's identifiers, quantity, category and channel as a plain mutable
 * holder. Every field starts null and is read back as set, with no checks or defaults.
 */
package com.talvibex.laser.service.ext.data.vipvop.service.domain;

import com.talvibex.laser.service.ext.data.vipvop.service.domain.DisChannel;
import java.math.BigDecimal;

/**
 * One spu (and, from a sku message, one sku) to bring into the platform as goods of a channel.
 */
public class SpuData {

	private String tenantCode;

	private String goodsNo;

	private String goodsShowno;

	private String skuNo;

	/**
	 * A BigDecimal, so a quantity can carry a fraction; unset, it reads as null rather than zero.
	 */
	private BigDecimal goodsNum;

	/**
	 * pntreeCode and pntreeName are set separately, and nothing here keeps the pair in step.
	 */
	private String pntreeCode;

	private String pntreeName;

	/**
	 * The getter hands back the same channel object that was set, so a later change to that object
	 * shows through this bean.
	 */
	private DisChannel disChannel;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getGoodsShowno() {
		return goodsShowno;
	}

	public void setGoodsShowno(String goodsShowno) {
		this.goodsShowno = goodsShowno;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}

	public String getPntreeName() {
		return pntreeName;
	}

	public void setPntreeName(String pntreeName) {
		this.pntreeName = pntreeName;
	}

	public DisChannel getDisChannel() {
		return disChannel;
	}

	public void setDisChannel(DisChannel disChannel) {
		this.disChannel = disChannel;
	}
}
