package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;

/**
 * What the service answers for one row: the bean of RsBrandauDomain with the row's values.
 */
public class RsBrandauReDomain extends RsBrandauDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
