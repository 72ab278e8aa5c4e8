package com.talvibex.laser.service.recruit.domain;

import java.io.Serializable;

/**
 * RecRecruitServiceAreaReDomain: the properties its callers get and set.
 */
public class RecRecruitServiceAreaReDomain extends RecRecruitServiceAreaDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
