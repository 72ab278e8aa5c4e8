package com.talvibex.laser.service.mid.model;

import java.io.Serializable;

/**
 * PmUserCouponDomain: the properties its callers get and set.
 */
public class PmUserCouponDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
