/*
 * Handles events for the inbound side of a semi-duplex connection. Each received message is
 * wrapped in a fresh ProxyContext and passed to sendProxyMessage, inherited from
 * RequestReplyExchangeSupport. The unpackMessage, makeProxyMessage and writeMessage methods read
 * the same "ctx" and "e" entries that onReceived stores. They decode the buffer with the
 * configured MessageParseService, then either complete a waiting reply future, forward a request
 * through ApiInvokeUtil, or pack and write a reply through the connection. Connect and disconnect
 * events swap the session's server channel and make the socket connector reconnect or disconnect.
 */
package com.talvibex.laser.service.esb.netty.comm.semiduplex.impl;

import com.talvibex.laser.service.esb.core.gateway.RequestReplyExchangeSupport;
import com.talvibex.laser.service.esb.core.handler.ProxyContext;
import com.talvibex.laser.service.esb.core.msgparser.MessageParseService;
import com.talvibex.laser.service.esb.core.msgparser.TransMsg;
import com.talvibex.laser.service.esb.core.util.ApiInvokeUtil;
import com.talvibex.laser.service.esb.netty.comm.EventHandler;
import com.talvibex.laser.service.esb.netty.comm.semiduplex.IoSession;
import com.talvibex.laser.service.esb.netty.comm.semiduplex.SemiDuplexConnection;
import com.talvibex.laser.service.esb.netty.util.PropUtil;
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

public class CupsServerMockHandler extends RequestReplyExchangeSupport implements EventHandler {

	private static final long serialVersionUID = -4588903197600284298L;

	private static final Logger logger = Logger.getLogger(CupsServerMockHandler.class);

	private SemiDuplexConnection connection;

	/**
	 * Context keys shared by onReceived, which stores the channel context and message event, and
	 * by unpackMessage and writeMessage, which read them back; both sides must use the same names.
	 */
	private static String PARAM_CTX = "ctx";

	private static String PARAM_E = "e";
	
	public CupsServerMockHandler(SemiDuplexConnection connection) {
		super();
		this.connection = connection;
		PropUtil.filling(this);
	}
	@Override
	public void onConnectted(ChannelHandlerContext ctx, ChannelStateEvent e) {
		// Saves the channels held before this accept. onDisconnectted can then tell a channel that
		// was replaced by this accept from a real drop.
		IoSession session = connection.getSession();
		Channel cch = session.getClientChan();
		if (cch != null) {
			session.setAttribute("origClientChannel", cch);
		}

		Channel sch = session.getServerChan();
		if (sch != null) {
			session.setAttribute("origServerChannel", sch);
		}

		// The new inbound channel replaces the session's server channel, and IoSessionImpl closes
		// the previous one outside its lock.
		connection.getSession().setServerChan(ctx.getChannel());
		// Every new inbound connection makes the outbound side drop cch and connect again.
		connection.getSocketConnector().reconnect(cch);
	}

	@Override
	public void onDisconnectted(ChannelHandlerContext ctx, ChannelStateEvent e) {
		// Removing the attribute makes it a one-shot marker: only the first disconnect after an
		// accept is compared with it.
		Channel ch = (Channel) connection.getSession().removeAttribute("origServerChannel");
		if (ch != null) {
			logger.info("[CupsMockServer]in session sch:" + ch);
			// 如果是通道正常重连 则不断开连接.
			if (ch == ctx.getChannel()) {
				logger.info("[CupsMockServer]server accept new connection cause disconnect.");
				return;
			}
		}

		// Any other disconnect closes this inbound channel. disconnect(null) then closes whatever
		// outbound channel the session currently holds.
		connection.getSocketAcceptor().disconnect(ctx.getChannel());
		// 断开代理的服务
		connection.getSocketConnector().disconnect(null);
	}

	@Override
	public void onReceived(ChannelHandlerContext ctx, MessageEvent e) {
		logger.debug("[CupsMockServer]recv message:" + e.getMessage());
		
		// Each received message gets its own context, carrying only ctx and e under the shared
		// keys.
		ProxyContext proxyContext = new ProxyContext();
		
		proxyContext.paramsPut(PARAM_CTX, ctx);
		proxyContext.paramsPut(PARAM_E, e);
		sendProxyMessage(proxyContext);
	}

	@Override
	public void onWriteComplete(ChannelHandlerContext ctx, MessageEvent e) {
	}

	@Override
	public void onException(ChannelHandlerContext ctx, Throwable ex) {

	}

	@Override
	public void onIdle(ChannelHandlerContext ctx, IdleStateEvent e) {
		// Only reader idleness counts. disconnect(null) closes the session's current inbound
		// channel, which may not be the channel in ctx.
		if (IdleState.READER_IDLE == e.getState()) {
			connection.getSocketAcceptor().disconnect(null);
		}
	}

	/**
	 * Decodes the received ByteBuffer into a TransMsg and stores it as the context's pack,
	 * creating an empty OutMessage first if none exists. Returns false when the context or its
	 * channel is missing, when the parser returns null, or when the message is of type HBM.
	 * Returns true only after the pack is set.
	 */
	public boolean unpackMessage(ProxyContext proxyContext) {
		
		if (null == proxyContext) {
			
			return false;
		}
		
OutMessage outMessage = proxyContext.getOutMessage();
		
		if (null == outMessage) {
			
			outMessage = new OutMessage();
			
			proxyContext.setOutMessage(outMessage);
		}
		
		MessageEvent e = (MessageEvent) proxyContext.paramsGet(PARAM_E);
		
		ChannelHandlerContext ctx = (ChannelHandlerContext) proxyContext.paramsGet(PARAM_CTX);
		
		if (null == ctx || null == ctx.getChannel()) {
			
			return false;
		}
		
		// The cast requires the event's message object to be a ByteBuffer; any other type throws
		// ClassCastException. The routing direction is stored on the context so that later steps
		// pack replies with the same direction.
		ByteBuffer buff = (ByteBuffer) e.getMessage();
		MessageParseService parser = connection.getConfigBean().getMessageParser();
		String dire = connection.getConfig().getRouterDire();
		
		proxyContext.setRouterDire(dire);
		
		TransMsg msg = parser.unpack(dire, buff);

		if (msg == null) {
			logger.info("[CupsMockServer]msg unpack return null.");
			
			return false;
		} else {
			// The connector's own log calls HBM messages heart beats; here they are dropped
			// without a pack.
			if ("HBM".equals(msg.getSendType())) {
				logger.debug("[CupsMockServer]recv hbm.");
				
				return false;
			}
		}
		
		proxyContext.setPack(msg);
		
		return true;
	}

	/**
	 * Branches on the send type of the unpacked message. A RES is a reply to an earlier request:
	 * its body completes the future of the waiting CacheBean. A REQ is forwarded unless it carries
	 * an error code, in which case an error reply replaces it as the pack. The send flag stays
	 * true only for a forwarded REQ or any other send type.
	 */
	public void makeProxyMessage(ProxyContext proxyContext) {
		if (null == proxyContext || null == proxyContext.getPack()){
			
			return;
		}
		
		OutMessage outMessage = proxyContext.getOutMessage();
		
		if (null == outMessage) {
			
			outMessage = new OutMessage();
			
			proxyContext.setOutMessage(outMessage);
		}
		
		TransMsg msg = (TransMsg) proxyContext.getPack();
		MessageParseService parser = connection.getConfigBean().getMessageParser();
		proxyContext.setSendFlag(true);
		if ("RES".equals(msg.getSendType())) {
			// Using remove rather than get means a second reply with the same token finds nothing
			// and is dropped without completing anything.
			CacheBean bean = (CacheBean) BeanRepository.newInstance("MOCK").remove(msg.getMsgToken());
			if (bean == null || bean.isExpired()) {
				proxyContext.setSendFlag(false);
				
				return;
			}
			OutMessage out = new OutMessage();
			out.setReObj(JsonUtil.buildNormalBinder().toJson(msg.getBody()));
			
			// The error code is passed to the waiting caller alongside the body, with a fixed
			// message text.
			if (msg.getErrCode() != null) {
				out.setErrorCode(msg.getErrCode());
				out.setMsg("msg unpack error");
			}
			
			bean.getFuture().setDone(out);
			
			proxyContext.setSendFlag(false);
			
			return;
		} else if ("REQ".equals(msg.getSendType())) {
			if (msg.getErrCode() != null) {
				// The packed RES replaces the request as the context's pack, so anything that
				// reads the pack afterwards sees the error reply.
				TransMsg tmsg = parser.pack(proxyContext.getRouterDire(), "RES", msg.getBody(),
						msg.getErrCode());
				
				proxyContext.setPack(tmsg);
				
				proxyContext.setSendFlag(false);
				
				return;
			}
			
			// The forward API code is fixed here, whatever the message carried; the invocation
			// result becomes the context's proxy message.
			msg.setFwdApiCode("enetty.mock.cups");
			proxyContext.setProxyMessage(ApiInvokeUtil.invoke(msg.getFwdApiCode(), msg.getBody(), msg.getRouterDire()));
		}
	}

	/**
	 * Chooses the reply body and hands it to packErrMsg with the OutMessage's error code. On
	 * success the body is reObj: either a Map or a JSON string turned into a Map. On failure it is
	 * the body of the context's pack. If packing throws and no error code was set, it retries once
	 * with the pack's body and code "96". Returns true once the context and parser checks pass,
	 * whether or not anything was written.
	 */
	public boolean writeMessage(ProxyContext proxyContext) {
		
		if (null == proxyContext || null == proxyContext.getOutMessage()){
			
			return false;
		}
		
		OutMessage outMessage = proxyContext.getOutMessage();
		
		if (null == outMessage) {
			
			outMessage = new OutMessage();
			
			proxyContext.setOutMessage(outMessage);
		}
		
		ChannelHandlerContext ctx = (ChannelHandlerContext) proxyContext.paramsGet(PARAM_CTX);
		
		if (null == ctx || null == ctx.getChannel()) {
			
			return false;
		}
		
		String dire = connection.getConfig().getRouterDire();
		MessageParseService parser = connection.getConfigBean().getMessageParser();
		if (null == parser)
			return false;
		Object obj = outMessage.getReObj();
		Object respMap = null;
		TransMsg msg = null;
		// Example: a successful reObj of "{\"a\":1}" becomes the map {a=1}, which is then packed
		// as a RES.
		if (outMessage.isOpSuccess()) {
			if (null == obj || obj instanceof Map)
				respMap = (Map) obj;
			else
				respMap = JsonUtil.buildNormalBinder().getJsonToMap((String) outMessage.getReObj(), String.class, Object.class);
		} else {
			if (null != proxyContext.getPack()) {
				msg = (TransMsg) proxyContext.getPack();
				respMap = msg.getBody();
			}
		}
		// A null respMap, as on failure with no pack, makes packErrMsg return true without writing
		// anything, so no retry happens.
		boolean flag = packErrMsg(parser, dire, respMap, outMessage.getOpErrorCode());
		if (!flag) {
			if (StringUtils.isBlank(outMessage.getOpErrorCode())) {
				if (null != proxyContext.getPack()) {
					packErrMsg(parser, dire, ((TransMsg) proxyContext.getPack()).getBody(), "96");
				}
			}
		}
		
		return true;
	}
	
	/**
	 * Packs respMap as a RES with respCode and writes it through the connection. Returns false
	 * only when packing throws; a failed write is logged and still returns true.
	 */
	private boolean packErrMsg(MessageParseService parser, String dire, Object respMap, String respCode) {
		if (respMap == null)
			return true;
		TransMsg emsg = null;
		try {
			emsg = parser.pack(dire, "RES", respMap, respCode);
		} catch (Exception ex1) {
			logger.error("[ShortDuplex]pack ex msg throw ex1", ex1);
			return false;
		}
		try {
			connection.writeMessage(emsg);
		} catch (Exception ex1) {
			logger.error("[ShortDuplex]pack writeMessage msg throw ex1", ex1);
		}
		return true;
	}

}
