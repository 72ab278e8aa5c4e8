package com.talvibex.laser.service.evaluate.domain;

import java.io.Serializable;

/**
 * ResEvaluateReplyReDomain: the properties its callers get and set.
 */
public class ResEvaluateReplyReDomain extends ResEvaluateReplyDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
