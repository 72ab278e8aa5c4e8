/*
 * Holds one goods line of a shipment, read through the list in SgSendgoodsDomain; every member is
 * a plain field with a getter and setter.
 */
package com.talvibex.laser.service.reb.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class SgSendgoodsGoodsDomain extends BaseDomain {
	/**
	 * classtreeCode and classtreeShopcode are separate strings; setting one leaves the other
	 * unchanged.
	 */
	private String classtreeCode;
	private String classtreeShopcode;
	private String contractGoodsGtype;
	/**
	 * Price and sendgoodsGoodsCamount are independent BigDecimal fields; nothing here multiplies
	 * them or fills goodsMoney on SgSendgoodsReDomain, so a caller needing a line value computes
	 * it.
	 */
	private BigDecimal contractGoodsPrice;
	private String contractGoodsValue1;
	private String goodsPro;
	/**
	 * Being BigDecimal, the value keeps its given scale, so 2 and 2.00 differ under equals but
	 * compareTo returns 0.
	 */
	private BigDecimal sendgoodsGoodsCamount;
	private String skuNo;

	public String getClasstreeCode() {
		return classtreeCode;
	}

	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}

	public String getClasstreeShopcode() {
		return classtreeShopcode;
	}

	public void setClasstreeShopcode(String classtreeShopcode) {
		this.classtreeShopcode = classtreeShopcode;
	}

	public String getContractGoodsGtype() {
		return contractGoodsGtype;
	}

	public void setContractGoodsGtype(String contractGoodsGtype) {
		this.contractGoodsGtype = contractGoodsGtype;
	}

	public BigDecimal getContractGoodsPrice() {
		return contractGoodsPrice;
	}

	public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
		this.contractGoodsPrice = contractGoodsPrice;
	}

	public String getContractGoodsValue1() {
		return contractGoodsValue1;
	}

	public void setContractGoodsValue1(String contractGoodsValue1) {
		this.contractGoodsValue1 = contractGoodsValue1;
	}

	public String getGoodsPro() {
		return goodsPro;
	}

	public void setGoodsPro(String goodsPro) {
		this.goodsPro = goodsPro;
	}

	public BigDecimal getSendgoodsGoodsCamount() {
		return sendgoodsGoodsCamount;
	}

	public void setSendgoodsGoodsCamount(BigDecimal sendgoodsGoodsCamount) {
		this.sendgoodsGoodsCamount = sendgoodsGoodsCamount;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}
}
