package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;

/**
 * RsResourceListDomain with the fields of a query answer.
 */
public class RsResourceListReDomain extends RsResourceListDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
