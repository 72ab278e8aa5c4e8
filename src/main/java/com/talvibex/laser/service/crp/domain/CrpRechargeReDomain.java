package com.talvibex.laser.service.crp.domain;

import java.io.Serializable;

/**
 * CrpRechargeReDomain: the properties its callers get and set.
 */
public class CrpRechargeReDomain extends CrpRechargeDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
