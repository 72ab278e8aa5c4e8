package com.talvibex.laser.html.facade.pte.bean;

/** A pay trade (pte.ptrade.*) with its state and extension, as the payment pages read it. */
public class PtePtradeDomain extends com.talvibex.laser.html.payment.bean.PtePtradeDomain {

	private Integer dataState;
	private String extension;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}
}
