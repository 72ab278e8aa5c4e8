/*
 * Configuration for one socket connection, with fields and accessors only. The fields fall into
 * five groups: identity and routing (connkey, routerDire, tenantCode), the server side (port,
 * encoder, decoder, evtHandlerClass, bizPoolSize), the client side (clientIp, clientPort, the
 * client* settings), timing (idleTime, beatHeartTime, msgWaitTime), and the short-connection pool
 * (the def* settings). Primitive fields start at 0 or false unless an initializer sets them:
 * msgWaitTime starts at 30 and both pool sizes at 16. The def* settings are Integers whose null
 * means "use the default". No setter validates its input.
 */
package com.talvibex.laser.service.esb.core.netty;

import java.io.Serializable;

/**
 * socket 连接配置<br>
 * 一个 connkey 对应一个连接（服务端监听及可选的客户端连接），按 routerDire 分组做发送负载均衡。
 * 业务线程数未配置时为 16（netty 的有序线程池要求大于 0），排队等待时间默认 30 秒。
 */
public class SocketConfig implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized copies readable across builds as long as the
	 * fields stay compatible.
	 */
	private static final long serialVersionUID = 2794436505862346870L;
	/** 连接唯一键 */
	private String connkey;
	/** 连接类型，由连接工厂映射为实现类 */
	private String connType;
	/** 连接实现类名，优先于 connType */
	private String connClass;
	/** 路由方向 */
	private String routerDire;
	/** 租户代码 */
	private String tenantCode;
	/** 服务端监听端口 */
	private int port;
	/** 客户端连接的远端地址 */
	private String clientIp;
	/** 客户端连接的远端端口 */
	private int clientPort;
	/** 启动时是否立即发起客户端连接 */
	private boolean connectOnStart;
	/** 报文解析服务的 bean id */
	private String parserSrvId;
	/** 服务端编码器 bean id，逗号分隔 */
	private String encoder;
	/** 服务端解码器 bean id，逗号分隔 */
	private String decoder;
	/** 客户端编码器 bean id，逗号分隔 */
	private String clientEncoder;
	/** 客户端解码器 bean id，逗号分隔 */
	private String clientDecoder;
	/** 服务端事件处理类名 */
	private String evtHandlerClass;
	/** 客户端事件处理类名 */
	private String clientEvtHandlerClass;
	/** 空闲时间（秒），0 为不检测 */
	private int idleTime;
	/** 客户端心跳间隔（秒），0 为不发送 */
	private int beatHeartTime;
	/** 未连接时报文排队等待时间（秒） */
	private int msgWaitTime = 30;
	/** 服务端业务线程数 */
	private int bizPoolSize = 16;
	/** 客户端业务线程数 */
	private int clientBizPoolSize = 16;
	/** 短连接处理线程池核心线程数，空为默认 */
	private Integer defCorePoolSize;
	/** 短连接处理线程池最大线程数，空为默认 */
	private Integer defMaximumPoolSize;
	/** 短连接处理线程池线程存活时间（秒），空为默认 */
	private Integer defKeepaLiveTime;

	public String getConnkey() {
		return connkey;
	}

	public void setConnkey(String connkey) {
		this.connkey = connkey;
	}

	public String getConnType() {
		return connType;
	}

	public void setConnType(String connType) {
		this.connType = connType;
	}

	public String getConnClass() {
		return connClass;
	}

	public void setConnClass(String connClass) {
		this.connClass = connClass;
	}

	public String getRouterDire() {
		return routerDire;
	}

	public void setRouterDire(String routerDire) {
		this.routerDire = routerDire;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * port is a primitive int, so an unset config returns 0 rather than null, and nothing here
	 * checks its range.
	 */
	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public String getClientIp() {
		return clientIp;
	}

	public void setClientIp(String clientIp) {
		this.clientIp = clientIp;
	}

	/**
	 * Like port, this is 0 when unset; a client connection needs both clientIp and clientPort to
	 * be filled in.
	 */
	public int getClientPort() {
		return clientPort;
	}

	public void setClientPort(int clientPort) {
		this.clientPort = clientPort;
	}

	/**
	 * This is false by default, so no client connection is made at start unless it is set.
	 */
	public boolean isConnectOnStart() {
		return connectOnStart;
	}

	public void setConnectOnStart(boolean connectOnStart) {
		this.connectOnStart = connectOnStart;
	}

	public String getParserSrvId() {
		return parserSrvId;
	}

	public void setParserSrvId(String parserSrvId) {
		this.parserSrvId = parserSrvId;
	}

	public String getEncoder() {
		return encoder;
	}

	public void setEncoder(String encoder) {
		this.encoder = encoder;
	}

	public String getDecoder() {
		return decoder;
	}

	public void setDecoder(String decoder) {
		this.decoder = decoder;
	}

	public String getClientEncoder() {
		return clientEncoder;
	}

	public void setClientEncoder(String clientEncoder) {
		this.clientEncoder = clientEncoder;
	}

	public String getClientDecoder() {
		return clientDecoder;
	}

	public void setClientDecoder(String clientDecoder) {
		this.clientDecoder = clientDecoder;
	}

	public String getEvtHandlerClass() {
		return evtHandlerClass;
	}

	public void setEvtHandlerClass(String evtHandlerClass) {
		this.evtHandlerClass = evtHandlerClass;
	}

	public String getClientEvtHandlerClass() {
		return clientEvtHandlerClass;
	}

	public void setClientEvtHandlerClass(String clientEvtHandlerClass) {
		this.clientEvtHandlerClass = clientEvtHandlerClass;
	}

	public int getIdleTime() {
		return idleTime;
	}

	public void setIdleTime(int idleTime) {
		this.idleTime = idleTime;
	}

	/**
	 * This is 0 by default, which under the field's rule means no heartbeat is sent.
	 */
	public int getBeatHeartTime() {
		return beatHeartTime;
	}

	public void setBeatHeartTime(int beatHeartTime) {
		this.beatHeartTime = beatHeartTime;
	}

	public int getMsgWaitTime() {
		return msgWaitTime;
	}

	/**
	 * The value is stored unchanged and replaces the default of 30, whether it is 0 or negative.
	 */
	public void setMsgWaitTime(int msgWaitTime) {
		this.msgWaitTime = msgWaitTime;
	}

	public int getBizPoolSize() {
		return bizPoolSize;
	}

	/**
	 * Precondition: pass a value above 0, because the ordered thread pool requires it; this setter
	 * stores any int unchanged.
	 */
	public void setBizPoolSize(int bizPoolSize) {
		this.bizPoolSize = bizPoolSize;
	}

	public int getClientBizPoolSize() {
		return clientBizPoolSize;
	}

	/**
	 * The same rule as bizPoolSize applies: the value must be above 0 and is stored without a
	 * check.
	 */
	public void setClientBizPoolSize(int clientBizPoolSize) {
		this.clientBizPoolSize = clientBizPoolSize;
	}

	/**
	 * This returns null when not configured, and unboxing that null into an int throws
	 * NullPointerException, so callers must test for null first.
	 */
	public Integer getDefCorePoolSize() {
		return defCorePoolSize;
	}

	public void setDefCorePoolSize(Integer defCorePoolSize) {
		this.defCorePoolSize = defCorePoolSize;
	}

	public Integer getDefMaximumPoolSize() {
		return defMaximumPoolSize;
	}

	public void setDefMaximumPoolSize(Integer defMaximumPoolSize) {
		this.defMaximumPoolSize = defMaximumPoolSize;
	}

	/**
	 * This is null when unset, like the other def* settings, and the value is in seconds.
	 */
	public Integer getDefKeepaLiveTime() {
		return defKeepaLiveTime;
	}

	public void setDefKeepaLiveTime(Integer defKeepaLiveTime) {
		this.defKeepaLiveTime = defKeepaLiveTime;
	}

	@Override
	public String toString() {
		// Only identity, route and addresses are printed; codecs, handlers, pool sizes and timings
		// are left out. For example, connkey k1, connType T, routerDire 01, port 9000, a null
		// clientIp and clientPort 0 give
		// "SocketConfig[connkey=k1,connType=T,routerDire=01,port=9000,client=null:0]".
		return "SocketConfig[connkey=" + connkey + ",connType=" + connType + ",routerDire=" + routerDire
				+ ",port=" + port + ",client=" + clientIp + ":" + clientPort + "]";
	}

}
