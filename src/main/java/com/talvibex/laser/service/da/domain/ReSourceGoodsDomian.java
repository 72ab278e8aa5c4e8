/*
 * Mutable holder for one goods row: brand, codes, names, category, three prices, bill state and
 * remark, plus a parallel set of SKU-level name, barcode, code and prices. Every field is a String
 * that is read and written through plain accessors with no checks, conversion or defaults, so a
 * field never set reads as null.
 */
package com.talvibex.laser.service.da.domain;

public class ReSourceGoodsDomian {


	private String brandPname; // 品牌父名称
	/**
	 * goodsCode is the only field here without an inline note; its accessors sit first, ahead of
	 * brandPname, although it is declared second.
	 */
	private String goodsCode;
	private String brandName; // 品牌名称
	private String goodsNo; // 货号/款号
	private String goodsName; // 商品名称
	private String goodsShowname; // 显示名称
	private String goodsSupplyNum; // 商品编码
	private String classTreeCode; // 商品分类
	/**
	 * The prices are held as text exactly as set. Any numeric parsing or comparison happens in the
	 * caller, and a non-numeric or empty value is stored without complaint.
	 */
	private String pricesetNprice; // 销售价
	private String pricesetMakeprice; // 成本
	private String pricesetBaseprice; // 产品底价（经销商底价）
	private String dataOpbillstate; // 单据状态
	private String remark; // 备注
	/**
	 * These SKU fields mirror the goods-level name, number, supply code and three prices. Nothing
	 * here links or copies between the two sets, so each set must be filled separately.
	 */
	private String skuName; //副主属性名称
	private String skuNo; //副条形码
    private String skuGoodsSupplyNum;//副商品编码
    private String skuPricesetNprice;//副销售价
    private String skuPricesetMakeprice;//副成本
    private String skuPricesetBaseprice;//副底价
	public String getGoodsCode() {
		return goodsCode;
	}
	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getBrandPname() {
		return brandPname;
	}

	public void setBrandPname(String brandPname) {
		this.brandPname = brandPname;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsShowname() {
		return goodsShowname;
	}

	public void setGoodsShowname(String goodsShowname) {
		this.goodsShowname = goodsShowname;
	}

	public String getGoodsSupplyNum() {
		return goodsSupplyNum;
	}

	public void setGoodsSupplyNum(String goodsSupplyNum) {
		this.goodsSupplyNum = goodsSupplyNum;
	}

	public String getClassTreeCode() {
		return classTreeCode;
	}

	public void setClassTreeCode(String classTreeCode) {
		this.classTreeCode = classTreeCode;
	}

	public String getPricesetNprice() {
		return pricesetNprice;
	}

	/**
	 * Stores the argument unchanged, including null or empty text, with no trimming or number
	 * format check.
	 */
	public void setPricesetNprice(String pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public String getPricesetMakeprice() {
		return pricesetMakeprice;
	}

	public void setPricesetMakeprice(String pricesetMakeprice) {
		this.pricesetMakeprice = pricesetMakeprice;
	}

	public String getPricesetBaseprice() {
		return pricesetBaseprice;
	}

	public void setPricesetBaseprice(String pricesetBaseprice) {
		this.pricesetBaseprice = pricesetBaseprice;
	}

	public String getDataOpbillstate() {
		return dataOpbillstate;
	}

	public void setDataOpbillstate(String dataOpbillstate) {
		this.dataOpbillstate = dataOpbillstate;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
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

	public String getSkuGoodsSupplyNum() {
		return skuGoodsSupplyNum;
	}

	public void setSkuGoodsSupplyNum(String skuGoodsSupplyNum) {
		this.skuGoodsSupplyNum = skuGoodsSupplyNum;
	}

	public String getSkuPricesetNprice() {
		return skuPricesetNprice;
	}

	public void setSkuPricesetNprice(String skuPricesetNprice) {
		this.skuPricesetNprice = skuPricesetNprice;
	}

	public String getSkuPricesetMakeprice() {
		return skuPricesetMakeprice;
	}

	public void setSkuPricesetMakeprice(String skuPricesetMakeprice) {
		this.skuPricesetMakeprice = skuPricesetMakeprice;
	}

	public String getSkuPricesetBaseprice() {
		return skuPricesetBaseprice;
	}

	public void setSkuPricesetBaseprice(String skuPricesetBaseprice) {
		this.skuPricesetBaseprice = skuPricesetBaseprice;
	}
}
