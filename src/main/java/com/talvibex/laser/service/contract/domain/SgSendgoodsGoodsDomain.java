/*
 * Carries one goods line of a send-goods document together with its contract money, refunded
 * count, weight and money, and the refund goods records tied to it. It is the element type of
 * SgSendgoodsDomain's line list, so a document and its lines are built as separate objects and
 * linked by setting that list. Every member is a plain accessor; nothing computes the weight,
 * money or refund totals from the list or from each other.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.contract.model.OcRefundGoods;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;
import java.util.List;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class SgSendgoodsGoodsDomain extends BaseDomain {
	private String contractBillcode;
	private String contractGoodsCode;
	private BigDecimal contractGoodsMoney;
	/**
	 * Refund count, weight and money are three separate fields. For example, refunding 2 units at
	 * a goodsOneweight of 1.5 needs the caller to set contractGoodsRefweight to 3.0 itself, since
	 * no accessor multiplies them.
	 */
	private BigDecimal contractGoodsRefnum;
	private BigDecimal contractGoodsRefweight;
	private BigDecimal contractGoodsRemoney;
	private BigDecimal goodsCamount;
	private BigDecimal goodsCweight;
	private BigDecimal goodsNum;
	private BigDecimal goodsOneweight;
	/**
	 * Holds OcRefundGoods records by reference. The getter hands back the same list, so a change
	 * made through one holder is visible to all, and the refund fields above are not updated from
	 * it.
	 */
	private List<OcRefundGoods> ocRefundGoodsList;
	/**
	 * sendgoodsGoodsCamount and goodsCamount are two separate amounts; setting one leaves the
	 * other as it was.
	 */
	private BigDecimal sendgoodsGoodsCamount;
	private String skuNo;
	/**
	 * tenantCode and contractBillcode repeat values the parent document also holds. Nothing copies
	 * them from SgSendgoodsDomain, so each line must be given them directly.
	 */
	private String tenantCode;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}

	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}

	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
	}

	public BigDecimal getContractGoodsRefnum() {
		return contractGoodsRefnum;
	}

	public void setContractGoodsRefnum(BigDecimal contractGoodsRefnum) {
		this.contractGoodsRefnum = contractGoodsRefnum;
	}

	public BigDecimal getContractGoodsRefweight() {
		return contractGoodsRefweight;
	}

	public void setContractGoodsRefweight(BigDecimal contractGoodsRefweight) {
		this.contractGoodsRefweight = contractGoodsRefweight;
	}

	public BigDecimal getContractGoodsRemoney() {
		return contractGoodsRemoney;
	}

	public void setContractGoodsRemoney(BigDecimal contractGoodsRemoney) {
		this.contractGoodsRemoney = contractGoodsRemoney;
	}

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}

	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	public BigDecimal getGoodsCweight() {
		return goodsCweight;
	}

	public void setGoodsCweight(BigDecimal goodsCweight) {
		this.goodsCweight = goodsCweight;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getGoodsOneweight() {
		return goodsOneweight;
	}

	public void setGoodsOneweight(BigDecimal goodsOneweight) {
		this.goodsOneweight = goodsOneweight;
	}

	public List<OcRefundGoods> getOcRefundGoodsList() {
		return ocRefundGoodsList;
	}

	public void setOcRefundGoodsList(List<OcRefundGoods> ocRefundGoodsList) {
		this.ocRefundGoodsList = ocRefundGoodsList;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
