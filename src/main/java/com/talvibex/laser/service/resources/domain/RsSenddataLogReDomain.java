package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;

/**
 * RsSenddataLogDomain with the fields of a query answer.
 */
public class RsSenddataLogReDomain extends RsSenddataLogDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
