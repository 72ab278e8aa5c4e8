package com.talvibex.laser.service.recruit.domain;

import java.io.Serializable;

/**
 * UmUserInfoReDomain: the properties its callers get and set.
 */
public class UmUserInfoReDomain extends UmUserInfoDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
