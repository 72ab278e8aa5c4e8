/*
 * Holds one goods line as fifteen independent String properties, each read and written through a
 * plain getter and setter pair with no validation, conversion or defaulting. Every field starts as
 * null and keeps whatever reference the last setter call passed, so callers must handle null and
 * parse any text they need as numbers. No method depends on another, so the properties can be set
 * in any order.
 */
package com.talvibex.laser.service.ext.channel.unv.erp.domian;

/**
 * CrmsSOrderGoods as the channel reads it from the platform services, with the properties it gets and sets.
 */
public class CrmsSOrderGoods {

	/**
	 * Compared with CrmsSOrderGoodsDomain, this class adds contractGoodsRemark and warehouseName
	 * but has no contractGoodsSendnum, so copying between the two by matching property names
	 * leaves those properties unset on the side that lacks them.
	 */
	private String contractGoodsOldcode;
	private String contractGoodsRemark;
	/**
	 * goodsCamount, goodsNum and pricesetNprice are Strings here, so no format is enforced; a
	 * caller doing arithmetic must parse them first, and BigDecimal or Integer parsing throws
	 * NumberFormatException on malformed text.
	 */
	private String goodsCamount;
	private String goodsName;
	private String goodsNum;
	private String goodsProperty2;
	private String goodsProperty3;
	private String goodsProperty4;
	private String goodsProperty5;
	private String goodsRemark;
	private String pricesetNprice;
	private String skuNo;
	private String sorderGoodsId;
	private String tenantCode;
	private String warehouseName;

	public String getContractGoodsOldcode() {
		return contractGoodsOldcode;
	}

	public void setContractGoodsOldcode(String contractGoodsOldcode) {
		this.contractGoodsOldcode = contractGoodsOldcode;
	}

	public String getContractGoodsRemark() {
		return contractGoodsRemark;
	}

	public void setContractGoodsRemark(String contractGoodsRemark) {
		this.contractGoodsRemark = contractGoodsRemark;
	}

	public String getGoodsCamount() {
		return goodsCamount;
	}

	public void setGoodsCamount(String goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(String goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getGoodsProperty2() {
		return goodsProperty2;
	}

	public void setGoodsProperty2(String goodsProperty2) {
		this.goodsProperty2 = goodsProperty2;
	}

	public String getGoodsProperty3() {
		return goodsProperty3;
	}

	public void setGoodsProperty3(String goodsProperty3) {
		this.goodsProperty3 = goodsProperty3;
	}

	public String getGoodsProperty4() {
		return goodsProperty4;
	}

	public void setGoodsProperty4(String goodsProperty4) {
		this.goodsProperty4 = goodsProperty4;
	}

	public String getGoodsProperty5() {
		return goodsProperty5;
	}

	public void setGoodsProperty5(String goodsProperty5) {
		this.goodsProperty5 = goodsProperty5;
	}

	public String getGoodsRemark() {
		return goodsRemark;
	}

	public void setGoodsRemark(String goodsRemark) {
		this.goodsRemark = goodsRemark;
	}

	public String getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(String pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getSorderGoodsId() {
		return sorderGoodsId;
	}

	public void setSorderGoodsId(String sorderGoodsId) {
		this.sorderGoodsId = sorderGoodsId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}
}
