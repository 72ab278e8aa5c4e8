package com.talvibex.laser.service.suppercore.core;

/**
 * A way of delivering a routed message (springImpl in process, feign, mq, http adapters...),
 * chosen by RequestDispatcher from the api router's routerServiceid.
 */
public interface MessageChannel {

	/**
	 * Delivers the message and returns the answer.
	 */
	OutMessage send(InMessage inMessage);

	/**
	 * Delivers the message, waiting at most timeout for the answer.
	 */
	OutMessage send(InMessage inMessage, long timeout);

	/**
	 * True when the channel can serve the message.
	 */
	boolean invokeCheck(InMessage inMessage);
}
