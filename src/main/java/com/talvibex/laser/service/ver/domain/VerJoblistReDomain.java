package com.talvibex.laser.service.ver.domain;

import java.io.Serializable;

/**
 * VerJoblistDomain as returned by queries.
 */
public class VerJoblistReDomain extends VerJoblistDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
