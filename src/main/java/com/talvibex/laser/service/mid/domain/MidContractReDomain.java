package com.talvibex.laser.service.mid.domain;

import java.io.Serializable;

/**
 * MidContractReDomain: the properties its callers get and set.
 */
public class MidContractReDomain extends MidContractDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
