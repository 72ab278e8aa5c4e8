// Stand-in for the JD open platform SDK (com.jd.open.api.sdk, not on Maven Central): the protocol parameters of a cloud-trade call (channel, customer, operator, app key).
package com.jd.open.api.sdk.domain.cloudtrade.ApiCtpSkuService.request.getSkuList;

import java.io.Serializable;

public class CtpProtocol implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long channelId;

	private Long customerId;

	private String opName;

	private String appKey;

	private String clientIp;

	public Long getChannelId() {
		return channelId;
	}

	public void setChannelId(Long channelId) {
		this.channelId = channelId;
	}

	public Long getCustomerId() {
		return customerId;
	}

	public void setCustomerId(Long customerId) {
		this.customerId = customerId;
	}

	public String getOpName() {
		return opName;
	}

	public void setOpName(String opName) {
		this.opName = opName;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getClientIp() {
		return clientIp;
	}

	public void setClientIp(String clientIp) {
		this.clientIp = clientIp;
	}
}
