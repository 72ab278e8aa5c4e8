package com.talvibex.laser.html.custom.bean;

import com.talvibex.laser.html.facade.vd.bean.VdFaccountOuterDtAll;

/**
 * A line of an account's flow as the capital flow page lists and exports it: the line with the text of its
 * direction (orderDc) and of its state (the page's own; the vd service answers neither, so they stay empty
 * unless set).
 */
public class CustomVdFaccountOuterDtAll extends VdFaccountOuterDtAll {

	private static final long serialVersionUID = 1L;

	private String orderDcDesc;

	private String dataStateDesc;

	public String getOrderDcDesc() {
		return orderDcDesc;
	}

	public void setOrderDcDesc(String orderDcDesc) {
		this.orderDcDesc = orderDcDesc;
	}

	public String getDataStateDesc() {
		return dataStateDesc;
	}

	public void setDataStateDesc(String dataStateDesc) {
		this.dataStateDesc = dataStateDesc;
	}
}
