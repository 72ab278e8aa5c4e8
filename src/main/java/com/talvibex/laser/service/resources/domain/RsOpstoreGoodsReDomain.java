package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;

/**
 * RsOpstoreGoodsDomain with the fields of a query answer.
 */
public class RsOpstoreGoodsReDomain extends RsOpstoreGoodsDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
