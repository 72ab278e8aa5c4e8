package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;

/**
 * RsSkuStoreDomain with the fields of a query answer.
 */
public class RsSkuStoreReDomain extends RsSkuStoreDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
