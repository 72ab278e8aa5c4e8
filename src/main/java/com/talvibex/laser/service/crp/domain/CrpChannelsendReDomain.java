package com.talvibex.laser.service.crp.domain;

import java.io.Serializable;

/**
 * CrpChannelsendReDomain: the properties its callers get and set.
 */
public class CrpChannelsendReDomain extends CrpChannelsendDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
