package com.talvibex.laser.service.ver.domain;

import java.io.Serializable;

/**
 * VerOrguserDomain as returned by queries.
 */
public class VerOrguserReDomain extends VerOrguserDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
