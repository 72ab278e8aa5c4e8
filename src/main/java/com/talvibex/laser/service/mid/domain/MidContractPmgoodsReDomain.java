package com.talvibex.laser.service.mid.domain;

import java.io.Serializable;

/**
 * MidContractPmgoodsReDomain: the properties its callers get and set.
 */
public class MidContractPmgoodsReDomain extends MidContractPmgoodsDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
