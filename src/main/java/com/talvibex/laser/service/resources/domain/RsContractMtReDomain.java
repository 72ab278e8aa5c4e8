package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;

/**
 * RsContractMtDomain with the fields of a query answer.
 */
public class RsContractMtReDomain extends RsContractMtDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
