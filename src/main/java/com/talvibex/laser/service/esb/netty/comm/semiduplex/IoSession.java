package com.talvibex.laser.service.esb.netty.comm.semiduplex;

import org.jboss.netty.channel.Channel;

/**
 * Holds the current server-side and client-side channel of one semi-duplex link, plus an attribute
 * map.
 */
public interface IoSession {

	/**
	 * 获取客户端channel
	 * @return
	 */
	Channel getClientChan();
	
	/**
	 * 获取服务端channel
	 * @return
	 */
	Channel getServerChan();
	
	/**
	 * 设置服务端channel
	 * @param chan
	 */
	void setServerChan(Channel chan);
	
	/**
	 * 关闭长连接
	 * @param chan 指定连接
	 * @return 是否关闭
	 */
	boolean closeServerChan(Channel chan);
	
	/**
	 * 是否当前服务端channel
	 * @param chan
	 * @return
	 */
	boolean isCurrentServerChann(Channel chan);
	
	/**
	 * 设置客户端channel
	 * @param chan
	 */
	void setClientChan(Channel chan);
	
	/**
	 * 关闭长连接
	 * @param chan
	 * @return
	 */
	boolean closeClientChan(Channel chan);
	
	/**
	 * 是否当前客户端channel
	 * @param chan
	 * @return
	 */
	boolean isCurrentClientChann(Channel chan);
	
	/**
	 * 重置session
	 */
	void reset();
	
	/**
	 * 写消息
	 * @param message
	 */
	void writeMessage(Object message);
	
	/**
	 * 存放参数
	 * @param key
	 * @param value
	 */
	void setAttribute(String key, Object value);
	
	/**
	 * 如果没有值就设置
	 * @param key
	 * @param value
	 * @return old Value
	 */
	Object setAttrIfAbsent(String key, Object value);
	
	/**
	 * 获取参数
	 * @param key
	 * @return
	 */
	Object getAttribute(String key);
	
	/**
	 * 移除参数
	 * @param key
	 * @return
	 */
	Object removeAttribute(String key);
}
