package com.talvibex.laser.service.crp.domain;

import java.io.Serializable;

/**
 * CrpUrechargePeriodReDomain: the properties its callers get and set.
 */
public class CrpUrechargePeriodReDomain extends CrpUrechargePeriodDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
