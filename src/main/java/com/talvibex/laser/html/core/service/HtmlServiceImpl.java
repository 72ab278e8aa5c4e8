package com.talvibex.laser.html.core.service;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

/**
 * Base of the web layer's services (HtmlBaseService): a logger named after the concrete class.
 */
public abstract class HtmlServiceImpl {

	protected final SupperLogUtil logger = new SupperLogUtil(getClass());
}
