// Stands in for com.aisino.api.bean.REQUEST_FPKJXX of the Aisino e-invoice SDK (not served by Maven Central):
// an invoice request: its head, goods lines and order.
package com.aisino.api.bean;

public class REQUEST_FPKJXX {

	private FPKJXX_FPTXX FPKJXX_FPTXX;

	private FPKJXX_XMXX[] FPKJXX_XMXXS;

	private FPKJXX_DDXX FPKJXX_DDXX;

	public FPKJXX_FPTXX getFPKJXX_FPTXX() {
		return FPKJXX_FPTXX;
	}

	public void setFPKJXX_FPTXX(FPKJXX_FPTXX FPKJXX_FPTXX) {
		this.FPKJXX_FPTXX = FPKJXX_FPTXX;
	}

	public FPKJXX_XMXX[] getFPKJXX_XMXXS() {
		return FPKJXX_XMXXS;
	}

	public void setFPKJXX_XMXXS(FPKJXX_XMXX[] FPKJXX_XMXXS) {
		this.FPKJXX_XMXXS = FPKJXX_XMXXS;
	}

	public FPKJXX_DDXX getFPKJXX_DDXX() {
		return FPKJXX_DDXX;
	}

	public void setFPKJXX_DDXX(FPKJXX_DDXX FPKJXX_DDXX) {
		this.FPKJXX_DDXX = FPKJXX_DDXX;
	}

}
