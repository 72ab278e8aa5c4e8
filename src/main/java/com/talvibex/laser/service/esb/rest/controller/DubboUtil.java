/*
 * Turns a Dubbo call's ProxyContext into a routable ProxyMessage. execute reuses or creates the
 * OutMessage and ProxyMessage, sets the numeric router direction and a SysMessage with the caller
 * and local addresses, and merges data-valued params into the parameter map. It then stores the
 * message as both pack and proxyMessage. writeRetrn only makes sure an OutMessage exists for the
 * reply.
 */
package com.talvibex.laser.service.esb.rest.controller;

import com.talvibex.laser.service.esb.core.handler.ProxyContext;
import com.talvibex.laser.service.esb.core.util.ApiInvokeUtil;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.suppercore.core.ProxyMessage;
import com.talvibex.laser.service.suppercore.core.SysMessage;
import com.talvibex.laser.service.tool.VfinOpenConstants;
import com.talvibex.laser.service.tool.util.OpenUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.rpc.RpcContext;

/**
 * Dubbo 接入报文转换<br>
 * Dubbo 调用没有 servlet 请求：参数取自 proxyContext 已有的 ProxyMessage，以及 proxyContext 的
 * params 中的数据项（字符串、数值、布尔、Map、集合；后两者转 JSON 文本）；apiCode 在没有 method 时作为 method。
 * 回复由 sendProxyMessage 的返回值带回调用方，writeRetrn 不写出任何内容。
 */
public class DubboUtil {

	/**
	 * 转换为 ProxyMessage，放入 proxyContext 的 pack 与 proxyMessage
	 *
	 * @param proxyContext
	 * @return proxyContext 为空时为 false
	 */
	public static boolean execute(ProxyContext proxyContext) {
		if (null == proxyContext) {
			return false;
		}
		OutMessage outMessage = proxyContext.getOutMessage();
		if (null == outMessage) {
			outMessage = new OutMessage();
			proxyContext.setOutMessage(outMessage);
		}
		String dire = proxyContext.getRouterDire();
		// A blank direction becomes 0 and surrounding spaces are trimmed, so " 3 " gives 3; a
		// non-numeric value throws NumberFormatException out of execute.
		int routerDire = StringUtils.isBlank(dire) ? 0 : Integer.parseInt(dire.trim());

		SysMessage sysMessage = new SysMessage();
		sysMessage.setProxyType(VfinOpenConstants.SERVER_TYPE_JAVA);
		sysMessage.setRemoteHostIp(getRemoteHost());
		sysMessage.setEsbHostIp(OpenUtils.getLocalNetWorkIp());
		ProxyMessage inMessage = proxyContext.getProxyMessage();
		if (null == inMessage) {
			inMessage = new ProxyMessage();
		}
		inMessage.setRouterDire(routerDire);
		inMessage.setSysMessage(sysMessage);
		Map<String, String> allParamMap = inMessage.getAllParamMap();
		if (null == allParamMap) {
			allParamMap = new HashMap<String, String>();
		}
		Map<?, ?> params = proxyContext.getParams();
		if (null != params) {
			for (Map.Entry<?, ?> entry : params.entrySet()) {
				Object value = entry.getValue();
				// Entries with a null key, a non-data value or a key already in the map are
				// skipped, so parameters carried by an incoming ProxyMessage win over params: with
				// an existing method=b and params {method=a}, method stays b.
				if (null == entry.getKey() || !isData(value) || allParamMap.containsKey(entry.getKey().toString())) {
					continue;
				}
				allParamMap.put(entry.getKey().toString(), ApiInvokeUtil.toParamValue(value));
			}
		}
		// apiCode fills method only when method is still blank after the merge.
		if (StringUtils.isBlank(allParamMap.get("method")) && StringUtils.isNotBlank(proxyContext.getApiCode())) {
			allParamMap.put("method", proxyContext.getApiCode());
		}
		// opParam is built only once: a message that already has one keeps it, and only keys
		// listed in VfinOpenConstants.outparamMap are copied.
		if (null == inMessage.getOpParam()) {
			Map<String, Object> outParamMap = new HashMap<String, Object>();
			for (Map.Entry<String, String> entry : allParamMap.entrySet()) {
				if (VfinOpenConstants.outparamMap.containsKey(entry.getKey())) {
					outParamMap.put(entry.getKey(), entry.getValue());
				}
			}
			inMessage.setOpParam(outParamMap);
		}
		// makePage and makeDate run on every call, after method and opParam are settled, so they
		// see the merged map.
		HtmlUtil.makePage(allParamMap);
		HtmlUtil.makeDate(allParamMap);
		inMessage.setAllParamMap(allParamMap);
		proxyContext.setPack(inMessage);
		proxyContext.setProxyMessage(inMessage);
		return true;
	}

	/**
	 * 参数项只取数据值，不取放在 params 中的运行对象
	 */
	private static boolean isData(Object value) {
		return value instanceof CharSequence || value instanceof Number || value instanceof Boolean
				|| value instanceof Map || value instanceof Collection;
	}

	/**
	 * 当前 Dubbo 调用方地址，不在 Dubbo 调用中时为本机地址
	 */
	private static String getRemoteHost() {
		try {
			String host = RpcContext.getServiceContext().getRemoteHost();
			// A blank host also falls back to the local address, not only a failure to read the
			// context.
			if (StringUtils.isNotBlank(host)) {
				return host;
			}
		} catch (RuntimeException e) {
			// 不在 Dubbo 调用线程中
		}
		return OpenUtils.getLocalNetWorkIp();
	}

	/**
	 * 写返回：Dubbo 的回复即 sendProxyMessage 的返回值，这里只保证 outMessage 存在
	 *
	 * @param proxyContext
	 * @return proxyContext 为空时为 false
	 */
	public static boolean writeRetrn(ProxyContext proxyContext) {
		if (null == proxyContext) {
			return false;
		}
		if (null == proxyContext.getOutMessage()) {
			proxyContext.setOutMessage(new OutMessage());
		}
		return true;
	}

}
