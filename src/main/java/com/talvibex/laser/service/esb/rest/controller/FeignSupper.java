/*
 * Adapts a Feign-style call into the request/reply exchange that FeignSupper inherits from
 * RequestReplyExchangeSupport. The invoke overloads fill a ProxyContext with the route direction
 * and, when a servlet exchange is present, the request and response. They then hand the context to
 * sendProxyMessage. The hook methods pass the parameter conversion and the response writing to
 * FeignUtil, and the context carries the state between steps. Subclasses can override getIgnoreKey
 * and buildInvokeId. getIgnoreKey names request parameters that bypass the normal parameter map.
 */
package com.talvibex.laser.service.esb.rest.controller;

import com.talvibex.laser.service.esb.core.gateway.RequestReplyExchangeSupport;
import com.talvibex.laser.service.esb.core.handler.ProxyContext;
import com.talvibex.laser.service.suppercore.core.InvokeId;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.suppercore.core.ProxyMessage;

import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**Feign服务提供者支持类
*/
public class FeignSupper extends RequestReplyExchangeSupport{

	private static final long serialVersionUID = -3303989459344719626L;

	/**
	 * 调用方法准备
	 *
	 * @param request
	 * @param response
	 * @param routerDire
	 * @api
	 */
	public void invoke(HttpServletRequest request, HttpServletResponse response, String routerDire,ProxyContext proxyContext) {
		// Callers may pass null, and a fresh context is then used. Values a caller put into a
		// context it passes in are kept.
		if (null == proxyContext) {
			proxyContext = new ProxyContext();
		}
		proxyContext.paramsPut(HttpUtil.PARAM_REQUEST, request);
		proxyContext.paramsPut(HttpUtil.PARAM_RESPONE, response);
		proxyContext.setRouterDire(routerDire);
		// Runs before sendProxyMessage, so any ignore set is already a request attribute when the
		// parameters are read.
		ignoreKey(request);
		sendProxyMessage(proxyContext);
	}
	
	/**
	 * Stores no request or response in the context. FeignUtil.execute then returns false unless
	 * the caller already put a request into the context params. The reply is returned to the
	 * caller instead of being written out here.
	 */
	public OutMessage invoke(String routerDire,ProxyContext proxyContext) {
		if (null == proxyContext) {
			proxyContext = new ProxyContext();
		}
		proxyContext.setRouterDire(routerDire);
		return sendProxyMessage(proxyContext);
	}

	/**
	 * 解包步骤
	 *
	 * @param proxyContext
	 * @return
	 * @api
	 */
	public boolean unpackMessage(ProxyContext proxyContext) {
		if (null == proxyContext) {
			return false;
		}
		// Fills the context's ProxyMessage and pack from the servlet request. Returns false when
		// the request is missing or a multipart file cannot be read.
		return FeignUtil.execute(proxyContext);
	}

	/**
	 * 构建可过路由消息结构
	 *
	 * @param proxyContext
	 * @api
	 */
	public void makeProxyMessage(ProxyContext proxyContext) {
		// Does nothing when unpacking produced no pack. The cast relies on the pack being the
		// ProxyMessage that FeignUtil.execute stores.
		if (null == proxyContext || null == proxyContext.getPack()) {
			return;
		}
		proxyContext.setProxyMessage((ProxyMessage) proxyContext.getPack());
	}

	/**
	 * 写消息步骤
	 *
	 * @param proxyContext
	 * @return
	 * @api
	 */
	public boolean writeMessage(ProxyContext proxyContext) {
		// Uses the one-argument overload, so only the OutMessage body string is printed, not the
		// whole message as JSON.
		return FeignUtil.writeRetrn(proxyContext);
	}

	/**
	 * 版本组件赋值
	 *
	 * @param proxyContext
	 * @return
	 * @api
	 */
	protected InvokeId buildInvokeId(ProxyContext proxyContext) {
		// Returns no invoke id by default. Subclasses can override it to supply one.
		return null;
	}
	
	private void ignoreKey(HttpServletRequest request){
		Set<String> keys=getIgnoreKey();
		// The attribute is set only when a subclass returns a set. Without one, every request
		// parameter goes into the normal parameter map.
		if(keys !=null)
			request.setAttribute(HttpUtil.IGNORE_KEY, keys);
	}
	
	/**
	 * A non-null set names parameters that FeignUtil.execute routes into the sys parameter map
	 * instead of the all-parameter map.
	 */
	protected Set<String> getIgnoreKey(){
		return null;
	}

}
