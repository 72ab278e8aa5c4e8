package com.talvibex.laser.service.wa.domain;

import java.io.Serializable;

/**
 * WaWaiterGoodsReDomain: the properties its callers get and set.
 */
public class WaWaiterGoodsReDomain extends WaWaiterGoodsDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
