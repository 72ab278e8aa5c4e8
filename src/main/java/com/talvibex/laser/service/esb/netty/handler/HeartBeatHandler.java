package com.talvibex.laser.service.esb.netty.handler;

import com.talvibex.laser.service.esb.netty.comm.EventHandler;

import org.jboss.netty.channel.ChannelHandler;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.handler.timeout.IdleState;
import org.jboss.netty.handler.timeout.IdleStateAwareChannelHandler;
import org.jboss.netty.handler.timeout.IdleStateEvent;

/**
 * Heartbeat of an outbound (client) pipeline: when nothing has been written for the configured
 * beat time (writer idle), the connection's EventHandler is asked to send its heartbeat message.
 * Reader and all-idle events go on up the pipeline.
 */
@ChannelHandler.Sharable
public class HeartBeatHandler extends IdleStateAwareChannelHandler {

	private final EventHandler eventHandler;

	public HeartBeatHandler(EventHandler eventHandler) {
		this.eventHandler = eventHandler;
	}

	@Override
	public void channelIdle(ChannelHandlerContext ctx, IdleStateEvent e) throws Exception {
		if (IdleState.WRITER_IDLE == e.getState()) {
			eventHandler.onIdle(ctx, e);
			return;
		}
		super.channelIdle(ctx, e);
	}

	public EventHandler getEventHandler() {
		return eventHandler;
	}
}
