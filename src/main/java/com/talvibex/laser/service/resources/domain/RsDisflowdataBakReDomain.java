package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;

/**
 * RsDisflowdataBakDomain with the fields of a query answer.
 */
public class RsDisflowdataBakReDomain extends RsDisflowdataBakDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
