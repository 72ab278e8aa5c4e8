package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;

/**
 * RsSkuRankingDomain with the fields of a query answer.
 */
public class RsSkuRankingReDomain extends RsSkuRankingDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
