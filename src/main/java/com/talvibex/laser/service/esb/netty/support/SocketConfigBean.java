/*
 * Turns a SocketConfig into ready objects. Comma-separated handler bean names become
 * ChannelHandler lists through SocketUtil.getHandlers, and the parser service id is looked up as a
 * Spring bean. The constructor rejects a config that leaves the server encoders, the server
 * decoders or the message parser null. The client encoder and decoder lists are optional and stay
 * null when their names are not set.
 */
package com.talvibex.laser.service.esb.netty.support;

import com.talvibex.laser.service.esb.core.SysException;
import com.talvibex.laser.service.esb.core.msgparser.MessageParseService;
import com.talvibex.laser.service.esb.core.netty.SocketConfig;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.netty.util.SocketUtil;

import java.util.List;

import org.jboss.netty.channel.ChannelHandler;

/**
 * 配置信息bean
 * 
 */
public class SocketConfigBean {

	private List<ChannelHandler> encoders;

	private List<ChannelHandler> decoders;

	private MessageParseService messageParser;

	private List<ChannelHandler> clientEncoders;

	private List<ChannelHandler> clientDecoders;

	public SocketConfigBean(SocketConfig socketConfig) {
		// Each list is built only when its name string is set. getHandlers leaves out names whose
		// bean lookup gives null, so a set string can still produce an empty list.
		if (socketConfig.getEncoder() != null) {
			this.encoders = SocketUtil.getHandlers(socketConfig.getEncoder());
		}
		if (socketConfig.getDecoder() != null) {
			this.decoders = SocketUtil.getHandlers(socketConfig.getDecoder());
		}
		if (socketConfig.getClientEncoder() != null) {
			this.clientEncoders = SocketUtil.getHandlers(socketConfig.getClientEncoder());
		}
		if (socketConfig.getClientDecoder() != null) {
			this.clientDecoders = SocketUtil.getHandlers(socketConfig.getClientDecoder());
		}

		if (socketConfig.getParserSrvId() != null) {
			// The bean must be a MessageParseService, or the cast throws ClassCastException.
			this.messageParser = (MessageParseService) SpringApplicationContextUtil
					.getBean(socketConfig.getParserSrvId());
		}

		// Only null is checked here. An encoder or decoder list that came out empty still passes.
		if (this.encoders == null || this.decoders == null || this.messageParser == null) {
			throw new SysException("config.ex", "coder config error!");
		}
	}

	public MessageParseService getMessageParser() {
		return messageParser;
	}

	/**
	 * The setters skip the constructor's check, so any field can be set to null after
	 * construction.
	 */
	public void setMessageParser(MessageParseService messageParser) {
		this.messageParser = messageParser;
	}

	public List<ChannelHandler> getEncoders() {
		return encoders;
	}

	public void setEncoders(List<ChannelHandler> encoders) {
		this.encoders = encoders;
	}

	public List<ChannelHandler> getDecoders() {
		return decoders;
	}

	public void setDecoders(List<ChannelHandler> decoders) {
		this.decoders = decoders;
	}

	public List<ChannelHandler> getClientEncoders() {
		return clientEncoders;
	}

	public void setClientEncoders(List<ChannelHandler> clientEncoders) {
		this.clientEncoders = clientEncoders;
	}

	public List<ChannelHandler> getClientDecoders() {
		return clientDecoders;
	}

	public void setClientDecoders(List<ChannelHandler> clientDecoders) {
		this.clientDecoders = clientDecoders;
	}

}
