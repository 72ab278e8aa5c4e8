package com.talvibex.laser.service.esb.core.support;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

/**
 * Base of plain service beans outside the api catalog: gives them a logger named after the
 * concrete class.
 */
public abstract class ObjectService {

	protected final SupperLogUtil logger = new SupperLogUtil(getClass());
}
