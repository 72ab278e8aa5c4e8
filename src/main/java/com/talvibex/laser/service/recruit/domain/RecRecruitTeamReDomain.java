package com.talvibex.laser.service.recruit.domain;

import java.io.Serializable;

/**
 * RecRecruitTeamReDomain: the properties its callers get and set.
 */
public class RecRecruitTeamReDomain extends RecRecruitTeamDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
