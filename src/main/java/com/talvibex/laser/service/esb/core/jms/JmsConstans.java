package com.talvibex.laser.service.esb.core.jms;

/**
 * The destination kinds of an mq session (SessionBean.messageType); any other value is a queue.
 */
public class JmsConstans {

	public static final String messageType_queue = "queue";
	public static final String messageType_topic = "topic";
}
