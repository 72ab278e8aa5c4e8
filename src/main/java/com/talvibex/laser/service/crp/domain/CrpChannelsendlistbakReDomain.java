package com.talvibex.laser.service.crp.domain;

import java.io.Serializable;

/**
 * CrpChannelsendlistbakReDomain: the properties its callers get and set.
 */
public class CrpChannelsendlistbakReDomain extends CrpChannelsendlistbakDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
