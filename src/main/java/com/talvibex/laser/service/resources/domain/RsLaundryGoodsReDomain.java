package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;

/**
 * RsLaundryGoodsDomain with the fields of a query answer.
 */
public class RsLaundryGoodsReDomain extends RsLaundryGoodsDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
