package com.talvibex.laser.service.recruit.domain;

import java.io.Serializable;

/**
 * RecUserActivityReDomain: the properties its callers get and set.
 */
public class RecUserActivityReDomain extends RecUserActivityDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
