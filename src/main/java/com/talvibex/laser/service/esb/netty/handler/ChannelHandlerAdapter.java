package com.talvibex.laser.service.esb.netty.handler;

import com.talvibex.laser.service.esb.netty.comm.EventHandler;

import org.jboss.netty.channel.ChannelFuture;
import org.jboss.netty.channel.ChannelFutureListener;
import org.jboss.netty.channel.ChannelHandler;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.ExceptionEvent;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelHandler;

/**
 * Last handler of a connection pipeline: hands the channel events to the connection's
 * EventHandler (connected, disconnected, message received, write done, exception).
 * <p>
 * One instance serves every channel the bootstrap opens, so it keeps no per-channel state.
 */
@ChannelHandler.Sharable
public class ChannelHandlerAdapter extends SimpleChannelHandler {

	private final EventHandler eventHandler;

	public ChannelHandlerAdapter(EventHandler eventHandler) {
		this.eventHandler = eventHandler;
	}

	@Override
	public void channelConnected(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
		eventHandler.onConnectted(ctx, e);
		super.channelConnected(ctx, e);
	}

	@Override
	public void channelDisconnected(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
		eventHandler.onDisconnectted(ctx, e);
		super.channelDisconnected(ctx, e);
	}

	@Override
	public void messageReceived(ChannelHandlerContext ctx, MessageEvent e) throws Exception {
		eventHandler.onReceived(ctx, e);
	}

	/**
	 * Writes pass down the pipeline as usual; once a write has gone out successfully the
	 * EventHandler gets onWriteComplete with the written message event.
	 */
	@Override
	public void writeRequested(final ChannelHandlerContext ctx, final MessageEvent e) throws Exception {
		e.getFuture().addListener(new ChannelFutureListener() {
			public void operationComplete(ChannelFuture future) throws Exception {
				if (future.isSuccess()) {
					eventHandler.onWriteComplete(ctx, e);
				}
			}
		});
		super.writeRequested(ctx, e);
	}

	@Override
	public void exceptionCaught(ChannelHandlerContext ctx, ExceptionEvent e) throws Exception {
		eventHandler.onException(ctx, e.getCause());
	}

	public EventHandler getEventHandler() {
		return eventHandler;
	}
}
