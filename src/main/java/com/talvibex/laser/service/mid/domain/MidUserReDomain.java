package com.talvibex.laser.service.mid.domain;

import java.io.Serializable;

/**
 * MidUserReDomain: the properties its callers get and set.
 */
public class MidUserReDomain extends MidUserDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
