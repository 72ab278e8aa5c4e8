package com.talvibex.laser.service.crp.domain;

import java.io.Serializable;

/**
 * CrpUrechargelistReDomain: the properties its callers get and set.
 */
public class CrpUrechargelistReDomain extends CrpUrechargelistDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
