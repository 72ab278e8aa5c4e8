/*
 * Client side of a connection: configured from a config and handler list, it opens, drops and
 * reopens the outbound channel, sends TransMsg messages over it and releases its resources on
 * dispose.
 */
package com.talvibex.laser.service.esb.netty.comm.semiduplex;

import com.talvibex.laser.service.esb.core.msgparser.TransMsg;
import com.talvibex.laser.service.esb.core.netty.SocketConfig;

import java.util.List;

import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandler;

public interface SocketConnector {

	void init(SocketConfig config, List<ChannelHandler> encoders);
	
	/**
	 * 客户端连接
	 */
	void connect();
	
	/**
	 * 关闭客户端
	 * @param chan
	 * @return
	 */
	boolean disconnect(Channel chan);
	
	/**
	 * 客户端断开重新连接
	 * @param chan
	 */
	void reconnect(Channel chan);

	/**
	 * 释放资源
	 */
	void dispose();
	
	/**
	 * 写消息
	 * @param message
	 */
	void writeMessage(TransMsg message);
}
