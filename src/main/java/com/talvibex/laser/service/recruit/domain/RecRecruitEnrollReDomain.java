package com.talvibex.laser.service.recruit.domain;

import java.io.Serializable;

/**
 * RecRecruitEnrollReDomain: the properties its callers get and set.
 */
public class RecRecruitEnrollReDomain extends RecRecruitEnrollDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
