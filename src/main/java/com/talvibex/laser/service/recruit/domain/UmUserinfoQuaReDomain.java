package com.talvibex.laser.service.recruit.domain;

import java.io.Serializable;

/**
 * UmUserinfoQuaReDomain: the properties its callers get and set.
 */
public class UmUserinfoQuaReDomain extends UmUserinfoQuaDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
