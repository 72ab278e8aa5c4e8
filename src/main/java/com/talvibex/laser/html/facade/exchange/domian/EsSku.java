package com.talvibex.laser.html.facade.exchange.domian;

/**
 * A SKU as the search engine holds it (business type "sku"), as the pages list the hits of a goods search: its
 * resources model.
 */
public class EsSku extends com.talvibex.laser.service.resources.model.EsSku {

	private static final long serialVersionUID = 1L;
}
