package com.talvibex.laser.service.crp.domain;

import java.io.Serializable;

/**
 * CrpChannelsendBakReDomain: the properties its callers get and set.
 */
public class CrpChannelsendBakReDomain extends CrpChannelsendBakDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
