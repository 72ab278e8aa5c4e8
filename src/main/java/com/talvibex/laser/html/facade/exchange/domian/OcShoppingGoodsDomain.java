package com.talvibex.laser.html.facade.exchange.domian;

import java.math.BigDecimal;

/**
 * A cart line as the pages read it in a package: the order service's domain, with the base and making prices.
 */
public class OcShoppingGoodsDomain extends com.talvibex.laser.service.contract.domain.OcShoppingGoodsDomain {

	private BigDecimal pricesetBaseprice;
	private BigDecimal pricesetMakeprice;

	public BigDecimal getPricesetBaseprice() {
		return pricesetBaseprice;
	}

	public void setPricesetBaseprice(BigDecimal pricesetBaseprice) {
		this.pricesetBaseprice = pricesetBaseprice;
	}

	public BigDecimal getPricesetMakeprice() {
		return pricesetMakeprice;
	}

	public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
		this.pricesetMakeprice = pricesetMakeprice;
	}
}
