package com.talvibex.laser.service.ext.data.chuanhangcrm.service.response;

/**
 * The answer to a pay-state query: a ResponseVo with the order's pay state ("1" unpaid).
 */
public class ContractStateResponseVo extends ResponseVo {

	private String payStatus;

	public ContractStateResponseVo() {
	}

	public ContractStateResponseVo(boolean success, String message, String data, String payStatus) {
		super(success, message, data);
		this.payStatus = payStatus;
	}

	public String getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}
}
