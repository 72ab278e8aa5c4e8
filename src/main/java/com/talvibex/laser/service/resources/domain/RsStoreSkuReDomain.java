package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;

/**
 * RsStoreSkuDomain with the fields of a query answer.
 */
public class RsStoreSkuReDomain extends RsStoreSkuDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
