package com.talvibex.laser.service.esb.core.netty;

import com.talvibex.laser.service.esb.core.msgparser.TransMsg;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * socket 连接服务：按配置启动、关闭、重启连接，按路由方向发送报文
 */
public interface SocketService {

	/**
	 * 按配置启动连接；同一 connkey 已在运行时不重复启动
	 */
	void start(SocketConfig socketConfig);

	/**
	 * 关闭连接
	 *
	 * @param connKey 连接键
	 * @param doRestart true 时保留配置以便重启
	 */
	void shutdown(String connKey, boolean doRestart);

	/**
	 * 以原配置重启连接
	 */
	void restart(String connKey);

	/**
	 * 向某路由方向的连接之一发送报文（轮询）
	 */
	void writeMessage(String dire, TransMsg message);

	/**
	 * @return connkey -> 连接
	 */
	ConcurrentHashMap<String, Object> getSocketConnection();

	/**
	 * @return 路由方向 -> connkey 列表
	 */
	ConcurrentHashMap<String, List<String>> getSocketCofkey();
}
