package com.talvibex.laser.html.facade.exchange.domian;

/** A SKU as the resource service answers it (rs.sku.querySkuPage): its domain. */
public class RsSkuDomain extends com.talvibex.laser.service.resources.domain.RsSkuDomain {

	private static final long serialVersionUID = 1L;
}
