package com.talvibex.laser.service.esb.netty.comm;

import com.talvibex.laser.service.esb.core.msgparser.TransMsg;
import com.talvibex.laser.service.esb.core.netty.SocketConfig;

public interface SocketConnection {
	
	/**
	 * Lifecycle states: INIT -> STARTED <-> CLOSED, and any of them -> SHUTDOWN, which is final.
	 */
	public static final int INIT = 0;
	
	public static final int STARTED = 1;
	
	public static final int CLOSED = 2;
	
	public static final int SHUTDOWN = 3;

	
	/**
	 * 初始化
	 * @param config
	 */
	void init(SocketConfig config);
	
	/**
	 * 启动
	 * @return
	 */
	boolean start();
	
	/**
	 * 离线 
	 * @return
	 */
	boolean close();
	
	/**
	 * 释放
	 * @return
	 */
	boolean dispose();
	
	/**
	 * 发送报文
	 * @param message
	 */
	void writeMessage(TransMsg message);
	
	/**
	 * 状态
	 * @return
	 */
	int state();
}
