package com.talvibex.laser.service.suppercore.core;

/**
 * A channel that forwards a routed message to another application (feign, dubbo, mq): it passes
 * the message on as it is, the far side runs the call.
 */
public interface MessageProducer extends MessageChannel {

}
