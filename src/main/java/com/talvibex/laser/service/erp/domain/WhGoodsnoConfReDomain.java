package com.talvibex.laser.service.erp.domain;

import java.io.Serializable;

/**
 * A goods-number rule's setting as wh.WhGoodsno.queryGoodsnoConfPage answers it to the ERP's order sourcing.
 */
public class WhGoodsnoConfReDomain extends WhGoodsnoConfDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
