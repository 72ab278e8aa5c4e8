package com.talvibex.laser.service.recruit.domain;

import java.io.Serializable;

/**
 * RecRecruitFileReDomain: the properties its callers get and set.
 */
public class RecRecruitFileReDomain extends RecRecruitFileDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
