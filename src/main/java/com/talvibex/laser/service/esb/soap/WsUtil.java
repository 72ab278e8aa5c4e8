/*
 * Builds a gateway ProxyMessage from a flat string request map. It records the caller IP, the SOAP
 * proxy type and this host's network IP, parses the router direction, and copies every entry into
 * the full parameter map.
 */
package com.talvibex.laser.service.esb.soap;

import com.talvibex.laser.service.suppercore.core.ProxyMessage;
import com.talvibex.laser.service.suppercore.core.SysMessage;
import com.talvibex.laser.service.tool.VfinOpenConstants;
import com.talvibex.laser.service.tool.util.OpenUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class WsUtil {

    public static ProxyMessage execute(Map<String, String> ruestmap, String ip, String routerDire) {

        SysMessage sysMessage = new SysMessage();
        sysMessage.setRemoteHostIp(ip);
        sysMessage.setProxyType(VfinOpenConstants.SERVER_TYPE_SOAP);
        sysMessage.setEsbHostIp(OpenUtils.getLocalNetWorkIp());

        ProxyMessage proxyMessage = new ProxyMessage();
        // routerDire must be a decimal integer string, for example "3" becomes 3; other text makes
        // Integer.valueOf throw.
        proxyMessage.setRouterDire(Integer.valueOf(routerDire));
        proxyMessage.setSysMessage(sysMessage);
        String charset = null == ruestmap ? null : ruestmap.get("charset");
        if (StringUtils.isBlank(charset)) {
            charset = "UTF-8";
        }
        Map<String, String> allParamMap = new HashMap<String, String>();
        Map<String, Object> outParamMap = new HashMap<String, Object>();
        // A null map leaves both parameter maps empty.
        if (null != ruestmap) {
            for (String key : ruestmap.keySet()) {
                allParamMap.put(key, ruestmap.get(key));
                // Only keys listed in VfinOpenConstants.outparamMap also go to the op-param map,
                // e.g. {a=1, b=2} with only a listed gives op params {a=1}.
                if (VfinOpenConstants.outparamMap.containsKey(key)) {
                    outParamMap.put(key, allParamMap.get(key));
                }
            }
        }
        proxyMessage.setOpParam(outParamMap);
        proxyMessage.setAllParamMap(allParamMap);
        return proxyMessage;
    }
}
