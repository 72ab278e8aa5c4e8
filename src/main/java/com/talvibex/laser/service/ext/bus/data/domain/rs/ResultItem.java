package com.talvibex.laser.service.ext.bus.data.domain.rs;

/**
 * One row of the OMS's Stock.Search answer: a SKU, its stock and the quantity occupied.
 */
public class ResultItem {

	private String sku;

	private String stock;

	private String occupy;

	public String getSku() {
		return sku;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}

	public String getStock() {
		return stock;
	}

	public void setStock(String stock) {
		this.stock = stock;
	}

	public String getOccupy() {
		return occupy;
	}

	public void setOccupy(String occupy) {
		this.occupy = occupy;
	}
}
