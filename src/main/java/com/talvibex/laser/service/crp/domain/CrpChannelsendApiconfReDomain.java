package com.talvibex.laser.service.crp.domain;

import java.io.Serializable;

/**
 * CrpChannelsendApiconfReDomain: the properties its callers get and set.
 */
public class CrpChannelsendApiconfReDomain extends CrpChannelsendApiconfDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
