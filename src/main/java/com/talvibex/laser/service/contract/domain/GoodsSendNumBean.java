/*
 * Carries the change data for one contract goods line: bill, tenant and goods codes, the SKU,
 * money, and several quantities. The quantities are BigDecimal so that fractional amounts and
 * weights fit. There is no logic; each accessor stores or returns the value unchanged, and nothing
 * ties the quantities to one another. The fixed serialVersionUID keeps serialized forms readable
 * after compatible field changes.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 
 * 商品订单明细更改 接口实体
 * 
 *
 */
public class GoodsSendNumBean  extends BaseDomain implements Serializable{

	/**
	 * serialVersionUID.
	 */
	private static final long serialVersionUID = -8742134715120040153L;

	/**
	 * 订单号.
	 */
	private String contractBillcode;
	/**
	 * 租户号.
	 */
	private String tenantCode;
	/**
	 * 商品号.
	 */
	private String contractGoodsCode;
	/**
	 * 商品金额.
	 */
	private BigDecimal goodsMoeny;
	/**
	 * 购买数量.
	 */
	private BigDecimal contractGoodsSendnum;
	/**
	 * 商品购买重量.
	 */
	private BigDecimal contractGoodsSendweight;
	/***
	 * 退货数量
	 */
	private BigDecimal contractGoodsRefnum;
	/**
	 * Goods amount, with no descriptive comment or label. Like the other quantities it is null
	 * until set.
	 */
	private BigDecimal goodsCamount;
	/**
	 * 箱数.
	 */
	private BigDecimal contractGoodsBoxnum;
	/**
	 * 已发货数量.
	 */
	private BigDecimal goodsTopnum;
	/**
	 * 商品sku.
	 */
	private String skuNo;

	/**
	 * Already-shipped quantity, labelled 已发货数量. Nothing here checks it against the bought quantity
	 * in contractGoodsSendnum or the returned quantity in contractGoodsRefnum.
	 */
	public BigDecimal getGoodsTopnum() {
		return goodsTopnum;
	}

	public void setGoodsTopnum(BigDecimal goodsTopnum) {
		this.goodsTopnum = goodsTopnum;
	}

	public BigDecimal getContractGoodsBoxnum() {
		return contractGoodsBoxnum;
	}

	public void setContractGoodsBoxnum(BigDecimal contractGoodsBoxnum) {
		this.contractGoodsBoxnum = contractGoodsBoxnum;
	}

	public BigDecimal getContractGoodsRefnum() {
		return contractGoodsRefnum;
	}

	public void setContractGoodsRefnum(BigDecimal contractGoodsRefnum) {
		this.contractGoodsRefnum = contractGoodsRefnum;
	}

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}

	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	/**
	 * The accessor names follow the field spelling goodsMoeny, so any code that matches property
	 * names by text must use that spelling.
	 */
	public BigDecimal getGoodsMoeny() {
		return goodsMoeny;
	}

	public void setGoodsMoeny(BigDecimal goodsMoeny) {
		this.goodsMoeny = goodsMoeny;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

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

	public BigDecimal getContractGoodsSendnum() {
		return contractGoodsSendnum;
	}

	public void setContractGoodsSendnum(BigDecimal contractGoodsSendnum) {
		this.contractGoodsSendnum = contractGoodsSendnum;
	}

	public BigDecimal getContractGoodsSendweight() {
		return contractGoodsSendweight;
	}

	public void setContractGoodsSendweight(BigDecimal contractGoodsSendweight) {
		this.contractGoodsSendweight = contractGoodsSendweight;
	}

	/**
	 * SKU number, stored as a String beside contractGoodsCode. The two are separate values.
	 */
	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}
}
