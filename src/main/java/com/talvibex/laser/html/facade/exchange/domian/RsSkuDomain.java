package com.talvibex.laser.html.facade.exchange.domian;

/** A SKU as the resource service answers it (rs.sku.querySkuPage): its domain, with the distribution the goods choice page reads. */
public class RsSkuDomain extends com.talvibex.laser.service.resources.domain.RsSkuDomain {

	private static final long serialVersionUID = 1L;

	private com.talvibex.laser.html.facade.exchange.domian.store.RsDisSkuDomain rsDisSku;

	public com.talvibex.laser.html.facade.exchange.domian.store.RsDisSkuDomain getRsDisSku() {
		return rsDisSku;
	}

	public void setRsDisSku(com.talvibex.laser.html.facade.exchange.domian.store.RsDisSkuDomain rsDisSku) {
		this.rsDisSku = rsDisSku;
	}
}
