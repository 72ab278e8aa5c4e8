package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;

/**
 * RsRessendApiconfDomain with the fields of a query answer.
 */
public class RsRessendApiconfReDomain extends RsRessendApiconfDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
