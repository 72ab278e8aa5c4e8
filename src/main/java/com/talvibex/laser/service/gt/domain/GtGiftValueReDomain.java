package com.talvibex.laser.service.gt.domain;

import java.io.Serializable;

/**
 * Bean passed through the router; its properties are those its callers get and set.
 */
public class GtGiftValueReDomain extends GtGiftValueDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
