package com.talvibex.laser.html.facade.bm.domian.mk;

/**
 * A marketing order as the pages send it to be saved (mk.marketing.saveMarketingOrder): the marketing service's
 * domain.
 */
public class MkMarketingOrderDomainBean extends com.talvibex.laser.service.marketing.domain.MkMarketingOrderDomainBean {

	private static final long serialVersionUID = 1L;
}
