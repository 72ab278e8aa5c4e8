/*
 * Shared string keys and defaults for the netty socket layer: handler, codec and executor names,
 * config keys, the long and short connection flags, cache names, channel attribute keys and
 * default thread pool sizes.
 */
package com.talvibex.laser.service.esb.netty;

public class Constants {
	
	public static final String HANDLER = "handler";
	public static final String DECODER = "decoder";
	public static final String ENCODER = "encoder";
	
	public static final String EXECUTOR = "executor";
	
	public static final String PORT = "port";
	public static final String SERVER = "server";
	
	/**
	 * 长连接
	 */
	public static final String LONG_CONNECTION = "1";
	
	/**
	 * 短连接
	 */
	public static final String SHORT_CONNECTION = "0";
	
	public static final String CONNECT_PROTOCOL = "connprotocol";
	public static final String CONNECT_TIME = "conctime";
	public static final Long CONN_TIME = 600000L; // 默认10 * 60 * 1000 ms
	
	public static final String SOCKET_CONFIG = "socketConfig";
	public static final String SYS_ERR_CODE = "96";
	
	/**
	 * The IPv4 loopback address.
	 */
	public static final String DEFAULT_START_IP = "127.0.0.1";
	
	public static final String MOCK_CACHE_NAME = "MOCK";
	public static final String CUPS_CACHE_NAME = "CUPS";

	/**
	 * Attribute keys for the server and client channels of a paired connection.
	 */
	public static final String ORIG_SERVER_CHANNEL = "origServerChannel";
	public static final String ORIG_CLIENT_CHANNEL = "origClientChannel";
	
	/**
	 * Default core size 70 and maximum 250 for a thread pool; core must not exceed maximum if both
	 * feed one pool.
	 */
	public static final int DEFCOREPOOLSIZE=70;// 线程数量
	public static final int DEFMAXIMUMPOOLSIZE=250;// 线程数量
	public static final int DEFKEEPALIVETIME=30;
}
