/*
 * Carries one goods or sku line for the promotion service as a flat mutable bean. It holds
 * identity codes and names, category and warehouse codes, member codes, and several prices and
 * quantities. Unlike the domain classes beside it, it neither extends BaseDomain nor implements
 * Serializable. Every getter returns the field as last set, with no defaults, validation or
 * computation. Any relation between the prices, quantities and totals is therefore kept only by
 * whoever fills the bean.
 */
package com.talvibex.laser.service.pm.domain;

import java.math.BigDecimal;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmGoodsBean {
	/**
	 * Codes are plain strings with no format or length check. An empty string and null are both
	 * stored as given and stay distinct.
	 */
	private String brandCode;
	private String channelCode;
	private String channelName;
	private String classtreeCode;
	private String classtreeShopcode;
	private String classtreeShopname;
	private String contractGoodsGtype;
	/**
	 * The three contractGoods amounts are BigDecimal, so money keeps exact decimal digits. Nothing
	 * here derives contractGoodsMoney from contractGoodsPrice and a quantity, so changing one
	 * leaves the others as they were.
	 */
	private BigDecimal contractGoodsInmoney;
	/**
	 * Compare these values with compareTo rather than equals. BigDecimal equals also compares
	 * scale, so 1.0 and 1.00 are unequal by equals but equal by compareTo.
	 */
	private BigDecimal contractGoodsMoney;
	private BigDecimal contractGoodsPrice;
	private String dataPic;
	private String ginfoCode;
	/**
	 * goodsCamount, goodsCweight and goodsNum are BigDecimal rather than integers, so fractional
	 * quantities and weights pass through without rounding. Null means unset, not zero.
	 */
	private BigDecimal goodsCamount;
	private String goodsCode;
	private BigDecimal goodsCweight;
	private String goodsName;
	private String goodsNo;
	private BigDecimal goodsNum;
	private String goodsSpec5;
	private String memberBcode;
	private String memberCcode;
	private String memberCode;
	private String memberName;
	private String pntreeCode;
	/**
	 * The five priceset fields are independent BigDecimal values, and no getter falls back from
	 * one price to another when one is null. pricesetType is a plain string that nothing here
	 * checks against them.
	 */
	private BigDecimal pricesetAllprice;
	private BigDecimal pricesetMakeprice;
	private BigDecimal pricesetNprice;
	private BigDecimal pricesetPrefprice;
	private BigDecimal pricesetRefrice;
	private String pricesetType;
	/**
	 * Boxed Integer, so an unset check reads as null rather than 0. Unboxing it into an int
	 * without a null test throws NullPointerException.
	 */
	private Integer shoppingGoodsCheck;
	/**
	 * Stored as a single string; nothing here parses it or links it to other promotion beans.
	 */
	private String shoppingGoodsPm;
	/**
	 * The sku fields are set apart from the goods fields, and nothing ties skuCode to goodsCode.
	 * They are only as consistent as the caller makes them.
	 */
	private String skuBarcode;
	private String skuCode;
	private String skuName;
	private String skuNo;
	/**
	 * Set like any other field; no method here scopes or filters by it.
	 */
	private String tenantCode;
	/**
	 * Code and name are stored separately and never looked up from each other, so setting one
	 * leaves the other unchanged.
	 */
	private String warehouseCode;
	private String warehouseName;

	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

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

	public String getClasstreeShopname() {
		return classtreeShopname;
	}

	public void setClasstreeShopname(String classtreeShopname) {
		this.classtreeShopname = classtreeShopname;
	}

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

	public String getDataPic() {
		return dataPic;
	}

	public void setDataPic(String dataPic) {
		this.dataPic = dataPic;
	}

	public String getGinfoCode() {
		return ginfoCode;
	}

	public void setGinfoCode(String ginfoCode) {
		this.ginfoCode = ginfoCode;
	}

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}

	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public BigDecimal getGoodsCweight() {
		return goodsCweight;
	}

	public void setGoodsCweight(BigDecimal goodsCweight) {
		this.goodsCweight = goodsCweight;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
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

	/**
	 * Keeps the caller's BigDecimal as is, including its scale. BigDecimal is immutable, so
	 * sharing the reference cannot change this value later.
	 */
	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getGoodsSpec5() {
		return goodsSpec5;
	}

	public void setGoodsSpec5(String goodsSpec5) {
		this.goodsSpec5 = goodsSpec5;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}

	public BigDecimal getPricesetAllprice() {
		return pricesetAllprice;
	}

	public void setPricesetAllprice(BigDecimal pricesetAllprice) {
		this.pricesetAllprice = pricesetAllprice;
	}

	public BigDecimal getPricesetMakeprice() {
		return pricesetMakeprice;
	}

	public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
		this.pricesetMakeprice = pricesetMakeprice;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public BigDecimal getPricesetPrefprice() {
		return pricesetPrefprice;
	}

	public void setPricesetPrefprice(BigDecimal pricesetPrefprice) {
		this.pricesetPrefprice = pricesetPrefprice;
	}

	public BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}

	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
	}

	public String getPricesetType() {
		return pricesetType;
	}

	public void setPricesetType(String pricesetType) {
		this.pricesetType = pricesetType;
	}

	public Integer getShoppingGoodsCheck() {
		return shoppingGoodsCheck;
	}

	public void setShoppingGoodsCheck(Integer shoppingGoodsCheck) {
		this.shoppingGoodsCheck = shoppingGoodsCheck;
	}

	public String getShoppingGoodsPm() {
		return shoppingGoodsPm;
	}

	public void setShoppingGoodsPm(String shoppingGoodsPm) {
		this.shoppingGoodsPm = shoppingGoodsPm;
	}

	public String getSkuBarcode() {
		return skuBarcode;
	}

	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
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

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}
}
