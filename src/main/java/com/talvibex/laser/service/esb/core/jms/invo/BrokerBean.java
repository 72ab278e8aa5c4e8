/*
 * Carries one broker's start settings as a serializable bean of plain fields with getters and
 * setters. No method checks or copies a value, so the maps are stored and handed back by
 * reference. Unset fields keep Java defaults: null for strings and maps, 0 for connectorPort and
 * false for each of the four flags.
 */
package com.talvibex.laser.service.esb.core.jms.invo;

import java.io.Serializable;
import java.util.Map;

/**
 * 内嵌 MQ broker 启动配置<br>
 * 缓存 "McMqserver-start" 中按应用 appkey 存放其 broker 列表（JSON）。
 */
public class BrokerBean implements Serializable {

	/**
	 * Fixed so the serialized form stays stable; changing it makes streams written with the old
	 * value fail to deserialize.
	 */
	private static final long serialVersionUID = 6790462711367720410L;

	/** broker 名，也是运行中 broker 的登记键 */
	private String brokerName;
	/** 主连接地址（openwire） */
	private String brokerUrl;
	/** broker 的 XML 配置文本，非空时按配置创建 */
	private String brokerConfig;
	/** JMX 连接端口，大于 0 时创建 JMX 管理上下文 */
	private int connectorPort;
	/** 是否创建 JMX 连接器 */
	private boolean createConnector;
	/** 是否创建 MBeanServer */
	private boolean createMBeanServer;
	/** 是否持久化 */
	private boolean persistent;
	/** 是否启用 JMX */
	private boolean useJmx;
	/** 分发网络地址，非空时建立网络连接器 */
	private String networkUrl;
	/** 扩展参数（memoryUsageLimit、tempUsageLimit、storeUsageLimit、jobSchedulerUsage） */
	private Map<String, String> extParam;
	/** 持久化参数（pdbName、pdbDire、pdbDs） */
	private Map<String, Object> persistenceAdapterParam;
	/** 附加传输连接器，每项含 name、url 及连接器属性 */
	private Map<String, Map<String, Object>> transportParam;
	/** 网络连接器，每项含 url 及连接器属性 */
	private Map<String, Map<String, Object>> networkParam;

	/**
	 * Returns null until set; no check runs, so an empty name passes through as stored.
	 */
	public String getBrokerName() {
		return brokerName;
	}

	public void setBrokerName(String brokerName) {
		this.brokerName = brokerName;
	}

	public String getBrokerUrl() {
		return brokerUrl;
	}

	public void setBrokerUrl(String brokerUrl) {
		this.brokerUrl = brokerUrl;
	}

	public String getBrokerConfig() {
		return brokerConfig;
	}

	public void setBrokerConfig(String brokerConfig) {
		this.brokerConfig = brokerConfig;
	}

	/**
	 * Returns 0 when never set, as int fields default to 0; negative values are stored unchanged.
	 */
	public int getConnectorPort() {
		return connectorPort;
	}

	public void setConnectorPort(int connectorPort) {
		this.connectorPort = connectorPort;
	}

	public boolean isCreateConnector() {
		return createConnector;
	}

	public void setCreateConnector(boolean createConnector) {
		this.createConnector = createConnector;
	}

	public boolean isCreateMBeanServer() {
		return createMBeanServer;
	}

	public void setCreateMBeanServer(boolean createMBeanServer) {
		this.createMBeanServer = createMBeanServer;
	}

	public boolean isPersistent() {
		return persistent;
	}

	public void setPersistent(boolean persistent) {
		this.persistent = persistent;
	}

	public boolean isUseJmx() {
		return useJmx;
	}

	public void setUseJmx(boolean useJmx) {
		this.useJmx = useJmx;
	}

	public String getNetworkUrl() {
		return networkUrl;
	}

	public void setNetworkUrl(String networkUrl) {
		this.networkUrl = networkUrl;
	}

	/**
	 * Returns the stored map itself, so entries a caller adds or removes change this bean.
	 */
	public Map<String, String> getExtParam() {
		return extParam;
	}

	/**
	 * Keeps the caller's map reference; later changes to that map show through getExtParam.
	 */
	public void setExtParam(Map<String, String> extParam) {
		this.extParam = extParam;
	}

	public Map<String, Object> getPersistenceAdapterParam() {
		return persistenceAdapterParam;
	}

	/**
	 * Stores the reference; values are typed Object, so readers must cast each entry themselves.
	 */
	public void setPersistenceAdapterParam(Map<String, Object> persistenceAdapterParam) {
		this.persistenceAdapterParam = persistenceAdapterParam;
	}

	public Map<String, Map<String, Object>> getTransportParam() {
		return transportParam;
	}

	/**
	 * Stores the outer map by reference, and the inner per-connector maps are shared the same way.
	 */
	public void setTransportParam(Map<String, Map<String, Object>> transportParam) {
		this.transportParam = transportParam;
	}

	public Map<String, Map<String, Object>> getNetworkParam() {
		return networkParam;
	}

	public void setNetworkParam(Map<String, Map<String, Object>> networkParam) {
		this.networkParam = networkParam;
	}

}
