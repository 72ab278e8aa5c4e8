/*
 * Exposes soaTestWsService over SOAP and feeds its string argument into the gateway exchange
 * inherited from RequestReplyExchangeSupport with router direction 3. invoke stores paramStr in a
 * fresh ProxyContext and returns the body of the OutMessage from sendProxyMessage. unpackMessage
 * parses that string as a JSON object into a String map kept as the pack, and makeProxyMessage
 * turns the pack plus the caller IP into a ProxyMessage through WsUtil, so it relies on the pack
 * set by unpackMessage.
 */
package com.talvibex.laser.service.esb.soap.impl;

import com.talvibex.laser.service.esb.core.gateway.RequestReplyExchangeSupport;
import com.talvibex.laser.service.esb.core.handler.ProxyContext;
import com.talvibex.laser.service.esb.core.log.OpenLogUtil;
import com.talvibex.laser.service.esb.soap.SoaTestWsService;
import com.talvibex.laser.service.esb.soap.WsUtil;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.annotation.Resource;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.servlet.http.HttpServletRequest;
import javax.xml.ws.WebServiceContext;
import javax.xml.ws.handler.MessageContext;

@WebService(endpointInterface = "com.talvibex.laser.service.esb.soap.SoaTestWsService", serviceName = "soaTestWsService", targetNamespace = "http://wsdl.soap.esb.esoap.nce.cn/")
public class SoaTestWsServiceImpl extends RequestReplyExchangeSupport implements SoaTestWsService {
	private static final OpenLogUtil logger = new OpenLogUtil(
			SoaTestWsServiceImpl.class);

	private static final long serialVersionUID = -3034559247057140620L;
	
	/**
	 * Injected by the container; getIp reads the servlet request through it.
	 */
	@Resource(name="org.apache.cxf.jaxws.context.webservicecontextimpl")
    private WebServiceContext context;
	
	private static String PARAM_PARAMSTR = "paramStr";
	// 获取Ip
	public String getIp() {
		try{
		MessageContext ctx = context.getMessageContext();
		HttpServletRequest request = (HttpServletRequest)ctx.get("HTTP.REQUEST");
		String ip = request.getRemoteAddr();
		return ip;
		}catch(Exception e){
			logger.error("获取客户端的Ip地址 失败：" + e);
		}
		// Reached when any step of the lookup throws, so callers get an empty IP rather than an
		// exception.
		return "";
	}
	@Override
	@WebMethod(operationName = "invoke")
	public String invoke(@WebParam(name = "paramStr", mode = WebParam.Mode.IN) String paramStr) {
		ProxyContext proxyContext = new ProxyContext();
		proxyContext.paramsPut(PARAM_PARAMSTR, paramStr);
		proxyContext.setRouterDire(routerDire);
		OutMessage outMessage = sendProxyMessage(proxyContext);
		return outMessage.getBody();
	}
	
	private static String routerDire = "3";

	@Override
	public boolean unpackMessage(ProxyContext proxyContext) {
		if(null == proxyContext)
			return false;
		String paramStr = (String)proxyContext.paramsGet(PARAM_PARAMSTR);
		// A blank argument is accepted but sets no pack.
		if(StringUtils.isBlank(paramStr))
			return true;
	
		proxyContext.setPack(JsonUtil.buildNormalBinder().getJsonToMap(paramStr, String.class, String.class));
		return true;
	}

	@Override
	public void makeProxyMessage(ProxyContext proxyContext) {
		if(null == proxyContext)
			return;
		// A null pack still yields a ProxyMessage with empty parameter maps, since WsUtil.execute
		// accepts a null map.
		proxyContext.setProxyMessage(WsUtil.execute((Map<String,String>)proxyContext.getPack(), getIp(), routerDire));
	}

	@Override
	public boolean writeMessage(ProxyContext proxyContext) {
            return true;
	}

}
