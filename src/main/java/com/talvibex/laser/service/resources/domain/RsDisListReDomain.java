package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;

/**
 * RsDisListDomain with the fields of a query answer.
 */
public class RsDisListReDomain extends RsDisListDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
