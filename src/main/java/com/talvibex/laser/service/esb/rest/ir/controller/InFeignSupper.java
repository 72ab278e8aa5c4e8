/*
 * Base for the feign controllers. Both invoke overloads stamp a ProxyContext with the router
 * direction and pass it to sendProxyMessage from RequestReplyExchangeSupport; one wraps a servlet
 * request and response, the other takes a context built by the caller. unpackMessage hands the
 * context to InFeignUtil.execute, which stores the built ProxyMessage as the pack, and
 * makeProxyMessage copies that pack back. The other methods are defaults for subclasses to
 * override.
 */
package com.talvibex.laser.service.esb.rest.ir.controller;

import com.talvibex.laser.service.esb.core.gateway.RequestReplyExchangeSupport;
import com.talvibex.laser.service.esb.core.handler.ProxyContext;
import com.talvibex.laser.service.esb.rest.controller.HttpUtil;
import com.talvibex.laser.service.suppercore.core.InvokeId;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.suppercore.core.ProxyMessage;

import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class InFeignSupper extends RequestReplyExchangeSupport{

	
	
	private static final long serialVersionUID = -3303989459344719626L;
	/**
	 * The request is stored under HttpUtil.PARAM_REQUEST, but InFeignUtil.execute looks it up
	 * under its own "request" key, so the two constants must agree for parameters to be merged.
	 * ignoreKey runs before sending so the attribute is in place when execute reads it.
	 */
	public void invoke(HttpServletRequest request, HttpServletResponse response,String routerDire){
		ProxyContext proxyContext=new ProxyContext();
		proxyContext.paramsPut(HttpUtil.PARAM_REQUEST, request);
		proxyContext.paramsPut(HttpUtil.PARAM_RESPONE, response);
		proxyContext.setRouterDire(routerDire);
		ignoreKey(request);
		sendProxyMessage(proxyContext);
	}
	 /**
	  * A null context is replaced with an empty one, so a router direction is always set before
	  * sending.
	  */
	 public OutMessage invoke(String routerDire,ProxyContext proxyContext) {
		 if(null==proxyContext){
			 proxyContext  = new ProxyContext();
		 }
		proxyContext.setRouterDire(routerDire);
	    return sendProxyMessage(proxyContext);
	 }
	 public boolean unpackMessage(ProxyContext proxyContext) {
		 if(null == proxyContext){
			 return false;
		 }
		return InFeignUtil.execute(proxyContext);
	};
	
	public void makeProxyMessage( ProxyContext proxyContext){
		if(null != proxyContext && null != proxyContext.getPack()){
			proxyContext.setProxyMessage((ProxyMessage)proxyContext.getPack());
		}
	};
	/**
	 * 返回数据
	 * @param proxyContext
	 * @return
	 */
	public boolean writeMessage( ProxyContext proxyContext){
		return true;
    }
	 /**
     * 添加调用Id
     * @return
     */
    protected InvokeId buildInvokeId(ProxyContext proxyContext){
    	return null;
    }
	
    private void ignoreKey(HttpServletRequest request) {
 	   Set<String> keys=getIgnoreKey();
 	   if(keys!=null){
 		   request.setAttribute(HttpUtil.IGNORE_KEY,keys);
 	   }
    }

    protected Set<String> getIgnoreKey() {
 	   return null;
    }
    
}
