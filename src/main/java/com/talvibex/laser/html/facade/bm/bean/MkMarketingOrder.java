package com.talvibex.laser.html.facade.bm.bean;

/**
 * A marketing order as the pages list it (mk.marketing.queryMarketingOrderPage): the marketing service's model.
 */
public class MkMarketingOrder extends com.talvibex.laser.service.marketing.model.MkMarketingOrder {

	private static final long serialVersionUID = 1L;
}
