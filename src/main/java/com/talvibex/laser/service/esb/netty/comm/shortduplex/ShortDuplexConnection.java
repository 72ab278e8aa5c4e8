/*
 * Runs a Netty server whose pipeline handles idle timeouts, encoding and decoding, then passes
 * events to a configurable event handler on a worker thread pool. init must run first, because it
 * builds the bootstrap that start binds and dispose releases.
 */
package com.talvibex.laser.service.esb.netty.comm.shortduplex;

import com.talvibex.laser.service.esb.core.netty.SocketConfig;
import com.talvibex.laser.service.esb.netty.comm.AbstractConnection;
import com.talvibex.laser.service.esb.netty.comm.EventHandler;
import com.talvibex.laser.service.esb.netty.comm.Pooled;
import com.talvibex.laser.service.esb.netty.handler.ChannelHandlerAdapter;
import com.talvibex.laser.service.esb.netty.handler.IdleHandler;
import com.talvibex.laser.service.esb.netty.util.SocketUtil;

import java.net.InetSocketAddress;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;
import org.jboss.netty.bootstrap.ServerBootstrap;
import org.jboss.netty.channel.ChannelHandler;
import org.jboss.netty.handler.execution.ExecutionHandler;
import org.jboss.netty.handler.execution.MemoryAwareThreadPoolExecutor;
import org.jboss.netty.handler.timeout.IdleStateHandler;

public class ShortDuplexConnection extends AbstractConnection {
	private ExecutionHandler eHandler;
	private ServerBootstrap serverBootstrap;
	private EventHandler eh;

	@Override
	public void init(SocketConfig config) {
		super.init(config);

		// The pool size comes from the config; the two 262144 values are the per-channel and total
		// limits on queued event memory, in bytes.
		eHandler = new ExecutionHandler(
				new MemoryAwareThreadPoolExecutor(
						config.getBizPoolSize(), 262144, 262144));

		// The handler class named in the config is used when set; otherwise
		// ShortDuplexEventHandler is created, bound to this connection.
		eh = SocketUtil.newHandler((String) ObjectUtils.defaultIfNull(
				config.getEvtHandlerClass(), ShortDuplexEventHandler.class
						.getName()), this);
		ChannelHandler handler = new ChannelHandlerAdapter(eh);

		// 配置管道链
		List<ChannelHandler> sHandlers = new LinkedList<ChannelHandler>();
		// Reader, writer and all-idle timeouts all use the same idle time, and the resulting idle
		// events are passed to the event handler through IdleHandler.
		sHandlers.add(new IdleStateHandler(

		timer, config.getIdleTime(), config.getIdleTime(), config.getIdleTime()));
		sHandlers.add(new IdleHandler(eh));
		sHandlers.addAll(configBean.getEncoders());
		sHandlers.addAll(configBean.getDecoders());
		// The execution handler sits just before the adapter, so the event handler runs on pool
		// threads and not on Netty I/O threads.
		sHandlers.add(eHandler);
		sHandlers.add(handler);

		this.serverBootstrap = SocketUtil.getServerBootstrap(config, sHandlers);
	}

	@Override
	public boolean start() {
		if (!super.start()) {
			return false;
		}

		// The bootstrap binds only after the parent start succeeds, on the port from the config.
		this.serverBootstrap.bind(new InetSocketAddress(config.getPort()));
		return true;
	}

	@Override
	public boolean dispose() {
		if (!super.dispose()) {
			return false;
		}

		if (this.serverBootstrap != null) {
			this.serverBootstrap.releaseExternalResources();
		}

		if (this.eHandler != null) {
			this.eHandler.releaseExternalResources();
		}

		// Only a handler that implements Pooled gets closed here.
		if (this.eh != null && eh instanceof Pooled) {
			((Pooled) eh).close();
		}

		return true;
	}

	public ServerBootstrap getServerBootstrap() {
		return serverBootstrap;
	}

	public void setServerBootstrap(ServerBootstrap serverBootstrap) {
		this.serverBootstrap = serverBootstrap;
	}

}
