package com.talvibex.laser.html.facade.exchange.domian;

/**
 * A SKU as the resource service answers it (rs.sku.querySkuPage): its domain, with the distribution the goods choice page reads.
 * The goods resource pages give it their property values (html RsPropertiesValueDomain) as its properties list.
 */
public class RsSkuDomain extends com.talvibex.laser.service.resources.domain.RsSkuDomain {

	private static final long serialVersionUID = 1L;

	private com.talvibex.laser.html.facade.exchange.domian.store.RsDisSkuDomain rsDisSku;

	public com.talvibex.laser.html.facade.exchange.domian.store.RsDisSkuDomain getRsDisSku() {
		return rsDisSku;
	}

	public void setRsDisSku(com.talvibex.laser.html.facade.exchange.domian.store.RsDisSkuDomain rsDisSku) {
		this.rsDisSku = rsDisSku;
	}

	/** the SKU's property values: the service domain's, or the pages' own (a list of either) */
	@Override
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@com.fasterxml.jackson.databind.annotation.JsonDeserialize(contentAs = com.talvibex.laser.service.resources.domain.RsPropertiesValueDomain.class)
	public void setPropertiesList(java.util.List propertiesList) {
		super.setPropertiesList(propertiesList);
	}
}
