package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;

/**
 * RsSkuOneDomain with the fields of a query answer.
 */
public class RsSkuOneReDomain extends RsSkuOneDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
