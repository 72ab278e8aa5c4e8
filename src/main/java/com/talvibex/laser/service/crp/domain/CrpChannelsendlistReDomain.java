package com.talvibex.laser.service.crp.domain;

import java.io.Serializable;

/**
 * CrpChannelsendlistReDomain: the properties its callers get and set.
 */
public class CrpChannelsendlistReDomain extends CrpChannelsendlistDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
