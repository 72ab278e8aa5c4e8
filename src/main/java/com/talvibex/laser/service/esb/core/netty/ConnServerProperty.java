/*
 * A serializable cache entry for one connection entry point, with accessors only and no lookup
 * logic. Its property names must match the keys in the cached JSON, or those values stay null when
 * the entry is read back.
 */
package com.talvibex.laser.service.esb.core.netty;

import java.io.Serializable;

/**
 * 连接服务（接入入口）缓存属性<br>
 * 由 am.appmanage.queryConnServerCache 从 AmConnServer 复制而来，以
 * Map&lt;connProtocol, List&lt;ConnServerProperty&gt;&gt; 的 JSON 存于缓存 "AmConnServer-pro"；
 * 入口控制器按 connIcode 找到本入口的路由方向 routerDire。
 */
public class ConnServerProperty implements Serializable {

	private static final long serialVersionUID = -6315307000455380187L;

	/**
	 * connServerId is an Integer, so it is null when the cached JSON leaves it out.
	 */
	private Integer connServerId;
	/** 入口代码，对应URL中的 {icode} */
	private String connIcode;
	/** 接入协议，缓存分组键（如 HTTP） */
	private String connProtocol;
	/** 路由方向 */
	private Integer routerDire;
	private String appmanageIcode;
	private String appmanageIp;

	public Integer getConnServerId() {
		return connServerId;
	}

	public void setConnServerId(Integer connServerId) {
		this.connServerId = connServerId;
	}

	public String getConnIcode() {
		return connIcode;
	}

	public void setConnIcode(String connIcode) {
		this.connIcode = connIcode;
	}

	public String getConnProtocol() {
		return connProtocol;
	}

	public void setConnProtocol(String connProtocol) {
		this.connProtocol = connProtocol;
	}

	/**
	 * The Integer type means this can be null, and it must be converted before it is compared with
	 * the String routerDire in SocketConfig or TransMsg.
	 */
	public Integer getRouterDire() {
		return routerDire;
	}

	public void setRouterDire(Integer routerDire) {
		this.routerDire = routerDire;
	}

	/**
	 * appmanageIcode and appmanageIp are only carried here and nothing in this class reads them.
	 */
	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getAppmanageIp() {
		return appmanageIp;
	}

	public void setAppmanageIp(String appmanageIp) {
		this.appmanageIp = appmanageIp;
	}

}
