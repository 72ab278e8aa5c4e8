package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;

/**
 * RsRessendApiDomain with the fields of a query answer.
 */
public class RsRessendApiReDomain extends RsRessendApiDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
