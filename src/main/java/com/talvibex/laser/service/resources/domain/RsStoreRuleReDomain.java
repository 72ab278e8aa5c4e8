package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;

/**
 * RsStoreRuleDomain with the fields of a query answer.
 */
public class RsStoreRuleReDomain extends RsStoreRuleDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
