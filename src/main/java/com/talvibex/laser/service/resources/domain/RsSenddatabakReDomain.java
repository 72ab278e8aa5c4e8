package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;

/**
 * RsSenddatabakDomain with the fields of a query answer.
 */
public class RsSenddatabakReDomain extends RsSenddatabakDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
