package com.talvibex.laser.service.warehouse.domain;

import java.io.Serializable;

/** A WhGoodsnoConf with what a query answers besides. */
public class WhGoodsnoConfReDomain extends WhGoodsnoConfDomain implements Serializable {

	private static final long serialVersionUID = 1L;


}
