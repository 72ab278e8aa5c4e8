package com.talvibex.laser.service.wms.domain;

import java.io.Serializable;

/** A WhOpstoreGoods with what a query answers besides. */
public class WhOpstoreGoodsReDomain extends WhOpstoreGoodsDomain implements Serializable {

	private static final long serialVersionUID = 1L;


}
