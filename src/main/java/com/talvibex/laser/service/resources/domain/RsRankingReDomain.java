package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;

/**
 * RsRankingDomain with the fields of a query answer.
 */
public class RsRankingReDomain extends RsRankingDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
