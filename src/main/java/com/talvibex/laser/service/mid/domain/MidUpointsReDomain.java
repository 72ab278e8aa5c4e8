package com.talvibex.laser.service.mid.domain;

import java.io.Serializable;

/**
 * MidUpointsReDomain: the properties its callers get and set.
 */
public class MidUpointsReDomain extends MidUpointsDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
