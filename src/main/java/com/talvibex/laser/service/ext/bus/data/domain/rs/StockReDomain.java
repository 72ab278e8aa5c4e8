package com.talvibex.laser.service.ext.bus.data.domain.rs;

/**
 * The OMS's answer to Stock.Search: its data section (one page of SKU stock).
 */
public class StockReDomain {

	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}
}
