package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;

/**
 * RsGoodsWhDomain with the fields of a query answer.
 */
public class RsGoodsWhReDomain extends RsGoodsWhDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
