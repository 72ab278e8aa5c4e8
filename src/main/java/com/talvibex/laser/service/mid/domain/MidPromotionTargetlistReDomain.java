package com.talvibex.laser.service.mid.domain;

import java.io.Serializable;

/**
 * MidPromotionTargetlistReDomain: the properties its callers get and set.
 */
public class MidPromotionTargetlistReDomain extends MidPromotionTargetlistDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
