package com.talvibex.laser.html.facade.est.bean;

import java.util.Date;

/**
 * A reservation's payment details as the overdue pages and 014's approval detail read them (est.estate.getPaymentDetailsByCode):
 * the estate service's EstPaymentDetails, as PaymentDetailsReBean (its domain) with the model's own dates, state and memo.
 */
public class PaymentDetailsBean extends PaymentDetailsReBean {

	private static final long serialVersionUID = 1L;

	private Date gmtCreate;
	private Date gmtModified;
	private Integer dataState;
	private String memo;

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
