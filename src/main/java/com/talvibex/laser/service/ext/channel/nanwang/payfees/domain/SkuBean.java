/*
 * Describes one SKU line of an order: its codes, classification, quantity and weight, price and
 * points, seller and supplier, purchase contract and tenant, plus a nested PmCheckBean for
 * payment-check details. It is a serializable data bean with plain getters and setters and no
 * validation or logic, so every field may be null until set. ColumnName labels mark most fields,
 * but contractBillcode, pmCheckBean and checkSku have none.
 */
package com.talvibex.laser.service.ext.channel.nanwang.payfees.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class SkuBean  extends BaseDomain implements Serializable {

	
	private static final long serialVersionUID = 787709025077180966L;
	
	//SKU编号
	@ColumnName("SKU编号")
	private String skuCode;
	//SKU货品编号
	@ColumnName("SKU货品编号")
	private String skuNo;
   //选择0选择1未选择
	@ColumnName("选择0选择1未选择")
	private Integer shoppingGoodsCheck;
	//分类代码
	@ColumnName("分类代码")
	private String classtreeCode;
	//商铺分类代码
	@ColumnName("商铺分类代码")
	private String classtreeShopcode;
	//购买数量
	@ColumnName("购买数量")
	private BigDecimal goodsNum;
	//购买重量
	@ColumnName("购买重量")
	private BigDecimal goodsWeight;
  //品牌CODE
	@ColumnName("品牌CODE")
	private String brandCode;
	  //类型代码
	@ColumnName("类型代码")
	private String pntreeCode;
	//当前价/挂牌价
	@ColumnName("当前价/挂牌价")
	private BigDecimal pricesetNprice;
	//积分
	@ColumnName("积分")
	private BigDecimal pricesetRefrice;
	 //卖家/商家代码
	@ColumnName("卖家/商家代码")
	private String memberCode;
	 //供应商代码
	@ColumnName("供应商代码")
	private String memberCcode;
	//购买合同
	private String contractBillcode;
	/**
	 * Package-private, unlike the other fields, so same-package code can set the nested
	 * payment-check bean directly; it is null until assigned and carries its own tenantCode, which
	 * nothing here keeps in step with this bean's.
	 */
	PmCheckBean pmCheckBean;

	//租户ID
	@ColumnName("租户ID")
	private String tenantCode;
	
	 /**
	  * Has no ColumnName label, unlike most fields, and is only stored and returned here, with no
	  * link to shoppingGoodsCheck.
	  */
	 private String checkSku;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String 	getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String 	memberCcode) {
		this.memberCcode = memberCcode;
	}

	public PmCheckBean getPmCheckBean() {
		return pmCheckBean;
	}

	public void setPmCheckBean(PmCheckBean pmCheckBean) {
		this.pmCheckBean = pmCheckBean;
	}

	public String 	getClasstreeCode() {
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
	public String getCheckSku() {
		return checkSku;
	}

	public void setCheckSku(String checkSku) {
		this.checkSku = checkSku;
	}


	/**
	 * Returns the boxed Integer, so an unset flag comes back as null rather than 0, and unboxing
	 * it without a check would throw NullPointerException.
	 */
	public Integer getShoppingGoodsCheck() {
		return shoppingGoodsCheck;
	}

	public void setShoppingGoodsCheck(Integer shoppingGoodsCheck) {
		this.shoppingGoodsCheck = shoppingGoodsCheck;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	/**
	 * BigDecimal quantity, the same type the fee-payment API takes for goodsNum, so fractional
	 * values such as 1.5 pass through unchanged.
	 */
	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public String 	getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	public String 	getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}

	/**
	 * Price and points are separate BigDecimal values, and nothing here computes a line total from
	 * price and goodsNum.
	 */
	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}

	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	
	
}
