/*
 * Adapts Dubbo calls to the request-reply exchange. invoke makes sure a ProxyContext exists,
 * stores the router direction on it and passes it to the inherited sendProxyMessage, whose result
 * goes back to the caller. Message conversion is delegated to DubboUtil.execute and the write step
 * to DubboUtil.writeRetrn. makeProxyMessage relies on execute having already stored a ProxyMessage
 * in pack.
 */
package com.talvibex.laser.service.esb.rest.controller;

import com.talvibex.laser.service.esb.core.gateway.RequestReplyExchangeSupport;
import com.talvibex.laser.service.esb.core.handler.ProxyContext;
import com.talvibex.laser.service.suppercore.core.InvokeId;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.suppercore.core.ProxyMessage;

/**
 * Dubbo 服务提供者支持类
 */
public class DubboSupper extends RequestReplyExchangeSupport {

	private static final long serialVersionUID = 4930521764021593877L;

	/**
	 * 按路由方向执行调用
	 *
	 * @param routerDire
	 * @param proxyContext 调用内容，为空时新建
	 * @return 调用结果
	 */
	public OutMessage invoke(String routerDire, ProxyContext proxyContext) {
		if (null == proxyContext) {
			proxyContext = new ProxyContext();
		}
		proxyContext.setRouterDire(routerDire);
		return sendProxyMessage(proxyContext);
	}

	/**
	 * 解包步骤
	 */
	public boolean unpackMessage(ProxyContext proxyContext) {
		if (null == proxyContext) {
			return false;
		}
		return DubboUtil.execute(proxyContext);
	}

	/**
	 * 构建可过路由消息结构
	 */
	public void makeProxyMessage(ProxyContext proxyContext) {
		if (null == proxyContext || null == proxyContext.getPack()) {
			return;
		}
		// The cast requires pack to be a ProxyMessage, which DubboUtil.execute sets; any other
		// type throws ClassCastException.
		proxyContext.setProxyMessage((ProxyMessage) proxyContext.getPack());
	}

	/**
	 * 写消息步骤
	 */
	public boolean writeMessage(ProxyContext proxyContext) {
		return DubboUtil.writeRetrn(proxyContext);
	}

	/**
	 * 版本组件赋值
	 */
	protected InvokeId buildInvokeId(ProxyContext proxyContext) {
		return null;
	}

}
