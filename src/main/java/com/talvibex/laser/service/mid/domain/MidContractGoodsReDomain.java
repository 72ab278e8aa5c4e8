package com.talvibex.laser.service.mid.domain;

import java.io.Serializable;

/**
 * MidContractGoodsReDomain: the properties its callers get and set.
 */
public class MidContractGoodsReDomain extends MidContractGoodsDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
