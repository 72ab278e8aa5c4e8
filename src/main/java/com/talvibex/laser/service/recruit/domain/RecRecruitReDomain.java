package com.talvibex.laser.service.recruit.domain;

import java.io.Serializable;

/**
 * RecRecruitReDomain: the properties its callers get and set.
 */
public class RecRecruitReDomain extends RecRecruitDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
