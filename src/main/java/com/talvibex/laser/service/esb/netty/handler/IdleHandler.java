package com.talvibex.laser.service.esb.netty.handler;

import com.talvibex.laser.service.esb.netty.comm.EventHandler;

import org.jboss.netty.channel.ChannelHandler;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.handler.timeout.IdleStateAwareChannelHandler;
import org.jboss.netty.handler.timeout.IdleStateEvent;

/**
 * Sits behind the IdleStateHandler of a server pipeline and hands every idle event (reader, writer
 * or all idle, as configured there) to the connection's EventHandler, which decides what to do
 * with a quiet channel - usually close it. Other events pass through unchanged.
 */
@ChannelHandler.Sharable
public class IdleHandler extends IdleStateAwareChannelHandler {

	private final EventHandler eventHandler;

	public IdleHandler(EventHandler eventHandler) {
		this.eventHandler = eventHandler;
	}

	@Override
	public void channelIdle(ChannelHandlerContext ctx, IdleStateEvent e) throws Exception {
		eventHandler.onIdle(ctx, e);
	}

	public EventHandler getEventHandler() {
		return eventHandler;
	}
}
