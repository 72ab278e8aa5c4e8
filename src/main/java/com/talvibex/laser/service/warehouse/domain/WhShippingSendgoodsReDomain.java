package com.talvibex.laser.service.warehouse.domain;

import java.io.Serializable;

/** A WhShippingSendgoods with what a query answers besides. */
public class WhShippingSendgoodsReDomain extends WhShippingSendgoodsDomain implements Serializable {

	private static final long serialVersionUID = 1L;


}
