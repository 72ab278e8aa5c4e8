package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;

/**
 * RsOpstoreDomain with the fields of a query answer.
 */
public class RsOpstoreReDomain extends RsOpstoreDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
