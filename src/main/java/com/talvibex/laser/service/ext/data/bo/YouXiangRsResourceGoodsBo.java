package com.talvibex.laser.service.ext.data.bo;

import java.math.BigDecimal;

/**
 * A goods line of the product confirmation (YouXiangRsResourceGoodsMapper.queryProductConfirmation):
 * its prices, which the Youxiang query answers as text.
 */
public class YouXiangRsResourceGoodsBo {

	private BigDecimal pricesetAsprice;
	private BigDecimal pricesetMakeprice;

	public BigDecimal getPricesetAsprice() {
		return pricesetAsprice;
	}
	public void setPricesetAsprice(BigDecimal pricesetAsprice) {
		this.pricesetAsprice = pricesetAsprice;
	}
	public BigDecimal getPricesetMakeprice() {
		return pricesetMakeprice;
	}
	public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
		this.pricesetMakeprice = pricesetMakeprice;
	}
}
