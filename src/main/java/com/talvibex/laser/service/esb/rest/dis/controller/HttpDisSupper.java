/*
 * Adapts a servlet request to the request-reply exchange. invoke places the request, the response
 * and the router direction in a new ProxyContext, records any ignore keys on the request and then
 * calls sendProxyMessage. The unpack, convert and write methods hand their work to HttpDisUtil.
 * buildInvokeId continues an existing call chain when the request carries one.
 */
package com.talvibex.laser.service.esb.rest.dis.controller;

import com.talvibex.laser.service.esb.core.gateway.RequestReplyExchangeSupport;
import com.talvibex.laser.service.esb.core.handler.ProxyContext;
import com.talvibex.laser.service.esb.core.spring.Local;
import com.talvibex.laser.service.suppercore.core.InvokeId;
import com.talvibex.laser.service.suppercore.core.ProxyMessage;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class HttpDisSupper extends RequestReplyExchangeSupport {

	private static final long serialVersionUID = -3303989459344719626L;

	/**
	 * httpServlet请求处理
	 * 
	 * @param request
	 * @param response
	 * @param routerDire
	 */
	public void invoke(HttpServletRequest request, HttpServletResponse response,String routerDire) {
		ProxyContext proxyContext = new ProxyContext();
		proxyContext.paramsPut(HttpDisUtil.PARAM_REQUEST, request);
		proxyContext.paramsPut(HttpDisUtil.PARAM_RESPONE, response);
		proxyContext.setRouterDire(routerDire);
		// Sets the attribute that HttpDisUtil.execute reads to split parameters, so it has to be
		// in place before the message is sent.
		ignoreKey(request);
		sendProxyMessage(proxyContext);
	}

	/**
	 * 解包，将httpServlet协议解析成ProxyMessage
	 */
	public boolean unpackMessage(ProxyContext proxyContext) {
		if (null == proxyContext)
			return false;
		return HttpDisUtil.execute(proxyContext);
	}

	/**
	 * 将内部路由数据包转换成ProxyMessage
	 */
	public void makeProxyMessage(ProxyContext proxyContext) {
		if (null == proxyContext || null == proxyContext.getPack())
			return;
		// Assumes the pack is the ProxyMessage that HttpDisUtil.execute stores; any other type
		// throws ClassCastException.
		proxyContext.setProxyMessage((ProxyMessage) proxyContext.getPack());
	}

	/**
	 * 将结果写入
	 */
	public boolean writeMessage(ProxyContext proxyContext) {
		return HttpDisUtil.writeRetrn(proxyContext);
	}
	
	@Override
	protected InvokeId buildInvokeId(ProxyContext proxyContext){
		HttpServletRequest request = (HttpServletRequest) proxyContext.paramsGet(HttpDisUtil.PARAM_REQUEST);
    	String msgRid = request.getParameter("invokeId-msgRid");
    	String msgParentId = request.getParameter("invokeId-msgParentId");
    	String level = request.getParameter("invokeId-level");
    	String appId = request.getParameter("app_id");
    	// A blank msgRid or level starts a new chain through the superclass. Otherwise level must
    	// be numeric, or Integer.valueOf throws NumberFormatException, while msgParentId and
    	// app_id may be null.
    	if(StringUtils.isBlank(msgRid) || StringUtils.isBlank(level)){//起始调用
    		return super.buildInvokeId(proxyContext);
    	}else{//继续调用
    		InvokeId invokeId = new InvokeId(msgRid, Integer.valueOf(level), msgParentId, this.getClass(),appId);
			// Publishes the rebuilt id through Local, as the chain-start path is left to the
			// superclass to do.
			Local.setInvokeId(invokeId);
			return invokeId;
    	}
	}
	
	private void ignoreKey(HttpServletRequest request){
		Set<String> keys = getIgnoreKey();
		if(keys!=null){
			request.setAttribute(HttpDisUtil.IGNORE_KEY, keys);
		}
	}
	
	/**
	 * Subclass hook. Returning null leaves the attribute unset, so no request parameter is
	 * diverted to the system parameter map.
	 */
	protected Set<String> getIgnoreKey(){
		return null;
	}

}
