package com.talvibex.laser.service.mid.domain;

import java.io.Serializable;

/**
 * MidShopdeReDomain: the properties its callers get and set.
 */
public class MidShopdeReDomain extends MidShopdeDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
