package com.talvibex.laser.service.gq.domain;

import java.io.Serializable;

/**
 * Bean passed through the router; its properties are those its callers get and set.
 */
public class GqGqutoGoodslistReDomain extends GqGqutoGoodslistDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
