package com.talvibex.laser.service.mid.domain;

import java.io.Serializable;

/**
 * MidClasstreeReDomain: the properties its callers get and set.
 */
public class MidClasstreeReDomain extends MidClasstreeDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
