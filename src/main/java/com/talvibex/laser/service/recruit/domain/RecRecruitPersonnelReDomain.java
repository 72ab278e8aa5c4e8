package com.talvibex.laser.service.recruit.domain;

import java.io.Serializable;

/**
 * RecRecruitPersonnelReDomain: the properties its callers get and set.
 */
public class RecRecruitPersonnelReDomain extends RecRecruitPersonnelDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
