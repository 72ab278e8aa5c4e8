package com.talvibex.laser.service.exdate.domain;

import java.io.Serializable;

/** Base of the session bean passed between services (UserSessionBean adds its versions, flag and message). */
public class SupUserSessionBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userCode;

	private String userPhone;

	private String ticketTokenid;

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public String getTicketTokenid() {
		return ticketTokenid;
	}

	public void setTicketTokenid(String ticketTokenid) {
		this.ticketTokenid = ticketTokenid;
	}

}
