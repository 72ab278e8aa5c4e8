/*
 * Turns a SocketConfig into a SocketConnection; SocketServiceImpl calls this before init and
 * start, and it skips the config when the result is null.
 */
package com.talvibex.laser.service.esb.netty.service;

import com.talvibex.laser.service.esb.core.netty.SocketConfig;
import com.talvibex.laser.service.esb.netty.comm.SocketConnection;

/**
 * message connection factory
 * 
 */
public interface ConnectionFactory {

	SocketConnection create(SocketConfig socketConfig);
}
