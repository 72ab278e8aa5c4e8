/*
 * Receives framed messages on a long-lived server channel, decodes them with the connection's
 * configured parser, routes them and writes packed replies back on the same channel. onConnectted
 * stores an IoSession per channel, and onReceived puts the channel context and event into a
 * ProxyContext under the "ctx" and "e" keys. unpackMessage decodes the bytes and stores the result
 * as the pack that makeProxyMessage and writeMessage read back. Device registration links a device
 * uuid and a channel id in both directions in the connection's session map, and later messages
 * from that channel need that link.
 */
package com.talvibex.laser.service.esb.netty.comm.semiduplex.impl;

import com.talvibex.laser.service.esb.core.gateway.RequestReplyExchangeSupport;
import com.talvibex.laser.service.esb.core.handler.ProxyContext;
import com.talvibex.laser.service.esb.core.msgparser.MessageParseService;
import com.talvibex.laser.service.esb.core.msgparser.TransMsg;
import com.talvibex.laser.service.esb.core.util.ApiInvokeUtil;
import com.talvibex.laser.service.esb.netty.comm.EventHandler;
import com.talvibex.laser.service.esb.netty.comm.semiduplex.IoSession;
import com.talvibex.laser.service.esb.netty.comm.semiduplex.LongDuplexConnection;
import com.talvibex.laser.service.esb.netty.util.PropUtil;
import com.talvibex.laser.service.esb.netty.util.SocketUtil;
import com.talvibex.laser.service.suppercore.cache.repository.BeanRepository;
import com.talvibex.laser.service.suppercore.cache.repository.CacheBean;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.tool.util.BCDASCIIUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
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

public class StandardServerHandler extends RequestReplyExchangeSupport   implements EventHandler{

	private static final long serialVersionUID = 1722034850977859790L;
	private final static Logger logger = Logger.getLogger(StandardServerHandler.class);
	/**
	 * Owns the config, message parser, socket acceptor and the session map shared by all channels
	 * of this server.
	 */
	private LongDuplexConnection connection;
	// ProxyContext中的参数名
	private static String PARAM_CTX = "ctx";
	private static String PARAM_E = "e";

	/**
	 * The handler is bound to one connection, and every session key it builds starts with that
	 * connection's connkey.
	 */
	public StandardServerHandler(LongDuplexConnection connection) {
		this.connection = connection;
		PropUtil.filling(this);
	}

	/**
	 * When no message parser is configured, the method returns before storing a session, so
	 * getSession cannot find one for this channel later.
	 */
	@Override
	public void onConnectted(ChannelHandlerContext ctx, ChannelStateEvent e) {
			IoSession ioSession = new IoSessionImpl();
			ioSession.setServerChan(ctx.getChannel());
			CacheBean cacheBean = new CacheBean();
			MessageParseService parser = connection.getConfigBean().getMessageParser();
			if (null == parser) {
				return;
			}
			// The key is "connkey-channelId", for example "k1-42", which keeps sessions of several
			// connections apart in one map.
			cacheBean.setCacheKey(connection.getConfig().getConnkey()+"-"+ctx.getChannel().getId()); 
			cacheBean.setValue(ioSession);
			connection.getSessions().put(connection.getConfig().getConnkey()+"-"+ctx.getChannel().getId(), cacheBean);
	}
	
	/**
	 * Looks up the IoSession stored by onConnectted; the result is read straight from the entry
	 * without a null check.
	 */
	private IoSession getSession(Channel channel){
		CacheBean cacheBean =(CacheBean)  connection.getSessions().get(connection.getConfig().getConnkey()+"-"+channel.getId());
		return (IoSession) cacheBean.getValue();
	}

	@Override
	public void onDisconnectted(ChannelHandlerContext ctx, ChannelStateEvent e) {
		// 若断开的链接非当前链接, 则直接返回
		if (!getSession(ctx.getChannel()).isCurrentServerChann(ctx.getChannel()))
			return;
		
		// The channel-id key (the id alone, with no connkey prefix) holds the uuid that device
		// registration stored in unpackMessage; both directions of that link are dropped only when
		// a non-blank uuid is found.
		CacheBean uuidBean = (CacheBean) connection.getSessions().get( ctx.getChannel().getId().toString());
		String uuuid = uuidBean == null ? null : (String) uuidBean.getValue();
		if (StringUtils.isNotBlank(uuuid)){
			connection.getSessions().remove( ctx.getChannel().getId().toString());
			connection.getSessions().remove(uuuid);
		}
		
		// Removing "origServerChannel" takes it out of the session whether or not it matches; when
		// it is this very channel, the disconnect is logged as caused by the client.
		Object sch = getSession(ctx.getChannel()).removeAttribute(
				"origServerChannel");

		if (sch != null) {
			logger.info("[Standard-" + connection.getConfig().getRouterDire() + "]in session sch:" + sch);
			// 客户端导致的断开, 直接返回
			if (sch == ctx.getChannel()) {
				logger.info("[Standard-" + connection.getConfig().getRouterDire() + "]client cause server disconnect.");
				return;
			}
		}

		
	}

	/**
	 * Hands the raw message on through sendProxyMessage; later stages read ctx and e back from the
	 * context by these two parameter names.
	 */
	@Override
	public void onReceived(ChannelHandlerContext ctx, MessageEvent e) {
		logger.debug("[Standard]recv message:" + e.getMessage());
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

	/**
	 * Only reader idleness closes the channel; writer or all-idle events are ignored here.
	 */
	@Override
	public void onIdle(ChannelHandlerContext ctx, IdleStateEvent e) {
		// 长时间读空闲时直接断开连接
		if (IdleState.READER_IDLE == e.getState()) {
			connection.getSocketAcceptor().disconnect(ctx.getChannel());
		}
	}

	/**
	 * Returns false, so the message is not processed further, when the context, channel or parser
	 * is missing, or when the parser yields no message; the out message is created first so later
	 * stages always find one.
	 */
	public boolean unpackMessage(ProxyContext proxyContext) {
		if (null == proxyContext)
			return false;
		OutMessage outMessage = proxyContext.getOutMessage();
		if (null == outMessage) {
			outMessage = new OutMessage();
			proxyContext.setOutMessage(outMessage);
		}
		
		MessageEvent e = (MessageEvent) proxyContext.paramsGet(PARAM_E);
		ChannelHandlerContext ctx = (ChannelHandlerContext) proxyContext.paramsGet(PARAM_CTX);
		if (null == ctx || null == ctx.getChannel())
			return false;
		MessageParseService parser = connection.getConfigBean().getMessageParser();
		if (null == parser) {
			return false;
		}
		String dire = connection.getConfig().getRouterDire();
		proxyContext.setRouterDire(dire);
		// The decoder chain is expected to deliver a ByteBuffer here; the direction from the
		// config picks how the parser unpacks it.
		ByteBuffer buff = (ByteBuffer) e.getMessage();
		
		TransMsg msg = parser.unpack(dire, buff);
		if(msg==null ){
			logger.info("[Standard-" + dire + "]msg unpack return null.");
			return false;
		}
		// A registration with a non-blank uuid stores uuid→Channel and channelId→uuid, so a device
		// can be found by either key.
		if(msg.isRegister() && StringUtils.isNotBlank(msg.getUuid())){ 
			//设备注册， 保存到服务端
			Channel channel = ctx.getChannel();
			CacheBean cacheBeanChannel=new CacheBean();
			cacheBeanChannel.setCacheKey(msg.getUuid() );
			cacheBeanChannel.setValue(channel);
			connection.getSessions().put(msg.getUuid() , cacheBeanChannel);
			
			CacheBean cacheBean2=new CacheBean();
			cacheBean2.setCacheKey(channel.getId().toString() );
			cacheBean2.setValue(msg.getUuid());
			connection.getSessions().put(channel.getId().toString(), cacheBean2);
			
		} else { //正常关联交易报文
			// Any other message is accepted only from a channel that has registered; an
			// unregistered channel gets the same fixed byte reply used for errors in writeMessage,
			// and processing stops.
			CacheBean cacheBean = (CacheBean) connection.getSessions().get(ctx.getChannel().getId().toString());
			if(cacheBean==null){
				ctx.getChannel().write(ByteBuffer.wrap(BCDASCIIUtil.fromASCIIToBCD("fffe0540ee025dcd".getBytes())));
				return false; 
			}
			String uuid= (String) cacheBean.getValue();
			if(StringUtils.isBlank(uuid)){
				return false;
			}
			msg.setUuid(uuid);
			// The registered uuid and the configured tenant code are forced into the body as
			// deviceCode and tenantCode, so downstream calls see them even if the device did not
			// send them.
			BeanUtils.forceSetProperty(msg.getBody(), "deviceCode", uuid);
			BeanUtils.forceSetProperty(msg.getBody(), "tenantCode", connection.getConfig().getTenantCode());
			
		}
		proxyContext.setPack(msg);
		return true;
	}

	/**
	 * Decides by send type what happens to the decoded message and uses the send flag to say
	 * whether the exchange should carry on.
	 */
	public void makeProxyMessage(ProxyContext proxyContext) {
		if (null == proxyContext || null == proxyContext.getPack()) {
			return;
		}
		OutMessage outMessage = proxyContext.getOutMessage();
		if (null == outMessage) {
			outMessage = new OutMessage();
			proxyContext.setOutMessage(outMessage);
		}
		// The flag starts true and is cleared for a non-blank error code, for every RES, for a REQ
		// with an error and for HBM.
		proxyContext.setSendFlag(true); 
		TransMsg msg = (TransMsg) proxyContext.getPack();
		
		if(StringUtils.isNotBlank(msg.getErrCode())){
			proxyContext.setSendFlag(false);//数据解析出错,无需继续推进,
		}
		
		// A RES answers an earlier outbound request: its pending entry is removed from the "CUPS"
		// repository by message token, and its future is completed.
		if ("RES".equals(msg.getSendType())) {
			//反馈
			CacheBean bean = (CacheBean) BeanRepository.newInstance("CUPS").remove(msg.getMsgToken()); 
			// A missing or expired entry means nobody is waiting, so the response is dropped.
			if(bean==null || bean.isExpired()){
				proxyContext.setSendFlag(false);
				return;
			}
			OutMessage out = new OutMessage();
			// The waiting caller gets the body serialized as JSON, plus the error code when one is
			// set.
			out.setReObj(  JsonUtil.buildNormalBinder().toJson(msg.getBody() ) );
			if(msg.getErrCode()!=null){
				out.setErrorCode(msg.getErrCode()); 
				out.setMsg("msg unpack error");
			}
			bean.getFuture().setDone(out); 
			proxyContext.setSendFlag(false);
			return;
		} else if ("REQ".equals(msg.getSendType())) {
			//请求
			if(msg.getErrCode() != null){
				outMessage.setErrorCode(msg.getErrCode());
				outMessage.setReObj(msg.getBody());
				proxyContext.setSendFlag(false);
				return;
			}
			
			// The forward API code picks the service to call, and its result becomes the proxy
			// message.
			proxyContext.setProxyMessage(ApiInvokeUtil.invoke(msg.getFwdApiCode(), msg.getBody(), msg.getRouterDire()));
		} 
		// Heartbeats are not forwarded; writeMessage later echoes the request back.
		if ("HBM".equals(msg.getSendType())) {
			proxyContext.setSendFlag(false);
		}
	}

	/**
	 * Builds the reply from the out message and writes it on the request's channel; a missing
	 * parser closes the channel.
	 */
	public boolean writeMessage(ProxyContext proxyContext) {
		if (null == proxyContext || null == proxyContext.getOutMessage()) {
			return false;
		}
		
		OutMessage outMessage = proxyContext.getOutMessage();
		if (null == outMessage) {
			outMessage = new OutMessage();
			proxyContext.setOutMessage(outMessage);
		}
		ChannelHandlerContext ctx = (ChannelHandlerContext) proxyContext
				.paramsGet(PARAM_CTX);
		if (null == ctx || null == ctx.getChannel()) {
			return false;
		}
		String dire = connection.getConfig().getRouterDire();
		MessageParseService parser = connection.getConfigBean()
				.getMessageParser();
		if (null == parser) {
			SocketUtil.close(ctx.getChannel());
			return false;
		}

		Object obj = outMessage.getReObj();
		Object respMap = null;
		TransMsg reqmsg = null;
		// An error result writes only the fixed byte reply and skips packing.
		if (outMessage.isError()) {
			// 返回出错时记录错误并回写错误报文
			logger.error("请求的数据出错:" + obj);
			ctx.getChannel().write(
					ByteBuffer.wrap(BCDASCIIUtil
							.fromASCIIToBCD("fffe0540ee025dcd".getBytes())));
			return true;
		}
		if (outMessage.isOpSuccess()) {
			// On success a non-Map result is treated as a JSON string and parsed into a
			// String→Object map, and a Map is used as is.
			if (null != obj && !(obj instanceof Map)) {
				respMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(
						(String) outMessage.getReObj(), String.class,
						Object.class);
			} else {
				respMap = (Map) obj;
			}
			if (null != proxyContext.getPack()) {
				reqmsg = (TransMsg) proxyContext.getPack();
			}
		} else {
			if (null == proxyContext.getPack()) {
				return false;
			}
			reqmsg = (TransMsg) proxyContext.getPack();
		}
		// For a heartbeat the request message itself, not the result map, is handed to the packer,
		// so the reply mirrors the request.
		if("HBM".equals(reqmsg.getSendType())){
			respMap=reqmsg;
		}

		// The operation's error code and the request's send type go to the parser; a null result
		// means packing failed and nothing is written.
		TransMsg transMsg = packErrMsg(parser, dire, respMap,
				outMessage.getOpErrorCode(),reqmsg.getSendType());
		if (transMsg == null) {
			return true;
		}
		// The packed body is an ASCII hex string converted to BCD bytes before writing.
		ByteBuffer buff = ByteBuffer.wrap(BCDASCIIUtil.fromASCIIToBCD(  ( (String) transMsg.getBody()).getBytes()));
System.out.println("返回："+transMsg.getBody());
		ctx.getChannel().write(buff);
		return true;
	}

	/**
	 * Wraps parser.pack so that any exception is logged and comes back as null instead of reaching
	 * the caller.
	 */
	private TransMsg packErrMsg(MessageParseService parser, String dire, Object respMap, String respCode,String msgSendType) {
		TransMsg emsg = null;
		try {
			emsg = parser.pack(dire, msgSendType, respMap, respCode);
		} catch (Exception ex1) {
			logger.error("[ShortDuplex]pack ex msg throw ex1", ex1);
		}
		return emsg;
	}
}
