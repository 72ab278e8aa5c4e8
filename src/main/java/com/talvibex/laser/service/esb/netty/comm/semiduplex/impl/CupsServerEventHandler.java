/*
 * Handles the server channel of a semi-duplex link and plugs into RequestReplyExchangeSupport.
 * onReceived puts the ChannelHandlerContext and MessageEvent into a ProxyContext under "ctx" and
 * "e" and passes it to sendProxyMessage. The hooks unpackMessage, makeProxyMessage and
 * writeMessage read those parameters back: the first decodes the buffer into the pack, the second
 * answers replies or invokes an API, and the third packs a "RES" reply. Disconnect handling works
 * with CupsClientEventHandler through the session marker "origServerChannel".
 */
package com.talvibex.laser.service.esb.netty.comm.semiduplex.impl;

import com.talvibex.laser.service.esb.core.gateway.RequestReplyExchangeSupport;
import com.talvibex.laser.service.esb.core.handler.ProxyContext;
import com.talvibex.laser.service.esb.core.msgparser.MessageParseService;
import com.talvibex.laser.service.esb.core.msgparser.TransMsg;
import com.talvibex.laser.service.esb.core.util.ApiInvokeUtil;
import com.talvibex.laser.service.esb.netty.comm.EventHandler;
import com.talvibex.laser.service.esb.netty.comm.semiduplex.SemiDuplexConnection;
import com.talvibex.laser.service.esb.netty.util.PropUtil;
import com.talvibex.laser.service.esb.netty.util.SocketUtil;
import com.talvibex.laser.service.suppercore.cache.repository.BeanRepository;
import com.talvibex.laser.service.suppercore.cache.repository.CacheBean;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.nio.ByteBuffer;
import java.util.Map;

import org.apache.log4j.Logger;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.handler.timeout.IdleState;
import org.jboss.netty.handler.timeout.IdleStateEvent;

/**
 * 服务端事件句柄。实现服务端事件,服务端通道融合服务端。
 * 
 */
public class CupsServerEventHandler extends RequestReplyExchangeSupport implements EventHandler
{
	private static final long serialVersionUID = 1722034850977859790L;

	/**
	 * 日志
	 */
	private static final Logger logger = Logger.getLogger(CupsServerEventHandler.class);
	/**
	 * 半双工连接
	 */
	private SemiDuplexConnection connection;

	/** ctx 业务代理客户端请求消息通 */
	private static String PARAM_CTX = "ctx";
	/** e 业务代理客户端请求消息通 */
	private static String PARAM_E = "e";

	/**
	 * 
	 * @param connection
	 *            半双工连接
	 */
	public CupsServerEventHandler(SemiDuplexConnection connection)
	{
		this.connection = connection;
		PropUtil.filling(this);
	}

	public void onConnectted(ChannelHandlerContext ctx, ChannelStateEvent e)
	{
		this.connection.getSession().setServerChan(ctx.getChannel());
	}

	/**
	 * 半双工连接
	 * 
	 * 1.核对服务器通道 2.不是原始引起连接中断，则把客户端通道关闭
	 */
	public void onDisconnectted(ChannelHandlerContext ctx, ChannelStateEvent e)
	{
		// Disconnects of a server channel that the session no longer holds as current are ignored.
		if (!connection.getSession().isCurrentServerChann(ctx.getChannel())) return;

		// CupsClientEventHandler sets this marker before it closes the server channel. Removing it
		// makes that teardown count once, and when it names this channel the client side has
		// already reset and is reconnecting.
		Object sch = this.connection.getSession().removeAttribute("origServerChannel");
		if (sch != null)
		{
			logger.info("[CupsServer-" + this.connection.getConfig().getRouterDire() + "]in session sch:" + sch);
			if (sch == ctx.getChannel())
			{
				logger.info("[CupsServer-" + this.connection.getConfig().getRouterDire() + "]client cause server disconnect.");
				return;
			}
		}
		// For any other server-side close, the live client channel is closed as well. Its handler
		// then resets the session and reconnects, so both halves restart together.
		Channel cch = this.connection.getSession().getClientChan();
		if (cch != null && cch.isConnected())
		{

			if (!connection.getSession().isCurrentServerChann(ctx.getChannel())) return;
			this.connection.getSocketConnector().disconnect(cch);
		}
	}

	public void onReceived(ChannelHandlerContext ctx, MessageEvent e)
	{
		logger.debug("[CupsServer]recv message:" + e.getMessage());
		ProxyContext proxyContext = new ProxyContext();
		proxyContext.paramsPut(PARAM_CTX, ctx);
		proxyContext.paramsPut(PARAM_E, e);
		sendProxyMessage(proxyContext);
	}

	public void onWriteComplete(ChannelHandlerContext ctx, MessageEvent e)
	{
	}

	public void onException(ChannelHandlerContext ctx, Throwable ex)
	{
	}

	public void onIdle(ChannelHandlerContext ctx, IdleStateEvent e)
	{
		// No inbound traffic, heartbeats included, within the reader-idle time drops the accepted
		// connection.
		if (IdleState.READER_IDLE == e.getState())
		{
			this.connection.getSocketAcceptor().disconnect(null);
		}
	}

	/**
	 * Returns false for a missing context, channel or parser, for an undecodable buffer and for
	 * heartbeats. Only a true result leaves a pack that makeProxyMessage will process.
	 */
	public boolean unpackMessage(ProxyContext proxyContext)
	{
		if (null == proxyContext) return false;
		OutMessage outMessage = proxyContext.getOutMessage();
		if (null == outMessage)
		{
			outMessage = new OutMessage();
			proxyContext.setOutMessage(outMessage);
		}

		MessageEvent e = (MessageEvent) proxyContext.paramsGet(PARAM_E);
		ChannelHandlerContext ctx = (ChannelHandlerContext) proxyContext.paramsGet(PARAM_CTX);

		if (null == ctx || null == ctx.getChannel()) return false;
		
		MessageParseService parser = this.connection.getConfigBean().getMessageParser();
		if (null == parser) return false;
		
		String dire = this.connection.getConfig().getRouterDire();
		proxyContext.setRouterDire(dire);
		// e.getMessage() must be a ByteBuffer, or this cast throws ClassCastException.
		ByteBuffer buff = (ByteBuffer) e.getMessage();
		TransMsg msg = parser.unpack(dire, buff);
		if (msg == null)
		{
			logger.info("[CupsServer-" + dire + "]msg unpack return null.");
			return false;
		}
		
		// Heartbeats return before setPack, so with no pack makeProxyMessage returns at once.
		if ("HBM".equals(msg.getSendType()))
		{
			logger.debug("[CupsServer-" + dire + "]recv hbm.");
			return false;
		}
		proxyContext.setPack(msg);
		return true;
	}

	public void makeProxyMessage(ProxyContext proxyContext)
	{
		if (null == proxyContext || null == proxyContext.getPack()) return;

		OutMessage outMessage = proxyContext.getOutMessage();
		if (null == outMessage)
		{
			outMessage = new OutMessage();
			proxyContext.setOutMessage(outMessage);
		}

		TransMsg msg = (TransMsg) proxyContext.getPack();
		// The send flag starts true and is cleared on every handled "RES" path and on an erroneous
		// "REQ".
		proxyContext.setSendFlag(true);
		if ("RES".equals(msg.getSendType()))
		{
			// A "RES" answers an earlier outbound request whose waiter sits in the "CUPS"
			// repository under the message token. remove() means a duplicate reply finds nothing
			// and is dropped, as is a reply whose bean has expired.
			BeanRepository repository = BeanRepository.newInstance("CUPS");
			CacheBean bean = (CacheBean) repository.remove(msg.getMsgToken());
			if (bean == null || bean.isExpired())
			{
				proxyContext.setSendFlag(false);
				return;
			}
			OutMessage out = new OutMessage();
			// The reply body goes to the waiter as a JSON string, with the message error code
			// attached if one was set.
			out.setReObj(JsonUtil.buildNormalBinder().toJson(msg.getBody()));
			if (msg.getErrCode() != null)
			{
				out.setErrorCode(msg.getErrCode());
				out.setMsg("msg unpack error");
			}
			bean.getFuture().setDone(out);
			proxyContext.setSendFlag(false);
			return;
		}
		// An inbound "REQ" with an error code reports that code and echoes its body. Otherwise the
		// API named by fwdApiCode runs with the body and direction, and its result becomes the
		// proxy message; other send types only keep the send flag set.
		if ("REQ".equals(msg.getSendType()))
		{
			if (msg.getErrCode() != null)
			{
				outMessage.setErrorCode(msg.getErrCode());
				outMessage.setReObj(msg.getBody());
				proxyContext.setSendFlag(false);
				return;
			}
			proxyContext.setProxyMessage(ApiInvokeUtil.invoke(msg.getFwdApiCode(), msg.getBody(), msg.getRouterDire()));
		}
	}

	public boolean writeMessage(ProxyContext proxyContext)
	{
		if (null == proxyContext || null == proxyContext.getOutMessage()) return false;
		
		OutMessage outMessage = proxyContext.getOutMessage();
		if (null == outMessage)
		{
			outMessage = new OutMessage();
			proxyContext.setOutMessage(outMessage);
		}
		
		ChannelHandlerContext ctx = (ChannelHandlerContext) proxyContext.paramsGet(PARAM_CTX);
		if (null == ctx || null == ctx.getChannel()) return false;
		
		String dire = this.connection.getConfig().getRouterDire();
		MessageParseService parser = this.connection.getConfigBean().getMessageParser();
		// Without a parser no reply can be packed, so the requesting channel is closed.
		if (null == parser)
		{
			SocketUtil.close(ctx.getChannel());
			return false;
		}
		
		Object obj = outMessage.getReObj();
		Map<String, Object> respMap = null;
		TransMsg msg = null;
		// On success, a String result is parsed as JSON into a map, and any other non-Map object
		// fails the String cast. On failure, the request body is echoed back instead.
		if (outMessage.isOpSuccess())
		{
			if (null != obj && !(obj instanceof Map)) respMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap((String) outMessage.getReObj(), String.class, Object.class);
			else respMap = (Map<String, Object>) obj;
			
			if (null != proxyContext.getPack()) msg = (TransMsg) proxyContext.getPack();
		}
		else
		{
			if (null != proxyContext.getPack())
			{
				msg = (TransMsg) proxyContext.getPack();
				respMap = msg.getBody();
			}
		}
		
		// Only requests get a reply.
		if ("REQ".equals(msg.getSendType()))
		{
			// If packing the reply fails and no error code was set, a second reply echoing the
			// request body with code "96" is attempted. For example, a successful result map that
			// the parser cannot pack leads to this fallback.
			boolean flag = packErrMsg(parser, dire, respMap, outMessage.getOpErrorCode());
			if (!flag && StringUtils.isBlank(outMessage.getOpErrorCode()) && null != proxyContext.getPack()) packErrMsg(parser, dire, msg.getBody(), "96");
		}

		return true;
	}

	/**
	 * Returns false only when pack throws. A null map returns true without writing anything, and a
	 * failed write is only logged, so neither case triggers the "96" fallback in writeMessage.
	 */
	private boolean packErrMsg(MessageParseService parser, String dire, Object respMap, String respCode)
	{
		if (respMap == null) return true;
		
		TransMsg emsg = null;
		try
		{
			emsg = parser.pack(dire, "RES", respMap, respCode);
		}
		catch (Exception ex1)
		{
			logger.error("[ShortDuplex]pack ex msg throw ex1", ex1);
			return false;
		}

		try
		{
			// The reply goes out through the connection rather than the channel held in the
			// context.
			this.connection.writeMessage(emsg);
		}
		catch (Exception ex1)
		{
			logger.error("[ShortDuplex]pack writeMessage msg throw ex1", ex1);
		}
		return true;
	}
}
