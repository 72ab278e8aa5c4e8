package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;

/**
 * RsChannlGoodsDomain with the fields of a query answer.
 */
public class RsChannlGoodsReDomain extends RsChannlGoodsDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
