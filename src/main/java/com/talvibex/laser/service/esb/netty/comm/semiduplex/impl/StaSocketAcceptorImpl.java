/*
 * Listening side that serves many sessions. Like SocketAcceptorImpl, it builds and binds a
 * ServerBootstrap once under the object lock and releases it on dispose. Instead of a single
 * IoSession, it looks sessions up in a BeanRepository. disconnect builds a key from the config's
 * connection key, a hyphen and the channel id, then closes that session's inbound channel. Given
 * null, it shuts down the repository's cache service instead.
 */
package com.talvibex.laser.service.esb.netty.comm.semiduplex.impl;

import com.talvibex.laser.service.esb.core.netty.SocketConfig;
import com.talvibex.laser.service.esb.netty.comm.semiduplex.IoSession;
import com.talvibex.laser.service.esb.netty.comm.semiduplex.SocketAcceptor;
import com.talvibex.laser.service.esb.netty.util.SocketUtil;
import com.talvibex.laser.service.suppercore.cache.repository.BeanRepository;
import com.talvibex.laser.service.suppercore.cache.repository.CacheBean;

import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;
import org.jboss.netty.bootstrap.ServerBootstrap;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandler;

public class StaSocketAcceptorImpl implements SocketAcceptor {

	private static final Logger logger = Logger.getLogger(StaSocketAcceptorImpl.class);

	private ServerBootstrap server;

	private SocketConfig config;

	/**
	 * Holds CacheBeans whose values are IoSessions, keyed by connkey-channelId; the casts in
	 * disconnect depend on that.
	 */
	private BeanRepository sessions;

	private boolean start;

	private Channel serverChannel;

	private List<ChannelHandler> handlers = Collections.emptyList();

	public StaSocketAcceptorImpl() {
		super();
	}

	public StaSocketAcceptorImpl(SocketConfig config, BeanRepository sessions, List<ChannelHandler> handlers) {
		super();

		this.config = config;
		this.handlers = handlers;
		this.sessions = sessions;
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

		// Binding runs outside the lock, on the bootstrap captured inside it, so no lock is held
		// while the port is bound.
		Channel ch = strap.bind(new InetSocketAddress(config.getPort()));
		synchronized (this) {
			serverChannel = ch;
		}

		logger.info("Mesi Duplex acceptor start!");
	}

	/**
	 * Clears server under the lock so that only one dispose releases resources. It then closes the
	 * listening channel, and disconnect(null) shuts down the whole session cache.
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
		disconnect(null);

		if (strap != null)
			strap.releaseExternalResources();
	}

	/**
	 * Returns false only when no repository is set. A null ch shuts down the whole cache service
	 * and returns true.
	 */
	public boolean disconnect(Channel ch) {
		if (sessions != null) {
			if (ch != null) {
				// Example: connkey "pos" and channel id 42 give the key "pos-42". The session
				// stored there decides, through closeServerChan, whether ch is its current inbound
				// channel.
				CacheBean cacheBean = (CacheBean) sessions.get(config.getConnkey() + "-" + ch.getId());
				return ((IoSession) cacheBean.getValue()).closeServerChan(ch);
			} else
				sessions.getCacheService().shutdown();

			return true;
		}

		return false;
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

	public BeanRepository getSessions() {
		return sessions;
	}

	public void setSessions(BeanRepository sessions) {
		this.sessions = sessions;
	}

}
