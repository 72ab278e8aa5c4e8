package com.talvibex.laser.service.erp.domain;

import java.io.Serializable;

/**
 * A goods-number rule as wh.WhGoodsno.queryGoodsnoPage answers it to the ERP's order sourcing.
 */
public class WhGoodsnoReDomain extends WhGoodsnoDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
