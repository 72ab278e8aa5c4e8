package com.talvibex.laser.service.mid.domain;

import java.io.Serializable;

/**
 * MidUserCoupontReDomain: the properties its callers get and set.
 */
public class MidUserCoupontReDomain extends MidUserCoupontDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
