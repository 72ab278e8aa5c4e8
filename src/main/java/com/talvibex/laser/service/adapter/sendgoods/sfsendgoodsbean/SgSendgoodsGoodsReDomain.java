/*
 * Holds one goods line as a mutable bean: each field has a plain getter and setter that stores and
 * returns the value as given, with no trimming, null check or rounding. Its sendgoodsCode field
 * has the same name and type as the bill's own sendgoodsCode, and it implements Serializable with
 * a fixed serialVersionUID.
 */
package com.talvibex.laser.service.adapter.sendgoods.sfsendgoodsbean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Goods line of a send-goods bill as the WMS adapters read it.
 */
public class SgSendgoodsGoodsReDomain implements Serializable {

	/**
	 * Fixed at 1, so serialized forms keep the same id across builds; they still read back only
	 * while the field set stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String sendgoodsGoodsCode;
	private String sendgoodsCode;
	private String skuNo;
	private String goodsShowno;
	private String goodsName;
	/**
	 * Quantity and price are BigDecimal held at whatever scale the caller gave, and neither setter
	 * rounds or rejects null or negative values.
	 */
	private BigDecimal sendgoodsGoodsCamount;
	private BigDecimal contractGoodsPrice;

	public String getSendgoodsGoodsCode() {
		return sendgoodsGoodsCode;
	}

	public void setSendgoodsGoodsCode(String sendgoodsGoodsCode) {
		this.sendgoodsGoodsCode = sendgoodsGoodsCode;
	}

	public String getSendgoodsCode() {
		return sendgoodsCode;
	}

	public void setSendgoodsCode(String sendgoodsCode) {
		this.sendgoodsCode = sendgoodsCode;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getGoodsShowno() {
		return goodsShowno;
	}

	public void setGoodsShowno(String goodsShowno) {
		this.goodsShowno = goodsShowno;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public BigDecimal getSendgoodsGoodsCamount() {
		return sendgoodsGoodsCamount;
	}

	public void setSendgoodsGoodsCamount(BigDecimal sendgoodsGoodsCamount) {
		this.sendgoodsGoodsCamount = sendgoodsGoodsCamount;
	}

	public BigDecimal getContractGoodsPrice() {
		return contractGoodsPrice;
	}

	public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
		this.contractGoodsPrice = contractGoodsPrice;
	}
}
