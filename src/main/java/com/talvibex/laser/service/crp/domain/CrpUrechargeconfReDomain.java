package com.talvibex.laser.service.crp.domain;

import java.io.Serializable;

/**
 * CrpUrechargeconfReDomain: the properties its callers get and set.
 */
public class CrpUrechargeconfReDomain extends CrpUrechargeconfDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
