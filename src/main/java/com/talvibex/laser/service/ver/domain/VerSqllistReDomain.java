package com.talvibex.laser.service.ver.domain;

import java.io.Serializable;

/**
 * VerSqllistDomain as returned by queries.
 */
public class VerSqllistReDomain extends VerSqllistDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
