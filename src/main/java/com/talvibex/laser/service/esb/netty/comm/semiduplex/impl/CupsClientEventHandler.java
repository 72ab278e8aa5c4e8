/*
 * Handles events on the client channel of a semi-duplex link whose client and server channels
 * share one session. A connect stores the channel in the session. A disconnect of the current
 * client channel closes a still-connected server channel, resets the session and reconnects.
 * Writer-idle events send a cached heartbeat, and failed connects retry after a delay on a small
 * thread pool.
 */
package com.talvibex.laser.service.esb.netty.comm.semiduplex.impl;

import com.talvibex.laser.service.esb.core.msgparser.TransMsg;
import com.talvibex.laser.service.esb.netty.comm.ClientEventHandler;
import com.talvibex.laser.service.esb.netty.comm.semiduplex.SemiDuplexConnection;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.handler.timeout.IdleState;
import org.jboss.netty.handler.timeout.IdleStateEvent;

/**
 * 客户端事件句柄。
 * 
 */
public class CupsClientEventHandler implements ClientEventHandler
{
	/**
	 * 日志
	 */
	private static final Logger logger = Logger.getLogger(CupsClientEventHandler.class);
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
		// Two threads with an unbounded queue: at most two reconnect tasks run at once, and
		// further ones wait rather than being rejected. Idle threads exit after keepAliveSeconds,
		// which is 5 here because connectInterval is initialised before executor.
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
	public CupsClientEventHandler(SemiDuplexConnection connection)
	{
		this.connection = connection;
	}

	public void onConnectted(ChannelHandlerContext ctx, ChannelStateEvent e)
	{
		// 缓存中放入客户端通道
		this.connection.getSession().setClientChan(ctx.getChannel());
	}

	/**
	 * A disconnect of a channel that is no longer the session's client channel returns at once, so
	 * an old channel closing after a reconnect cannot tear down the newer pair.
	 */
	public void onDisconnectted(ChannelHandlerContext ctx, ChannelStateEvent e)
	{
		/*
		 * 1.从缓存中取出客户端通道信息和服务器端通道信息 
		 * 2.比较缓存中客户端通道信息和当前客户端通道
		 * 3.比较缓存中服务器端通道已关闭 
		 * 4.释放半双工连接 
		 * 5.重新连接
		 */
		// 1.从缓存中取出客户端通道信息和服务器端通道信息
		if (!connection.getSession().isCurrentClientChann(ctx.getChannel())) 
			return;
		
		// The "origServerChannel" marker must be stored before disconnect(sch). That close fires
		// CupsServerEventHandler.onDisconnectted, which removes the marker and returns when it
		// matches, instead of closing the client side a second time.
		Channel sch = this.connection.getSession().getServerChan();
		// 2.比较缓存中客户端通道信息和当前客户端通道
		if (sch != null && sch.isConnected())
		{
			// 3.比较缓存中服务器端通道已关闭
			// origServerChannel 代表原始服务器端通道已失效的半双工连接
			this.connection.getSession().setAttribute("origServerChannel", sch);
			// 中断双工连接
			this.connection.getSocketAcceptor().disconnect(sch);
		}
		// 4.释放半双工连接
		this.connection.getSession().reset();
		// 5.重新连接
		this.connection.getSocketConnector().reconnect(null);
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
		// Only writer idleness sends a heartbeat. The "HBM" message is packed once with the router
		// direction and null body and code, then reused on every later idle event; setHeartBeatMsg
		// can supply it in advance.
		if (IdleState.WRITER_IDLE == e.getState())
		{
			if (heartBeatMsg == null)
			{
				String dire = this.connection.getConfig().getRouterDire();
				heartBeatMsg = connection.getConfigBean().getMessageParser().pack(dire, "HBM", null, null);
			}
			this.connection.writeMessage(heartBeatMsg);
		}
	}

	public void onConnectError(Throwable ex)
	{
		// Each failure queues one task that sleeps connectInterval seconds (5 × 1000 = 5000 ms)
		// and then connects. An exception, including an interrupted sleep, is only logged, so a
		// further retry needs another connect error.
		executor.submit(new Runnable()
		{
			public void run()
			{
				try
				{
					logger.info("[CupsClient]connect error,start reconnect thread!");
					// 停留
					Thread.sleep(connectInterval * 1000);
					connection.getSocketConnector().connect();
				}
				catch (Exception e)
				{
					logger.error("[CupsClient-" + connection.getConfig().getRouterDire() + "]reconnect thread ex!", e);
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
