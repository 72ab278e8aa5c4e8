/*
 * Handles client-channel events with the same heartbeat and delayed-reconnect mechanics as
 * CupsClientEventHandler, but with a different teardown. On disconnect it consumes the
 * "origClientChannel" session attribute and stops if that attribute is the closing channel.
 * Otherwise it closes the channel through the connector and disconnects the acceptor, without
 * resetting the session or reconnecting.
 */
package com.talvibex.laser.service.esb.netty.comm.semiduplex.impl;

import com.talvibex.laser.service.esb.core.msgparser.TransMsg;
import com.talvibex.laser.service.esb.netty.comm.ClientEventHandler;
import com.talvibex.laser.service.esb.netty.comm.semiduplex.SemiDuplexConnection;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.handler.timeout.IdleState;
import org.jboss.netty.handler.timeout.IdleStateEvent;

/**
 * 客户端事件句柄。
 * 
 */
public class CupsClientMockHandler implements ClientEventHandler
{
	/**
	 * 日志
	 */
	private static final Logger logger = Logger.getLogger(CupsClientMockHandler.class);
	/**
	 * 半双工连接
	 */
	private SemiDuplexConnection connection;
	/**
	 * 心跳消息
	 */
	private TransMsg heartBeatMsg;
	/**
	 * 重连间隔(单位：秒)
	 */
	private long connectInterval = 5l;
	/**
	 * 重连接执行器
	 */
	private ExecutorService executor = newReconnectExecutor(connectInterval);

	/**
	 * 创建空闲线程可自动回收的重连接执行器
	 */
	private static ExecutorService newReconnectExecutor(long keepAliveSeconds)
	{
		// Same pool as the other client handler: two threads and an unbounded queue, with idle
		// threads expiring after keepAliveSeconds.
		ThreadPoolExecutor pool = new ThreadPoolExecutor(2, 2, keepAliveSeconds, TimeUnit.SECONDS,
				new LinkedBlockingQueue<Runnable>());
		pool.allowCoreThreadTimeOut(true);
		return pool;
	}

	/**
	 * 
	 * @param connection
	 *            半双工连接
	 */
	public CupsClientMockHandler(SemiDuplexConnection connection)
	{
		this.connection = connection;
	}

	public void onConnectted(ChannelHandlerContext ctx, ChannelStateEvent e)
	{
		this.connection.getSession().setClientChan(ctx.getChannel());
	}

	/**
	 * socketAcceptor closeConnection后，一般要进行socketConnector closeConnection
	 * 
	 * mock客户端一般在server起来前启动时，如果服务器有连接，则msocketAcceptor必须关闭.
	 */
	public void onDisconnectted(ChannelHandlerContext ctx, ChannelStateEvent e)
	{
		// removeAttribute consumes the marker, so it can suppress at most one disconnect. Any
		// later disconnect takes the full teardown path.
		Object ch =  this.connection.getSession().removeAttribute("origClientChannel");
		if (ch != null)
		{
			logger.info("[CupsMockClient]in session cch:" + ch);
			// The check compares identity: only the exact channel stored in the marker is exempt.
			// When a marker names a different channel, the code still falls through to close both
			// sides.
			if (ch == ctx.getChannel()){
				logger.info("[CupsMockClient]server accept new connection cause disconnect.");
				return;
			}
		}
		this.connection.getSocketConnector().disconnect(ctx.getChannel());
		// The acceptor is disconnected with null rather than a specific channel, the same call
		// CupsServerEventHandler makes on reader idle.
		this.connection.getSocketAcceptor().disconnect(null);
	}

	public void onReceived(ChannelHandlerContext ctx, MessageEvent e)
	{
	}

	public void onWriteComplete(ChannelHandlerContext ctx, MessageEvent e)
	{
	}

	public void onException(ChannelHandlerContext ctx, Throwable ex)
	{
	}

	public void onIdle(ChannelHandlerContext ctx, IdleStateEvent e)
	{
		// Unlike CupsClientEventHandler, this packs the heartbeat on the first idle event of any
		// kind. A reader-idle event therefore also fills the cache, even though only writer
		// idleness writes it.
		if (heartBeatMsg == null)
		{
			String dire = this.connection.getConfig().getRouterDire();
			heartBeatMsg = connection.getConfigBean().getMessageParser().pack(dire, "HBM", null, null);
		}
		if (IdleState.WRITER_IDLE == e.getState())
		{
			this.connection.writeMessage(heartBeatMsg);
		}
	}

	public void onConnectError(Throwable ex)
	{
		// Each error queues one task that sleeps 5000 ms and then calls connect(). Failures are
		// logged, but the log line omits the router direction.
		executor.submit(new Runnable()
		{
			public void run()
			{
				try
				{
					logger.info("[CupsMockClient]connect error,start reconnect thread!");
					// 停留
					Thread.sleep(connectInterval * 1000);
					connection.getSocketConnector().connect();
				}
				catch (Exception e)
				{
					logger.error("[CupsMockClient]reconnect thread ex!", e);
				}
			}
		});
	}

	public SemiDuplexConnection getConnection()
	{
		return connection;
	}

	public void setConnection(SemiDuplexConnection connection)
	{
		this.connection = connection;
	}

	public TransMsg getHeartBeatMsg()
	{
		return heartBeatMsg;
	}

	public void setHeartBeatMsg(TransMsg heartBeatMsg)
	{
		this.heartBeatMsg = heartBeatMsg;
	}

}
