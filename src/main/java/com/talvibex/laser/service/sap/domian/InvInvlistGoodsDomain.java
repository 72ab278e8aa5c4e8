/*
 * Plain mutable carrier of one invoice goods line, with a getter and setter per property and no
 * logic. Every field is null until set and is stored without checks.
 */
package com.talvibex.laser.service.sap.domian;

import java.math.BigDecimal;

/**
 * 发票申请单商品 sent to SAP's invoice service
 */
public class InvInvlistGoodsDomain {

	private String contractGoodsGtype;
	/**
	 * contractGoodsInmoney, contractGoodsMoney and contractGoodsPrice are independent BigDecimals.
	 * Nothing here derives a money value from price times goodsNum or checks that the values
	 * agree.
	 */
	private BigDecimal contractGoodsInmoney;
	private BigDecimal contractGoodsMoney;
	private BigDecimal contractGoodsPrice;
	/**
	 * Boxed Integer with the same name and type as RsResourceGoodsDomain.dataOpbillstate, so it
	 * copies across by property name. It is null until set.
	 */
	private Integer dataOpbillstate;
	private String goodsCode;
	private String goodsNo;
	/**
	 * Any scale is kept, so 2 and 2.000 are unequal under equals but compare as 0 under compareTo.
	 */
	private BigDecimal goodsNum;
	private String goodsPro;
	private String invlistGoodsCode;
	/**
	 * skuNo and goodsNo are plain strings, with no link to a SKU object here.
	 */
	private String skuNo;

	public String getContractGoodsGtype() {
		return contractGoodsGtype;
	}

	public void setContractGoodsGtype(String contractGoodsGtype) {
		this.contractGoodsGtype = contractGoodsGtype;
	}

	public BigDecimal getContractGoodsInmoney() {
		return contractGoodsInmoney;
	}

	public void setContractGoodsInmoney(BigDecimal contractGoodsInmoney) {
		this.contractGoodsInmoney = contractGoodsInmoney;
	}

	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}

	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
	}

	public BigDecimal getContractGoodsPrice() {
		return contractGoodsPrice;
	}

	public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
		this.contractGoodsPrice = contractGoodsPrice;
	}

	public Integer getDataOpbillstate() {
		return dataOpbillstate;
	}

	public void setDataOpbillstate(Integer dataOpbillstate) {
		this.dataOpbillstate = dataOpbillstate;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getGoodsPro() {
		return goodsPro;
	}

	public void setGoodsPro(String goodsPro) {
		this.goodsPro = goodsPro;
	}

	public String getInvlistGoodsCode() {
		return invlistGoodsCode;
	}

	public void setInvlistGoodsCode(String invlistGoodsCode) {
		this.invlistGoodsCode = invlistGoodsCode;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}
}
