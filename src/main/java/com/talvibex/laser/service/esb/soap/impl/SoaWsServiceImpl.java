/*
 * Exposes soaWsService over SOAP and runs its string argument through the gateway exchange
 * inherited from RequestReplyExchangeSupport, using router direction 1. invoke places paramStr in
 * a new ProxyContext and returns the body of the OutMessage from sendProxyMessage. unpackMessage
 * parses the argument as a JSON object into a String map stored as the pack, and makeProxyMessage
 * builds the ProxyMessage from that pack and the caller IP with WsUtil, so the pack must be set
 * before it runs.
 */
package com.talvibex.laser.service.esb.soap.impl;

import com.talvibex.laser.service.esb.core.gateway.RequestReplyExchangeSupport;
import com.talvibex.laser.service.esb.core.handler.ProxyContext;
import com.talvibex.laser.service.esb.core.log.OpenLogUtil;
import com.talvibex.laser.service.esb.soap.SoaWsService;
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

@WebService(endpointInterface = "com.talvibex.laser.service.esb.soap.SoaWsService", serviceName = "soaWsService", targetNamespace = "http://wsdl.soap.esb.esoap.nce.cn/")
public class SoaWsServiceImpl extends RequestReplyExchangeSupport implements SoaWsService {

    private static final OpenLogUtil logger = new OpenLogUtil(SoaWsServiceImpl.class);

    private static final long serialVersionUID = -3034559247057140620L;

    private static String PARAM_PARAMSTR = "paramStr";


    /**
     * Container-injected request context; getIp needs it to reach the servlet request.
     */
    @Resource(name = "org.apache.cxf.jaxws.context.webservicecontextimpl")
    private WebServiceContext context;

    /**
     * Returns the remote address of the current HTTP request, or an empty string after logging if
     * any step of the lookup throws.
     */
    public String getIp() {
        try {
            MessageContext ctx = context.getMessageContext();
            HttpServletRequest request = (HttpServletRequest) ctx.get("HTTP.REQUEST");
            String ip = request.getRemoteAddr();
            return ip;
        } catch (Exception e) {
            logger.error("获取客户端的Ip地址 失败：" + e);
        }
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

    /**
     * Parsed to the integer 1 in WsUtil.execute and also set on each ProxyContext.
     */
    private static String routerDire = "1";

    @Override
    public boolean unpackMessage(ProxyContext proxyContext) {
        if (null == proxyContext) {
            return false;
        }
        String paramStr = (String) proxyContext.paramsGet(PARAM_PARAMSTR);
        // A blank argument still succeeds but sets no pack.
        if (StringUtils.isBlank(paramStr)) {
            return true;
        }
        proxyContext.setPack(JsonUtil.buildNormalBinder().getJsonToMap(paramStr, String.class, String.class));
        return true;
    }

    @Override
    public void makeProxyMessage(ProxyContext proxyContext) {
        // Unlike the test service, a missing pack leaves no ProxyMessage on the context.
        if (null == proxyContext || null == proxyContext.getPack()){
            return;
        }
        proxyContext.setProxyMessage(WsUtil.execute((Map<String, String>) proxyContext.getPack(), getIp(), routerDire));
    }

    @Override
    public boolean writeMessage(ProxyContext proxyContext) {
        return true;
    }

}
