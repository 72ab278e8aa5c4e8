package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;

/**
 * RsGoodsSynDomain with the fields of a query answer.
 */
public class RsGoodsSynReDomain extends RsGoodsSynDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
