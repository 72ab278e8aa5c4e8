package com.talvibex.laser.service.pg.domain;

import java.io.Serializable;

/**
 * PgLabelDomain as returned by queries: adds the audit fields.
 */
public class PgLabelReDomain extends PgLabelDomain implements Serializable {

	private static final long serialVersionUID = 1L;



}
