/*
 * Listening side of a semi-duplex connection. start builds a ServerBootstrap from the config and
 * handlers on first use and binds it to the configured port; dispose closes the listening channel
 * and releases the bootstrap. disconnect closes the inbound channel held in the shared IoSession.
 * The start flag, server and serverChannel are only changed under the object lock, so repeated
 * start calls bind once and repeated dispose calls release once. A start after dispose builds a
 * new bootstrap, because dispose clears server.
 */
package com.talvibex.laser.service.esb.netty.comm.semiduplex.impl;

import com.talvibex.laser.service.esb.core.netty.SocketConfig;
import com.talvibex.laser.service.esb.netty.comm.semiduplex.IoSession;
import com.talvibex.laser.service.esb.netty.comm.semiduplex.SocketAcceptor;
import com.talvibex.laser.service.esb.netty.util.SocketUtil;

import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;
import org.jboss.netty.bootstrap.ServerBootstrap;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandler;

public class SocketAcceptorImpl implements SocketAcceptor {

	private static final Logger logger = Logger.getLogger(SocketAcceptorImpl.class);

	private ServerBootstrap server;

	private SocketConfig config;

	private IoSession session;

	private boolean start;

	private Channel serverChannel;

	/**
	 * Stays empty until a constructor or setHandlers supplies a list; init uses whatever list is
	 * current at the first start.
	 */
	private List<ChannelHandler> handlers = Collections.emptyList();

	public SocketAcceptorImpl() {
		super();
	}

	public SocketAcceptorImpl(SocketConfig config, IoSession session, List<ChannelHandler> handlers) {
		super();

		this.config = config;
		this.handlers = handlers;
		this.session = session;
	}

	public void init(SocketConfig config, List<ChannelHandler> handlers) {
		server = SocketUtil.getServerBootstrap(config, handlers);
	}

	public void start() {
		ServerBootstrap strap;
		synchronized (this) {

			// 如果已经启动 则忽略.
			if (start)
				return;

			// init server
			if (server == null) {
				init(config, handlers);
			}
			strap = server;
			start = true;
		}

		// Binding happens outside the lock, on the bootstrap captured under it.
		Channel ch = strap.bind(new InetSocketAddress(config.getPort()));
		synchronized (this) {
			serverChannel = ch;
		}

		logger.info("Mesi Duplex acceptor start!");
	}

	/**
	 * Clears server under the lock so that only one dispose releases resources. It then closes the
	 * listening channel and the current inbound channel.
	 */
	public void dispose() {
		ServerBootstrap strap = null;
		Channel chan = null;
		synchronized (this) {
			if (server == null)
				return;

			strap = server;

			server = null;
			chan = serverChannel;
			serverChannel = null;
			start = false;
		}

		// 释放资源和连接.
		if (chan != null)
			chan.close().awaitUninterruptibly();
		// disconnect(null) closes the session's current inbound channel, because closeServerChan
		// treats null as the current channel.
		disconnect(null);

		if (strap != null)
			strap.releaseExternalResources();
	}

	/**
	 * Returns true when ch is null or is the session's current inbound channel; any other channel
	 * is left open.
	 */
	public boolean disconnect(Channel ch) {
		return session.closeServerChan(ch);
	}

	public List<ChannelHandler> getHandlers() {
		return handlers;
	}

	public void setHandlers(List<ChannelHandler> handlers) {
		this.handlers = handlers;
	}

	public SocketConfig getConfig() {
		return config;
	}

	public void setConfig(SocketConfig config) {
		this.config = config;
	}

	public IoSession getSession() {
		return session;
	}

	public void setSession(IoSession session) {
		this.session = session;
	}

}
