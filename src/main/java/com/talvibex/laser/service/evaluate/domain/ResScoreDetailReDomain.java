package com.talvibex.laser.service.evaluate.domain;

import java.io.Serializable;

/**
 * ResScoreDetailReDomain: the properties its callers get and set.
 */
public class ResScoreDetailReDomain extends ResScoreDetailDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
