package com.talvibex.laser.service.ext.data.bo;

/**
 * A goods line of the product confirmation as dataCyyYouXiangService answers it: its prices as text.
 */
public class YouXiangRsResourceGoodsStringBo {

	private String pricesetAsprice;
	private String pricesetMakeprice;

	public String getPricesetAsprice() {
		return pricesetAsprice;
	}

	public void setPricesetAsprice(String pricesetAsprice) {
		this.pricesetAsprice = pricesetAsprice;
	}

	public String getPricesetMakeprice() {
		return pricesetMakeprice;
	}

	public void setPricesetMakeprice(String pricesetMakeprice) {
		this.pricesetMakeprice = pricesetMakeprice;
	}
}
