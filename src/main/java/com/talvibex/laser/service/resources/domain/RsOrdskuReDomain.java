package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;

/**
 * RsOrdskuDomain with the fields of a query answer.
 */
public class RsOrdskuReDomain extends RsOrdskuDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
