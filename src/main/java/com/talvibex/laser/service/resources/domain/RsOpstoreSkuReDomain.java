package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;

/**
 * RsOpstoreSkuDomain with the fields of a query answer.
 */
public class RsOpstoreSkuReDomain extends RsOpstoreSkuDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
