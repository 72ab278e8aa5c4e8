package com.talvibex.laser.html.facade.exchange.domian.store;

/**
 * A stock record line (rs.storeSku.*) as the inventory page reads it: the resource service's RsStoreSku.
 */
public class RsStoreSku extends com.talvibex.laser.service.resources.model.RsStoreSku {

	private static final long serialVersionUID = 1L;
}
