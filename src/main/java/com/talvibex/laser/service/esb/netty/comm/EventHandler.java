/*
 * Callbacks a connection's pipeline hands events to: connect, disconnect, received message,
 * finished write, exception and idle. Both connection classes give one instance to IdleHandler or
 * HeartBeatHandler and to ChannelHandlerAdapter.
 */
package com.talvibex.laser.service.esb.netty.comm;

import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.handler.timeout.IdleStateEvent;

public interface EventHandler {

	void onConnectted(ChannelHandlerContext ctx, ChannelStateEvent e);
	
	void onDisconnectted(ChannelHandlerContext ctx, ChannelStateEvent e);
	
	void onReceived(ChannelHandlerContext ctx, MessageEvent e);
	
	void onWriteComplete(ChannelHandlerContext ctx, MessageEvent e);
	
	void onException(ChannelHandlerContext ctx, Throwable cause);

	void onIdle(ChannelHandlerContext ctx, IdleStateEvent e);
}
