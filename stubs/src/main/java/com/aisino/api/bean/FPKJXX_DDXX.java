// Stands in for com.aisino.api.bean.FPKJXX_DDXX of the Aisino e-invoice SDK (not served by Maven Central):
// the order of an invoice request (its order number).
package com.aisino.api.bean;

public class FPKJXX_DDXX {

	private String DDH;

	public String getDDH() {
		return DDH;
	}

	public void setDDH(String DDH) {
		this.DDH = DDH;
	}

}
