package com.talvibex.laser.service.ext.channel.com.domain;

import java.util.Map;

/**
 * The form of an HTML channel API, as the pay trade engine reads it back from channelSubStr.
 */
public class BankHtmlForm extends com.talvibex.laser.service.paytradeengine.sdomain.BankHtmlForm {

	private Map<String, String> requestData;

	public Map<String, String> getRequestData() {
		return requestData;
	}

	public void setRequestData(Map<String, String> requestData) {
		this.requestData = requestData;
	}
}
