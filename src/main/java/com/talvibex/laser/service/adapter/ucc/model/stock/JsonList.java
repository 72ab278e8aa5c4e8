/*
 * Holds three independent String values, sku_no, result and notice, each set and read through a
 * plain accessor pair with no validation or defaults, so any field never set stays null.
 */
package com.talvibex.laser.service.adapter.ucc.model.stock;

public class JsonList {
	private String sku_no;
	private String result;
	private String notice;
	
	public void setSku_no(String sku_no) {
		this.sku_no = sku_no;
	}
	public String getSku_no() {
		return sku_no;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public String getResult() {
		return result;
	}
	public void setNotice(String notice) {
		this.notice = notice;
	}
	public String getNotice() {
		return notice;
	}

}
