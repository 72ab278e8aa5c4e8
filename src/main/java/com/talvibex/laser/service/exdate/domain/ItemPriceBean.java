/*
 * Wraps a return code, a message and a list of price entries. The list is stored and returned as
 * the same reference, so changes made through either side are shared.
 */
package com.talvibex.laser.service.exdate.domain;

import java.util.List;

public class ItemPriceBean {
	private String Returncode;
	private String Msg;
	
	private List<ItemPriceInfoBean> data;

	public String getReturncode() {
		return Returncode;
	}

	public void setReturncode(String returncode) {
		Returncode = returncode;
	}

	public String getMsg() {
		return Msg;
	}

	public void setMsg(String msg) {
		Msg = msg;
	}

	public List<ItemPriceInfoBean> getData() {
		return data;
	}

	public void setData(List<ItemPriceInfoBean> data) {
		this.data = data;
	}
	
}
