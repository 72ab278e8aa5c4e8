package com.talvibex.laser.service.ext.channel.unv.erp.model;

import java.util.List;

/**
 * BpmCheckInfo: a row of the ERP interface table the channel reads or writes, with the properties its
 * callers get and set.
 */
public class BpmCheckInfo {

	private String customerPoNumber;
	private List<String> items;

	public String getCustomerPoNumber() {
		return customerPoNumber;
	}

	public void setCustomerPoNumber(String customerPoNumber) {
		this.customerPoNumber = customerPoNumber;
	}

	public List<String> getItems() {
		return items;
	}

	public void setItems(List<String> items) {
		this.items = items;
	}
}
