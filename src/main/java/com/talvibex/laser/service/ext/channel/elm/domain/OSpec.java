/*
 * Carries one spec per SKU. makeSku fills it, and it is sent under the specs property of a goods
 * item.
 */
package com.talvibex.laser.service.ext.channel.elm.domain;

/**
 * 商品规格
 */
public class OSpec {

	/**
	 * Parsed from skuEocode, so a blank code gives 0.
	 */
	private Long specId;

	private String name;

	/**
	 * Rounded with the "#.##" pattern, e.g. 5.125 gives 5.12 under half-even rounding.
	 */
	private Double price;

	/**
	 * Taken from goodsSupplynum as an int, or 0 when that is null.
	 */
	private Integer stock;

	/**
	 * makeSku always sets this to 999.
	 */
	private Integer maxStock;

	/**
	 * Set to skuNo. sendComSaveGoods reads it back from each returned spec to link the SKU to its
	 * specId.
	 */
	private String extendCode;

	/**
	 * Falls back to skuNo when the barcode is blank.
	 */
	private String barCode;

	private Integer weight;

	private Integer activityLevel;

	private Integer onShelf;

	private Integer stockStatus;

	/**
	 * Parsed from skuOldcode; only a null code leaves it null.
	 */
	private Long pid;

	public Long getSpecId() {
		return specId;
	}

	public void setSpecId(Long specId) {
		this.specId = specId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public Integer getStock() {
		return stock;
	}

	public void setStock(Integer stock) {
		this.stock = stock;
	}

	public Integer getMaxStock() {
		return maxStock;
	}

	public void setMaxStock(Integer maxStock) {
		this.maxStock = maxStock;
	}

	public String getExtendCode() {
		return extendCode;
	}

	public void setExtendCode(String extendCode) {
		this.extendCode = extendCode;
	}

	public String getBarCode() {
		return barCode;
	}

	public void setBarCode(String barCode) {
		this.barCode = barCode;
	}

	public Integer getWeight() {
		return weight;
	}

	public void setWeight(Integer weight) {
		this.weight = weight;
	}

	public Integer getActivityLevel() {
		return activityLevel;
	}

	public void setActivityLevel(Integer activityLevel) {
		this.activityLevel = activityLevel;
	}

	public Integer getOnShelf() {
		return onShelf;
	}

	public void setOnShelf(Integer onShelf) {
		this.onShelf = onShelf;
	}

	public Integer getStockStatus() {
		return stockStatus;
	}

	public void setStockStatus(Integer stockStatus) {
		this.stockStatus = stockStatus;
	}

	public Long getPid() {
		return pid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}
}
