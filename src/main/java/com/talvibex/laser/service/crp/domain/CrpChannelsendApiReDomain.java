package com.talvibex.laser.service.crp.domain;

import java.io.Serializable;

/**
 * CrpChannelsendApiReDomain: the properties its callers get and set.
 */
public class CrpChannelsendApiReDomain extends CrpChannelsendApiDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
