package com.talvibex.laser.service.esb.core.support;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

/**
 * Serializable base of the router core's value and helper objects: toString lists every field,
 * and subclasses get a logger named after the concrete class (not serialized).
 */
public class ObjectSupport extends com.talvibex.laser.service.suppercore.supper.ObjectSupport {

	private static final long serialVersionUID = -7400326914624787203L;

	protected final transient SupperLogUtil logger = new SupperLogUtil(getClass());
}
