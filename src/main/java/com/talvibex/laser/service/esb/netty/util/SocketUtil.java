/*
 * Netty 3 helpers for socket connections. Server and client bootstraps are built whose pipeline
 * factory fills each new channel's pipeline from a shared handler list. Comma-separated bean names
 * are resolved into handlers, EventHandlers bound to a connection are created by reflection, and
 * channels are closed after pending writes.
 */
package com.talvibex.laser.service.esb.netty.util;

import com.talvibex.laser.service.esb.core.netty.SocketConfig;
import com.talvibex.laser.service.esb.core.netty.StorablePipeline;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.netty.comm.EventHandler;
import com.talvibex.laser.service.esb.netty.comm.SocketConnection;
import com.talvibex.laser.service.esb.netty.comm.semiduplex.SemiDuplexConnection;

import java.lang.reflect.Constructor;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.jboss.netty.bootstrap.ClientBootstrap;
import org.jboss.netty.bootstrap.ServerBootstrap;
import org.jboss.netty.buffer.ChannelBuffers;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelFutureListener;
import org.jboss.netty.channel.ChannelHandler;
import org.jboss.netty.channel.ChannelPipeline;
import org.jboss.netty.channel.ChannelPipelineFactory;
import org.jboss.netty.channel.socket.nio.NioClientSocketChannelFactory;
import org.jboss.netty.channel.socket.nio.NioServerSocketChannelFactory;
import org.jboss.netty.handler.codec.frame.FrameDecoder;
import org.springframework.beans.BeanUtils;

public class SocketUtil {

	private static final Logger logger = Logger.getLogger(SemiDuplexConnection.class);

	public static final String SEP = ",";

	public static ServerBootstrap getServerBootstrap(final SocketConfig socketConfig,
			final List<ChannelHandler> handlerList) {

		ServerBootstrap strap = new ServerBootstrap(new NioServerSocketChannelFactory());

		strap.setPipelineFactory(new ChannelPipelineFactory() {
			// Netty calls this once for each new channel. Each pipeline stores the config under
			// the "socketConfig" attribute and adds the handlers in list order, named handler-0,
			// handler-1 and so on. Handlers that are not FrameDecoders are the same instances in
			// every pipeline.
			public ChannelPipeline getPipeline() throws Exception {
				StorablePipeline pipeline = new StorablePipeline();
				pipeline.setAttr("socketConfig", socketConfig);

				if (!CollectionUtils.isEmpty(handlerList)) {
					for (int i = 0; i < handlerList.size(); i++) {
						// frame decoders keep state, so each pipeline gets its own instance
						if (FrameDecoder.class.isAssignableFrom(handlerList.get(i).getClass())) {
							// The copy comes from the class's no-arg constructor, so properties
							// set on the Spring bean are not carried over. A class without an
							// accessible no-arg constructor makes pipeline creation fail.
							pipeline.addLast("handler-" + i, (ChannelHandler) handlerList.get(i).getClass()
									.newInstance());
						} else {
							pipeline.addLast("handler-" + i, handlerList.get(i));
						}
					}
				}

				return pipeline;
			}
		});
		// The "child." prefix applies an option to each accepted channel. reuseAddress has no
		// prefix, so it goes to the listening socket.
		strap.setOption("child.tcpNoDelay", true);
		strap.setOption("child.keepAlive", true);
		strap.setOption("reuseAddress", true);
		strap.setOption("allIdleTime", socketConfig.getIdleTime());
		return strap;
	}

	public static ClientBootstrap getClientBootstrap(final SocketConfig socketConfig,
			final List<ChannelHandler> handlerList) {

		ClientBootstrap strap = new ClientBootstrap(new NioClientSocketChannelFactory());
		strap.setPipelineFactory(new ChannelPipelineFactory() {
			public ChannelPipeline getPipeline() throws Exception {
				StorablePipeline pipeline = new StorablePipeline();
				pipeline.setAttr("socketConfig", socketConfig);

				if (!CollectionUtils.isEmpty(handlerList)) {
					for (int i = 0; i < handlerList.size(); i++) {
						// frame decoders keep state, so each pipeline gets its own instance
						if (FrameDecoder.class.isAssignableFrom(handlerList.get(i).getClass())) {
							pipeline.addLast("handler-" + i, (ChannelHandler) handlerList.get(i).getClass()
									.newInstance());
						} else {
							pipeline.addLast("handler-" + i, handlerList.get(i));
						}
					}
				}

				return pipeline;
			}
		});
		// A client bootstrap has no accepted children, so its options are set without the "child."
		// prefix.
		strap.setOption("tcpNoDelay", true);
		strap.setOption("keepAlive", true);
		strap.setOption("allIdleTime", socketConfig.getIdleTime());
		return strap;
	}

	/**
	 * generate a collection of handlers base on the names
	 * 
	 * @param value comma separated bean names
	 */
	public static List<ChannelHandler> getHandlers(String value) {
		// The result is never null, and a null value gives an empty list. StringUtils.split treats
		// adjacent commas as one separator, so "a,,b" yields a and b, but spaces around names are
		// not trimmed.
		List<ChannelHandler> list = new LinkedList<ChannelHandler>();
		if (value != null) {
			String[] arr = StringUtils.split(value, SEP);
			for (String name : arr) {
				ChannelHandler decoder = (ChannelHandler) SpringApplicationContextUtil.getBean(name);
				if (decoder != null) {
					list.add(decoder);
				}
			}
		}
		return list;
	}

	public static EventHandler newHandler(String className, SocketConnection conn) {
		try {
			if (StringUtils.isNotBlank(className)) {
				Class<?> clazz = Class.forName(className);
				if (EventHandler.class.isAssignableFrom(clazz)) {
					// getDeclaredConstructor matches the exact runtime class of conn, so the
					// handler must declare a constructor taking that class itself and not a
					// supertype or interface.
					Constructor<?> cons = clazz.getDeclaredConstructor(conn.getClass());
					return (EventHandler) BeanUtils.instantiateClass(cons, conn);
				}
			}
		} catch (Exception e) {
			logger.error("newInstance ex,className:" + className, e);
		}

		// A blank name, a class that is not an EventHandler, or any failure above, which is
		// logged, gives null.
		return null;
	}

	/**
	 * 关闭通道
	 * 
	 * @param ch
	 */
	public static void close(Channel ch) {
		if (ch == null) {
			return;
		}

		try {
			if (ch.isConnected()) {
				// The close is triggered by the empty write's future, so writes queued before it
				// go out first.
				ch.write(ChannelBuffers.EMPTY_BUFFER).addListener(ChannelFutureListener.CLOSE);
			} else {
				ch.close();
			}
		} catch (Exception e) {
			logger.error("session write empty buffer error", e);
			// If writing fails, the channel is closed at once instead.
			ch.close();
		}
	}

}
