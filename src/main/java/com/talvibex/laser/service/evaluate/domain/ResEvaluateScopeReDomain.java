package com.talvibex.laser.service.evaluate.domain;

import java.io.Serializable;

/**
 * ResEvaluateScopeReDomain: the properties its callers get and set.
 */
public class ResEvaluateScopeReDomain extends ResEvaluateScopeDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
