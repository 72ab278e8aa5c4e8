package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class SgSendgoodsRuleconfDomain extends BaseDomain {
	private String sendgoodsRuleconfPro;

	public String getSendgoodsRuleconfPro() {
		return sendgoodsRuleconfPro;
	}

	public void setSendgoodsRuleconfPro(String sendgoodsRuleconfPro) {
		this.sendgoodsRuleconfPro = sendgoodsRuleconfPro;
	}
}
