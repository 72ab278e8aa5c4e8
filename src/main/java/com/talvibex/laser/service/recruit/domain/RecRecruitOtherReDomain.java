package com.talvibex.laser.service.recruit.domain;

import java.io.Serializable;

/**
 * RecRecruitOtherReDomain: the properties its callers get and set.
 */
public class RecRecruitOtherReDomain extends RecRecruitOtherDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
