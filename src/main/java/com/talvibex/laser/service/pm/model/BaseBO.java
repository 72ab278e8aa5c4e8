package com.talvibex.laser.service.pm.model;

import java.io.Serializable;

/**
 * Base of the promotion service's business objects (PromotionSkuBO); callers use no member of its own.
 */
public class BaseBO implements Serializable {

	private static final long serialVersionUID = 1L;
}
