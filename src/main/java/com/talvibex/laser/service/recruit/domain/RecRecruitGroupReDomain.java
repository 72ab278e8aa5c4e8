package com.talvibex.laser.service.recruit.domain;

import java.io.Serializable;

/**
 * RecRecruitGroupReDomain: the properties its callers get and set.
 */
public class RecRecruitGroupReDomain extends RecRecruitGroupDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
