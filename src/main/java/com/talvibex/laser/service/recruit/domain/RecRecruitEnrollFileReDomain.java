package com.talvibex.laser.service.recruit.domain;

import java.io.Serializable;

/**
 * RecRecruitEnrollFileReDomain: the properties its callers get and set.
 */
public class RecRecruitEnrollFileReDomain extends RecRecruitEnrollFileDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
