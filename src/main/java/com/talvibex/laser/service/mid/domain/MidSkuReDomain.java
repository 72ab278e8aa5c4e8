package com.talvibex.laser.service.mid.domain;

import java.io.Serializable;

/**
 * MidSkuReDomain: the properties its callers get and set.
 */
public class MidSkuReDomain extends MidSkuDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
