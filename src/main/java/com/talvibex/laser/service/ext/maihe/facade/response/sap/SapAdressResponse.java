package com.talvibex.laser.service.ext.maihe.facade.response.sap;

/**
 * SAP's answer to an address or store submission: its status ("E" is a failure) and message,
 * as BusUserServiceImpl and BusStoreServiceImpl read them, and the number SAP gives the customer
 * or address (ExUserServiceImpl).
 */
public class SapAdressResponse {

	private String status;

	private String message;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	private String number;

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}
}
