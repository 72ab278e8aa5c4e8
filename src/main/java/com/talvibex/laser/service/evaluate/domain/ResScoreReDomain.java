package com.talvibex.laser.service.evaluate.domain;

import java.io.Serializable;

/**
 * ResScoreReDomain: the properties its callers get and set.
 */
public class ResScoreReDomain extends ResScoreDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
