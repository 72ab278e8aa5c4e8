package com.talvibex.laser.service.esb.core.handler;

/**
 * A step of the route processing of one request (e.g. the rule chain of a phase).
 */
public interface InvokeHandler {

	/**
	 * @return null or a successful result to go on; a failed result stops the phase
	 */
	InvokeResult execute(InvokeContext context) throws Exception;
}
