package com.talvibex.laser.service.esb.core.handler;

/**
 * Decides how a handler chain goes on after each handler.
 */
public interface InvokePolicy {

	/**
	 * @return true to stop the chain after this result
	 */
	boolean decideOnReturn(InvokeResult ir);

	/**
	 * Called when a handler throws. May record the failure in ir.
	 *
	 * @return true to go on with the next handler
	 */
	boolean decideOnException(Exception e, InvokeResult ir);
}
