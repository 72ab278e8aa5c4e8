package com.talvibex.laser.service.crp.domain;

import java.io.Serializable;

/**
 * CrpUrechargeReDomain: the properties its callers get and set.
 */
public class CrpUrechargeReDomain extends CrpUrechargeDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
