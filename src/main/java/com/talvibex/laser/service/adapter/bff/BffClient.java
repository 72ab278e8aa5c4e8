/*
 * Sends API calls through the request-reply exchange inherited from RequestReplyExchangeSupport,
 * either from an API code plus a parameter map or from an already built InMessage. The parameter
 * map is stored in a ProxyContext, where unpackMessage turns it into a string map held as the
 * context pack. makeProxyMessage then builds a ProxyMessage from that pack, and buildInvokeId
 * reads the same pack, so the pack must be set before either can act on it. All three class-level
 * local-test settings are copied onto each proxy message that passes through makeProxyMessage.
 */
package com.talvibex.laser.service.adapter.bff;

import com.talvibex.laser.service.esb.core.gateway.RequestReplyExchangeSupport;
import com.talvibex.laser.service.esb.core.handler.ProxyContext;
import com.talvibex.laser.service.esb.core.spring.Local;
import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.InvokeId;
import com.talvibex.laser.service.suppercore.core.MessageChannel;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.suppercore.core.ProxyMessage;
import com.talvibex.laser.service.suppercore.core.SysMessage;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.suppercore.router.SupperRouter;
import com.talvibex.laser.service.tool.VfinOpenConstants;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.OpenUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.cache.annotation.EnableCaching;
import org.springframework.context.annotation.Configuration;
import org.springframework.stereotype.Service;

@Service("bffClient")
@Configuration
@EnableCaching
public class BffClient extends RequestReplyExchangeSupport implements SupperRouter, MessageChannel {
    private static final long serialVersionUID = -4380280208956724554L;
    private static final SupperLogUtil logger = new SupperLogUtil(BffClient.class);

    /**
     * 内部名称
     */
    private static final String sys_code = "bffClient";
    /**
     * 发送报文时 名字
     */
    private static String PARAM_MAP = "paramMap";

    /**
     * The three local-test settings below are copied onto the ProxyMessage in both branches of
     * makeProxyMessage.
     */
    @Value("${spring.restTemp.test:false}")
    private boolean test;

    @Value("${spring.restTemp.testUrl:''}")
    private String testUrl;

    @Value("${spring.restTemp.testChannelName:httpTestInvokeService}")
    private String testChannelName;

    /**
     * Defaults the version to "1.0" and the router direction to "0".
     */
    public OutMessage inInvokeOutMessage(String apiCode, Map<String, Object> paramMap) {
        return inInvokeOutMessage(apiCode, "1.0", "0", paramMap);
    }

    public OutMessage inInvokeOutMessage(String apiCode, String version, String routerDire, Map<String, Object> paramMap) throws SupperApiException {
        logger.debug("bffClient.inInvokeOutMessage", "apiCode:" + apiCode + ";version:" + version + ";routerDire:" + routerDire + ";paramMap:" + paramMap);
        // A null map is replaced by an empty one so that the method and version keys can still be
        // added.
        if (null == paramMap) {
            paramMap = new HashMap<String, Object>();
        }
            ProxyContext proxyContext = new ProxyContext();
            // Writes into the caller's own map, replacing any existing "method" or "version"
            // entries.
            paramMap.put("method", apiCode);
            paramMap.put("version", version);
            proxyContext.paramsPut(PARAM_MAP, paramMap);
            proxyContext.setRouterDire(routerDire);

            return sendProxyMessage(proxyContext);
    }


    /**
     * Returns false only for a null context. For an empty or missing parameter map it returns true
     * but sets no pack, which makes makeProxyMessage return without building a message.
     */
    public boolean unpackMessage(ProxyContext proxyContext) {
        if (null == proxyContext) {
            return false;
        }
        Map<String, Object> paramMap = (Map<String, Object>) proxyContext.paramsGet(PARAM_MAP);
        if (MapUtil.isEmpty(paramMap)) {
            return true;
        }
        Map<String, String> map = new HashMap<String, String>();
        Iterator<String> keys = paramMap.keySet().iterator();
        Object obj = null;
        Object key = null;
        while (keys.hasNext()) {
            key = keys.next();
            obj = paramMap.get(key);
            // Null values are dropped, so such keys are missing from the pack.
            if (null == obj) {
                continue;
            }
            if (obj instanceof String) {
                map.put(key.toString(), obj.toString());
            } else {
                // Non-string values become their String.valueOf text, e.g. an Integer 5 becomes
                // "5".
                map.put(key.toString(), String.valueOf(obj));
            }
        }
        proxyContext.setPack(map);
        return true;
    }

    /**
     * When the context already holds a proxy message, as it does for InMessage sends, only the
     * local-test settings are refreshed and the pack is not copied onto it.
     */
    public void makeProxyMessage(ProxyContext proxyContext) {
        if (null == proxyContext || null == proxyContext.getPack()) {
            return;
        }
        if (null == proxyContext.getProxyMessage()) {
            ProxyMessage proxyMessage = new ProxyMessage();
            Map<String, String> paramMap = (Map<String, String>) proxyContext.getPack();

            // A blank router direction falls back to "0" before the Integer parse; non-numeric
            // text would throw NumberFormatException here.
            if (StringUtils.isBlank(proxyContext.getRouterDire())) {
                proxyContext.setRouterDire("0");
            }
            proxyMessage.setRouterDire(Integer.valueOf(proxyContext.getRouterDire()));

            SysMessage sysMessage = new SysMessage();
            sysMessage.setProxyType(VfinOpenConstants.SERVER_TYPE_JAVA);
            sysMessage.setRemoteHostIp(OpenUtils.getLocalNetWorkIp());
            // The ESB host IP is set to the same local address as the remote host IP.
            sysMessage.setEsbHostIp(sysMessage.getRemoteHostIp());
            proxyMessage.setSysMessage(sysMessage);

            proxyMessage.setAllParamMap(paramMap);
            proxyMessage.setLocalTest(test);
            proxyMessage.setLocalTestChannelName(testChannelName);
            proxyMessage.setLocalTestUrl(testUrl);
            proxyContext.setProxyMessage(proxyMessage);
        } else {
            proxyContext.getProxyMessage().setLocalTest(test);
            proxyContext.getProxyMessage().setLocalTestChannelName(testChannelName);
            proxyContext.getProxyMessage().setLocalTestUrl(testUrl);
        }
    }

    public boolean writeMessage(ProxyContext proxyContext) {
        return true;
    }

    // 请求转发
    private OutMessage inInvokeInMessage(InMessage inMessage) throws SupperApiException {
        // The InMessage itself becomes the proxy message, so makeProxyMessage takes its
        // refresh-only branch for it.
        ProxyContext proxyContext = new ProxyContext();
        proxyContext.setProxyMessage(inMessage);
        proxyContext.paramsPut(PARAM_MAP, inMessage.getAllParamMap());
        proxyContext.setRouterDire(inMessage.getRouterDire() + "");
        return sendProxyMessage(proxyContext);
    }

    // 参数含 no_send_monitor 时不上报
    @Override
    protected InvokeId buildInvokeId(ProxyContext proxyContext) {
        // Lookup order: a non-blank no_send_monitor entry in the pack returns null; otherwise the
        // proxy message's invoke id is used, then the thread-bound Local id, then the superclass
        // default.
        InvokeId invokeId = null;
        Map<String, String> paramMap = (Map<String, String>) proxyContext.getPack();
        if (MapUtil.isNotEmpty(paramMap) && StringUtils.isNotBlank(paramMap.get("no_send_monitor")))
            return null;
        if (proxyContext.getProxyMessage() != null)
            invokeId = proxyContext.getProxyMessage().getInvokeId();
        else if (Local.getInvokeId() != null)
            invokeId = Local.getInvokeId();
        if (invokeId != null) {
            // A reused id gets a new entry for this class added before it is returned.
            invokeId.addNewId(getClass());
            return invokeId;
        }
        return super.buildInvokeId(proxyContext);
    }

    protected void clearInvokeId() {
    }

    public OutMessage send(InMessage inMessage) {
        return inInvokeInMessage(inMessage);
    }

    public OutMessage send(InMessage msg, long timeout) {
        return null;
    }

    public boolean invokeCheck(InMessage inMessage) {
        return false;
    }
}
