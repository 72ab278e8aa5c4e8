package com.talvibex.laser.service.mid.domain;

import java.io.Serializable;

/**
 * MidAddressReDomain: the properties its callers get and set.
 */
public class MidAddressReDomain extends MidAddressDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
