package com.talvibex.laser.html.facade.est.bean;

/**
 * A receivables record as the house detail reads it (est.estate.queryReceivablesRecordList): the estate service's
 * EstReceivablesRecord (as EstReceivablesRecordBean), with the names of its capital's type and of its own type the page sets.
 */
public class EstReceivablesRecordReBean extends EstReceivablesRecordBean {

	private static final long serialVersionUID = 1L;

	private String capitalTypeDesc;
	private String receivablesTypeDesc;

	public String getCapitalTypeDesc() {
		return capitalTypeDesc;
	}

	public void setCapitalTypeDesc(String capitalTypeDesc) {
		this.capitalTypeDesc = capitalTypeDesc;
	}

	public String getReceivablesTypeDesc() {
		return receivablesTypeDesc;
	}

	public void setReceivablesTypeDesc(String receivablesTypeDesc) {
		this.receivablesTypeDesc = receivablesTypeDesc;
	}
}
