// Stand-in for the JD open platform SDK (com.jd.open.api.sdk, not on Maven Central): a book sku's base information.
package com.jd.open.api.sdk.domain.cloudtrade.ApiCtpSkuService.response.getSkuDetail;

import java.io.Serializable;

public class BookSkuBaseInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String brand;

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}
}
