package com.talvibex.laser.html.core.supcontroller;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

/**
 * Base of the page controllers (SpringmvcController): a logger named after the concrete class.
 */
public abstract class SupController {

	protected final SupperLogUtil logger = new SupperLogUtil(getClass());
}
