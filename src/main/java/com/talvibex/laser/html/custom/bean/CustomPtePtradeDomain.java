package com.talvibex.laser.html.custom.bean;

import com.talvibex.laser.html.facade.pte.bean.PtePtradeDomain;

import java.util.Date;

/**
 * A pay trade as the trade flow page lists and exports it: the trade with its creation time and the text of
 * its type and of its state (the page's own; pte.ptrade.queryPtradePage answers neither, so they stay empty unless set).
 */
public class CustomPtePtradeDomain extends PtePtradeDomain {

	private Date gmtCreate;

	private String ptradeTypeDesc;

	private String dataStateDesc;

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public String getPtradeTypeDesc() {
		return ptradeTypeDesc;
	}

	public void setPtradeTypeDesc(String ptradeTypeDesc) {
		this.ptradeTypeDesc = ptradeTypeDesc;
	}

	public String getDataStateDesc() {
		return dataStateDesc;
	}

	public void setDataStateDesc(String dataStateDesc) {
		this.dataStateDesc = dataStateDesc;
	}
}
