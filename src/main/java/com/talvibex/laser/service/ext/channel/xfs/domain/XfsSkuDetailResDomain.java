/*
 * Holds one SKU record as read from the platform's detail JSON. It has getters and setters only
 * and performs no checks. Money, weight and tax fields are BigDecimal. Counts and states are
 * Integer and may therefore be null. partsNum is a plain string, even though its name suggests a
 * count.
 */
package com.talvibex.laser.service.ext.channel.xfs.domain;

import java.math.BigDecimal;

/**
 * A SKU of the platform: its goods (SPU), brand, class, prices, stock, limits, tax and pictures.
 */
public class XfsSkuDetailResDomain {

	/**
	 * The same field name is used by XfsSkuInfoDomian and XFsGoodsStockDomain, so records of those
	 * types line up with this one by skuNo.
	 */
	private String skuNo;

	private String skuName;

	private String spuNo;

	private String spuName;

	private String brandName;

	private String brandLogo;

	private String categoryCode;

	/**
	 * BigDecimal with no scale or unit fixed here; the value is kept exactly as parsed.
	 */
	private BigDecimal weight;

	private String origin;

	private String primaryImage;

	/**
	 * A single string, not a list, even if it holds several images.
	 */
	private String otherImage;

	private String unitName;

	/**
	 * Stored as text, so arithmetic needs an explicit parse that can fail on non-numeric content.
	 */
	private String partsNum;

	/**
	 * Integer; code that unboxes this, or buyLimitType and saleState, without a null check throws
	 * NullPointerException.
	 */
	private Integer buyMinNum;

	private Integer buyLimitType;

	private Integer saleState;

	/**
	 * May be null when absent, which is different from a stock of 0.
	 */
	private Integer stockNum;

	/**
	 * Compare prices with compareTo rather than equals, since equals also compares scale and
	 * treats 10.0 and 10.00 as unequal.
	 */
	private BigDecimal marketPrice;

	private BigDecimal settlePrice;

	private String detail;

	private String upc;

	private String specifications;

	/**
	 * Kept as received, with no scale or rounding applied; any tax computed from it must choose
	 * its own rounding.
	 */
	private BigDecimal taxRate;

	/**
	 * Paired with revenueName; each is set on its own, so one may be present without the other.
	 */
	private String revenueCode;

	private String revenueName;

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public String getSpuNo() {
		return spuNo;
	}

	public void setSpuNo(String spuNo) {
		this.spuNo = spuNo;
	}

	public String getSpuName() {
		return spuName;
	}

	public void setSpuName(String spuName) {
		this.spuName = spuName;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getBrandLogo() {
		return brandLogo;
	}

	public void setBrandLogo(String brandLogo) {
		this.brandLogo = brandLogo;
	}

	public String getCategoryCode() {
		return categoryCode;
	}

	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}

	public BigDecimal getWeight() {
		return weight;
	}

	public void setWeight(BigDecimal weight) {
		this.weight = weight;
	}

	public String getOrigin() {
		return origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public String getPrimaryImage() {
		return primaryImage;
	}

	public void setPrimaryImage(String primaryImage) {
		this.primaryImage = primaryImage;
	}

	public String getOtherImage() {
		return otherImage;
	}

	public void setOtherImage(String otherImage) {
		this.otherImage = otherImage;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public String getPartsNum() {
		return partsNum;
	}

	public void setPartsNum(String partsNum) {
		this.partsNum = partsNum;
	}

	public Integer getBuyMinNum() {
		return buyMinNum;
	}

	public void setBuyMinNum(Integer buyMinNum) {
		this.buyMinNum = buyMinNum;
	}

	public Integer getBuyLimitType() {
		return buyLimitType;
	}

	public void setBuyLimitType(Integer buyLimitType) {
		this.buyLimitType = buyLimitType;
	}

	public Integer getSaleState() {
		return saleState;
	}

	public void setSaleState(Integer saleState) {
		this.saleState = saleState;
	}

	public Integer getStockNum() {
		return stockNum;
	}

	public void setStockNum(Integer stockNum) {
		this.stockNum = stockNum;
	}

	public BigDecimal getMarketPrice() {
		return marketPrice;
	}

	public void setMarketPrice(BigDecimal marketPrice) {
		this.marketPrice = marketPrice;
	}

	public BigDecimal getSettlePrice() {
		return settlePrice;
	}

	public void setSettlePrice(BigDecimal settlePrice) {
		this.settlePrice = settlePrice;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getUpc() {
		return upc;
	}

	public void setUpc(String upc) {
		this.upc = upc;
	}

	public String getSpecifications() {
		return specifications;
	}

	public void setSpecifications(String specifications) {
		this.specifications = specifications;
	}

	public BigDecimal getTaxRate() {
		return taxRate;
	}

	public void setTaxRate(BigDecimal taxRate) {
		this.taxRate = taxRate;
	}

	public String getRevenueCode() {
		return revenueCode;
	}

	public void setRevenueCode(String revenueCode) {
		this.revenueCode = revenueCode;
	}

	public String getRevenueName() {
		return revenueName;
	}

	public void setRevenueName(String revenueName) {
		this.revenueName = revenueName;
	}
}
