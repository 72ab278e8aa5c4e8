package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;

/**
 * RsDisflowdataDomain with the fields of a query answer.
 */
public class RsDisflowdataReDomain extends RsDisflowdataDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
