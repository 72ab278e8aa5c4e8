/*
 * Holds one session's pair of channels and a concurrent attribute map. serverChan is the inbound
 * channel accepted from a client; clientChan is the outbound channel to the server. Each setter
 * swaps its field under the object lock and then closes the replaced channel, if any, after
 * leaving the lock. The close methods and writeMessage read the fields under the same lock.
 */
package com.talvibex.laser.service.esb.netty.comm.semiduplex.impl;

import com.talvibex.laser.service.esb.netty.comm.semiduplex.IoSession;
import com.talvibex.laser.service.esb.netty.util.SocketUtil;

import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;
import org.jboss.netty.channel.Channel;

public class IoSessionImpl implements IoSession {
	
	private static final Logger logger = Logger.getLogger(IoSessionImpl.class);

	/** client 入站连接. */
	private volatile Channel serverChan;

	/** server 出站连接. */
	private volatile Channel clientChan;

	/** 会话属性. */
	private ConcurrentHashMap<String, Object> attribute = new ConcurrentHashMap<String, Object>();

	/**
	 * The old channel is closed outside the synchronized block, so no channel close runs while the
	 * session lock is held.
	 */
	public void setServerChan(Channel channel) {
		Channel old = null;
		synchronized (this) {
			// 如果重复连接 则忽略
			if (channel != null && serverChan == channel)
				return;

			old = serverChan;

			serverChan = channel;
		}

		// 虽然serverChan可能不一致，但同一个Session中同一个时刻只会有一个有效的serverChan.
		if (old != null)
			SocketUtil.close(old);
	}

	public void setClientChan(Channel channel) {
		Channel ch = null;
		synchronized (this) {
			// 如果重复连接 则忽略
			if (channel != null && clientChan == channel)
				return;

			ch = clientChan;

			clientChan = channel;
		}

		if (ch != null) {
			SocketUtil.close(ch);
		}
	}

	@Override
	public boolean closeServerChan(Channel channel) {
		Channel ch = null;
		boolean eq = false;
		synchronized (this) {
			if (channel == null || serverChan == channel) {
				ch = serverChan;

				eq = true;
			}
		}

		if (ch != null && ch.isConnected()) {
			SocketUtil.close(ch);
		}
		
		return eq;
	}

	@Override
	public boolean closeClientChan(Channel channel) {
		Channel ch = null;
		boolean eq = false;
		synchronized (this) {
			if (channel == null || clientChan == channel) {
				ch = clientChan;

				eq = true;
			}
		}

		if (ch != null && ch.isConnected()) {
			SocketUtil.close(ch);
		}
		
		return eq;
	}

	/**
	 * Unlike the setters, clears both fields, then closes the old channels with Channel.close
	 * instead of SocketUtil.
	 */
	public void reset() {
		Channel cch = null;
		Channel sch = null;
		synchronized (this) {
			cch = clientChan;
			sch = serverChan;
			clientChan = null;
			serverChan = null;
		}
		if (cch != null)
			cch.close();

		if (sch != null) {
			sch.close();
		}

	}

	/**
	 * Writes go only to the outbound channel. A missing or non-writable channel drops the message
	 * with a warning instead of queuing it.
	 */
	public void writeMessage(Object obj) {
		Channel ch = null;
		synchronized (this) {
			ch = clientChan;
		}
		if (ch != null && ch.isWritable())
			ch.write(obj);
		else
			logger.warn("channel can't Write,discard message:" + obj);
	}

	public void setAttribute(String key, Object value) {
		attribute.put(key, value);
	}

	public Object getAttribute(String key) {
		return attribute.get(key);
	}

	/**
	 * Returns the existing value if the key is already present, or null when this call stored the
	 * value.
	 */
	public Object setAttrIfAbsent(String key, Object value) {
		return attribute.putIfAbsent(key, value);
	}

	public Object removeAttribute(String key) {
		return attribute.remove(key);
	}

	public Channel getServerChan() {
		return serverChan;
	}

	public Channel getClientChan() {
		return clientChan;
	}

	/**
	 * Compares identity, so a different Channel object to the same peer does not match.
	 */
	public boolean isCurrentServerChann(Channel channel) {
		return serverChan == channel;
	}

	public boolean isCurrentClientChann(Channel channel) {
		return clientChan == channel;
	}

}
