package com.talvibex.laser.service.mid.domain;

import java.io.Serializable;

/**
 * MidUpointsListReDomain: the properties its callers get and set.
 */
public class MidUpointsListReDomain extends MidUpointsListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
