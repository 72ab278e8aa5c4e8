package com.talvibex.laser.service.mid.domain;

import java.io.Serializable;

/**
 * MidPromotionReDomain: the properties its callers get and set.
 */
public class MidPromotionReDomain extends MidPromotionDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
