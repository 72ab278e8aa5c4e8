package com.talvibex.laser.service.adapter.webshop.domain;

/**
 * A price record as the distribution service answers it (dis.dprice.*).
 */
public class DisDpriceReDomain extends DisDpriceDomain {

	private static final long serialVersionUID = 1L;
}
