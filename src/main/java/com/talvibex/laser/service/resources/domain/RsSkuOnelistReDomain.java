package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;

/**
 * RsSkuOnelistDomain with the fields of a query answer.
 */
public class RsSkuOnelistReDomain extends RsSkuOnelistDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
