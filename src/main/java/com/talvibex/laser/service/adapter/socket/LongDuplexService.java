/*
 * Sends a request over an already open long-lived socket session and does not wait for a reply. It
 * takes the connection registered for the message's router direction and packs the parameters with
 * that connection's message parser. It then finds the session channel by the packed message's
 * uuid. Depending on the signaling code, it either closes that channel or writes the body to it.
 */
package com.talvibex.laser.service.adapter.socket;

import com.talvibex.laser.service.esb.core.msgparser.MessageParseService;
import com.talvibex.laser.service.esb.core.msgparser.TransMsg;
import com.talvibex.laser.service.esb.core.netty.SocketService;
import com.talvibex.laser.service.esb.core.router.ProxyInvokeSupport;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.netty.comm.semiduplex.LongDuplexConnection;
import com.talvibex.laser.service.suppercore.cache.repository.CacheBean;
import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.tool.util.BCDASCIIUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.nio.ByteBuffer;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.jboss.netty.channel.Channel;

public class LongDuplexService extends ProxyInvokeSupport {

	private static final Logger logger = Logger.getLogger(LongDuplexService.class);
	
	/**
	 * Prefix for the error codes returned in OutMessage, for example
	 * "asocket.ADAPTER.SOCKET.longDuplexService.sysex".
	 */
	private static final String sys_code = "asocket.ADAPTER.SOCKET.longDuplexService";

	@Override
	public OutMessage channelSendMsg(InMessage im) {
		if (null == im) {
			return new OutMessage(sys_code + ".empty", "信息为空");
		}
		// An empty result is returned on success, because the method only sends and never waits
		// for an answer.
		OutMessage outMessage = new OutMessage();
		SocketService socketService = (SocketService) SpringApplicationContextUtil.getBean("socketService");
		// Connection keys are grouped by router direction as a string; a direction with no keys
		// gives the "sysex" error.
		List<String> socketConnectionKeys = (List<String>) socketService.getSocketCofkey().get(String.valueOf(im.getRouterDire()));
		if (ListUtil.isEmpty(socketConnectionKeys)) {
			logger.error(sys_code + "链接不存在" + im.getRouterDire());
			return new OutMessage(sys_code + ".sysex", "链接不存在");
		}
		// Only the first key in the list is used, so other connections for the same direction are
		// never picked here.
		LongDuplexConnection longDuplexConnection = (LongDuplexConnection) socketService.getSocketConnection().get(socketConnectionKeys.get(0));
		MessageParseService messageParser =  longDuplexConnection.getConfigBean().getMessageParser();
		Object parmap = im.getAllParamMap();
		TransMsg transMsg = messageParser.pack(String.valueOf(im.getRouterDire()), "REQ", parmap, null);
		// The uuid comes from the packed message and is the key into the connection's session map,
		// so a blank uuid leaves no way to find the channel.
		if (StringUtils.isBlank(transMsg.getUuid())) {
			logger.error(sys_code + "uuid为空");
			return new OutMessage(sys_code + ".sysex", "uuuid为空");
		}
		CacheBean bean = (CacheBean) longDuplexConnection.getSessions().get(transMsg.getUuid());
		if (bean == null) {
			logger.error(sys_code + transMsg.getUuid() + "链接不存在");
			return new OutMessage(sys_code + ".sysex", "链接不存在");
		}
		Channel ch = (Channel) bean.getValue();
		if (ch == null) {
			logger.error(sys_code + transMsg.getUuid() + "链接不存在");
			return new OutMessage(sys_code + ".sysex", "链接不存在");
		}
		// Read from the raw parameter object, not from the packed message.
		String signalingCode = (String) BeanUtils.newForceGetProperty(parmap, "signalingCode");
		if ("et".equals(signalingCode)) { // close the channel instead of sending
			ch.close();
			return outMessage;
		}
		
		// body is sent as BCD bytes
		ByteBuffer buffer = ByteBuffer.wrap(BCDASCIIUtil.fromASCIIToBCD(((String) transMsg.getBody()).getBytes()));
		// The ChannelFuture from write is not checked; the method returns as soon as the write is
		// handed to Netty.
		ch.write(buffer);
		return outMessage;
	}

	/**
	 * Neither security hook changes the message in this adapter.
	 */
	@Override
	public void securityEncoder(InMessage message){
	}

	@Override
	public void securityDecoder(OutMessage message, InMessage inMessage) {
		
	}
}
