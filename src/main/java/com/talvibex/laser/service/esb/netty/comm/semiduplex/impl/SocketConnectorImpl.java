/*
 * Outbound side of a semi-duplex connection, run as a state machine in the volatile state field.
 * connect moves DISCONNECTED to CONNECTING, and a successful connect future moves it to CONNECTED.
 * A failed connect or a disconnect returns it to DISCONNECTED, and dispose sets SHUTDOWN. While
 * connected, writeMessage sends bodies through the session's outbound channel. Otherwise it
 * buffers them with an expiry in a queue that the connect listener drains once the channel is up.
 * The connected channel lives in the shared IoSession, where disconnect and dispose also close it.
 */
package com.talvibex.laser.service.esb.netty.comm.semiduplex.impl;

import com.talvibex.laser.service.esb.core.msgparser.TransMsg;
import com.talvibex.laser.service.esb.core.netty.SocketConfig;
import com.talvibex.laser.service.esb.netty.comm.ClientEventHandler;
import com.talvibex.laser.service.esb.netty.comm.semiduplex.IoSession;
import com.talvibex.laser.service.esb.netty.comm.semiduplex.SocketConnector;
import com.talvibex.laser.service.esb.netty.support.RecycleLinkedQueue;
import com.talvibex.laser.service.esb.netty.util.SocketUtil;
import com.talvibex.laser.service.suppercore.cache.repository.CacheBean;

import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;
import org.jboss.netty.bootstrap.ClientBootstrap;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelFuture;
import org.jboss.netty.channel.ChannelFutureListener;
import org.jboss.netty.channel.ChannelHandler;

public class SocketConnectorImpl implements SocketConnector {

	private static final Logger logger = Logger.getLogger(SocketConnectorImpl.class);

	public static final int DISCONNECTED = 0;

	public static final int CONNECTING = 1;

	public static final int CONNECTED = 2;

	public static final int SHUTDOWN = 3;

	private volatile int state;

	private IoSession session;

	private SocketConfig config;

	private ClientBootstrap client;

	private ClientEventHandler eventHandler;

	private List<ChannelHandler> handlers = Collections.emptyList();

	/**
	 * Buffers message bodies written while not connected, created with capacity argument 10000;
	 * the success path of the connect listener drains it.
	 */
	private RecycleLinkedQueue<CacheBean> queue = new RecycleLinkedQueue<CacheBean>(10000);

	public SocketConnectorImpl() {
		super();
	}

	public SocketConnectorImpl(SocketConfig config, IoSession session, List<ChannelHandler> handlers,
			ClientEventHandler eventHandler) {
		super();

		this.config = config;
		this.handlers = handlers;
		this.session = session;
		this.eventHandler = eventHandler;
	}

	public void init(SocketConfig config, List<ChannelHandler> handlers) {
		client = SocketUtil.getClientBootstrap(config, handlers);
	}

	/**
	 * Only a DISCONNECTED connector starts an attempt, so concurrent calls make one connect. The
	 * bootstrap is captured under the lock and used outside it, and the call blocks until the
	 * connect future completes.
	 */
	public void connect() {
		ClientBootstrap bootstrap;
		synchronized (this) {
			if (state != DISCONNECTED)
				return;

			state = CONNECTING;

			// init client
			if (client == null)
				init(config, handlers);
			bootstrap = client;
		}

		ChannelFuture future = bootstrap.connect(new InetSocketAddress(config.getClientIp(), config.getClientPort()));

		future.addListener(new ChannelFutureListener() {
			public void operationComplete(ChannelFuture future) throws Exception {

				if (!future.isSuccess()) {
					// Locks the connector, so a dispose() cannot be overwritten with DISCONNECTED.
					synchronized (SocketConnectorImpl.this) {
						// When the state is no longer CONNECTING, neither the state nor the error
						// handler is touched.
						if (state != CONNECTING)
							return;

						state = DISCONNECTED;
					}

					eventHandler.onConnectError(future.getCause());

					logger.error("connect error,new reconnect thread!", future.getCause());

					return;
				}

				synchronized (SocketConnectorImpl.this) {
					// The attempt was overtaken, for example by dispose setting SHUTDOWN, so the
					// new channel is closed rather than installed.
					if (state != CONNECTING) {
						future.getChannel().close();
						return;
					}

					Channel ch = future.getChannel();

					// setClientChan closes any previous outbound channel.
					session.setClientChan(ch);

					state = CONNECTED;

				try {
					// The backlog is flushed while the connector lock is held. writeMessage is
					// synchronized on the same object, so it cannot send new messages ahead of the
					// queued ones.
					while (!queue.isEmpty()) {
						CacheBean bean = (CacheBean) queue.poll();
						// ignore null object.
						if (bean == null)
							continue;
						if (bean.isExpired()) {
							logger.info("bean expired obj:" + bean.getValue());
							continue;
						}
						// write to channel.
						ch.write(bean.getValue());
					}
				} catch (Exception e) {
					logger.error("write message ex", e);

					// If the flush fails, the channel is closed through the session, and the state
					// is reset only when the session confirms it was the current channel.
					boolean close = session.closeClientChan(ch);
					if (close)
						// 重置状态.
						synchronized (this) {
							state = DISCONNECTED;
						}
				}
				}
			}
		});

		future.awaitUninterruptibly();
	}

	/**
	 * Acts only when CONNECTED. The state returns to DISCONNECTED only when the session confirms
	 * the channel matched, with null matching the current one, and dispose has not set SHUTDOWN.
	 */
	public boolean disconnect(Channel channel) {
		if (state != CONNECTED)
			return false;

		boolean close = session.closeClientChan(channel);

		if (close && state != SHUTDOWN)
			state = DISCONNECTED;
		return close;
	}

	/**
	 * disconnect does nothing unless the connector is CONNECTED, and connect runs only from
	 * DISCONNECTED. A connector that is CONNECTING or SHUTDOWN, or still connected on another
	 * channel, therefore stays as it is.
	 */
	public void reconnect(Channel ch) {
		disconnect(ch);

		connect();
	}

	/**
	 * Sets SHUTDOWN unconditionally, so later connect calls return at once and a pending connect
	 * listener closes its channel. The outbound channel is closed only if the connector was
	 * connected.
	 */
	public void dispose() {
		ClientBootstrap old = null;
		int prev;
		synchronized (this) {
			prev = state;
			old = client;
			client = null;
			// 修改为关闭中状态.
			state = SHUTDOWN;
		}

		if (prev == CONNECTED)
			session.closeClientChan(null);
		// 释放资源.
		if (old != null)
			old.releaseExternalResources();

		// stop queue.
		queue.stop();
	}

	/**
	 * HBM messages are dropped without error whenever the connector is not connected, even after
	 * shutdown. Any other message after dispose throws IllegalStateException.
	 */
	public synchronized void writeMessage(TransMsg message) {
		if (state != CONNECTED && "HBM".equals(message.getSendType())) {
			logger.info("connector unconnect,discard heart beat msg!state:" + state);
			return;
		}

		if (state == SHUTDOWN) {
			throw new IllegalStateException("channel is shutdown");
		}

		if (state != CONNECTED) {
			CacheBean cache = new CacheBean();
			cache.setValue(message.getBody());
			// msgWaitTime is multiplied by 1000, so a configured 30 passes 30000 to setExpire.
			cache.setExpire(config.getMsgWaitTime() * 1000);
			queue.add(cache);
		} else {
			session.writeMessage(message.getBody());
		}
	}

	public SocketConfig getConfig() {
		return config;
	}

	public void setConfig(SocketConfig config) {
		this.config = config;
	}

	public List<ChannelHandler> getHandlers() {
		return handlers;
	}

	public void setHandlers(List<ChannelHandler> handlers) {
		this.handlers = handlers;
	}

}
