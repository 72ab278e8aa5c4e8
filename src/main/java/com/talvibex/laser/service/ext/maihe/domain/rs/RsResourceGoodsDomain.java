package com.talvibex.laser.service.ext.maihe.domain.rs;

/**
 * The platform's goods (resources.domain.RsResourceGoodsDomain) as maihe's goods bridge (mh.exRsGoods.*) takes it,
 * with the event a SAP goods line carries (sendSapSaveGoods: "1" a new goods, "2" a change).
 */
public class RsResourceGoodsDomain extends com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain {

	private static final long serialVersionUID = 1L;

	private String event;

	public String getEvent() {
		return event;
	}

	public void setEvent(String event) {
		this.event = event;
	}
}
