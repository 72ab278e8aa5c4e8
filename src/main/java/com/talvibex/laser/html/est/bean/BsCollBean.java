package com.talvibex.laser.html.est.bean;

/**
 * A customer an estate user follows (bs.coll.getCollByCode, bs.coll.queryCollListByCodes) as 028's report pages read
 * it: the pages' BsColl (member code, the following user as opBillno).
 */
public class BsCollBean extends com.talvibex.laser.html.facade.bm.bean.BsColl {

	private static final long serialVersionUID = 1L;
}
