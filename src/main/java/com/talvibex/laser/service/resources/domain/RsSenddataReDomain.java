package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;

/**
 * RsSenddataDomain with the fields of a query answer.
 */
public class RsSenddataReDomain extends RsSenddataDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
