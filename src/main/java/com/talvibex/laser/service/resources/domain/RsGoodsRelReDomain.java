package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;

/**
 * RsGoodsRelDomain with the fields of a query answer.
 */
public class RsGoodsRelReDomain extends RsGoodsRelDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
