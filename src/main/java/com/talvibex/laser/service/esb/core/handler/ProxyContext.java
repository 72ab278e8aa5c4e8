package com.talvibex.laser.service.esb.core.handler;

import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.suppercore.core.ProxyMessage;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * State of one request while an endpoint (RequestReplyExchangeSupport) unpacks, builds, exchanges
 * and writes it. params holds endpoint objects (servlet request/response, netty context, the
 * caller's parameter map), pack the unpacked raw message, proxyMessage the message to route and
 * outMessage the reply. A plain bean, so it can also be bound from JSON (FeignHttpController).
 */
public class ProxyContext implements Serializable {

	private static final long serialVersionUID = -1734553452335462471L;

	/** endpoint objects and parameters, by name */
	private Map<String, Object> params = new HashMap<String, Object>();
	/** unpacked message (parameter map, TransMsg, ProxyMessage ...) */
	private Object pack;
	private ProxyMessage proxyMessage;
	private OutMessage outMessage;
	/** router direction as text, "0" when blank */
	private String routerDire;
	/** false: build the message but skip the exchange */
	private boolean sendFlag = true;
	private String apiCode;

	public void paramsPut(String key, Object value) {
		if (null == params) {
			params = new HashMap<String, Object>();
		}
		params.put(key, value);
	}

	public Object paramsGet(String key) {
		if (null == params) {
			return null;
		}
		return params.get(key);
	}

	public Map<String, Object> getParams() {
		return params;
	}

	public void setParams(Map<String, Object> params) {
		this.params = params;
	}

	public Object getPack() {
		return pack;
	}

	public void setPack(Object pack) {
		this.pack = pack;
	}

	public ProxyMessage getProxyMessage() {
		return proxyMessage;
	}

	public void setProxyMessage(ProxyMessage proxyMessage) {
		this.proxyMessage = proxyMessage;
	}

	public OutMessage getOutMessage() {
		return outMessage;
	}

	public void setOutMessage(OutMessage outMessage) {
		this.outMessage = outMessage;
	}

	public String getRouterDire() {
		return routerDire;
	}

	public void setRouterDire(String routerDire) {
		this.routerDire = routerDire;
	}

	public boolean isSendFlag() {
		return sendFlag;
	}

	public void setSendFlag(boolean sendFlag) {
		this.sendFlag = sendFlag;
	}

	public String getApiCode() {
		return apiCode;
	}

	public void setApiCode(String apiCode) {
		this.apiCode = apiCode;
	}
}
