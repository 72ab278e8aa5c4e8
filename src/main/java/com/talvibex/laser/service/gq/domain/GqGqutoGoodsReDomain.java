package com.talvibex.laser.service.gq.domain;

import java.io.Serializable;

/**
 * Bean passed through the router; its properties are those its callers get and set.
 */
public class GqGqutoGoodsReDomain extends GqGqutoGoodsDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
