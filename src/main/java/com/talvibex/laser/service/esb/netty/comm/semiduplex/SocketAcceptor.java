/*
 * Server side of a connection: configured from a config and handler list, it starts listening,
 * releases its resources on dispose and drops one given long-lived channel on request.
 */
package com.talvibex.laser.service.esb.netty.comm.semiduplex;

import com.talvibex.laser.service.esb.core.netty.SocketConfig;

import java.util.List;

import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandler;

public interface SocketAcceptor {

	void init(SocketConfig config, List<ChannelHandler> encoders);
	
	/**
	 * 开启服务
	 */
	void start();
	
	/**
	 * 释放资源
	 */
	void dispose();
	
	/**
	 * 关闭长连接
	 * @param chan 指定连接
	 * @return 是否关闭
	 */
	boolean disconnect(Channel chan);
}
