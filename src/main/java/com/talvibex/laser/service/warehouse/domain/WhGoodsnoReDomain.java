package com.talvibex.laser.service.warehouse.domain;

import java.io.Serializable;

/** A WhGoodsno with what a query answers besides. */
public class WhGoodsnoReDomain extends WhGoodsnoDomain implements Serializable {

	private static final long serialVersionUID = 1L;


}
