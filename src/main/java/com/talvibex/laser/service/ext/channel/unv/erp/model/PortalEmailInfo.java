package com.talvibex.laser.service.ext.channel.unv.erp.model;

/**
 * PortalEmailInfo: a row of the ERP interface table the channel reads or writes, with the properties its
 * callers get and set.
 */
public class PortalEmailInfo {

	private String emailBody;
	private String emailTitle;
	private String emailTo;

	public String getEmailBody() {
		return emailBody;
	}

	public void setEmailBody(String emailBody) {
		this.emailBody = emailBody;
	}

	public String getEmailTitle() {
		return emailTitle;
	}

	public void setEmailTitle(String emailTitle) {
		this.emailTitle = emailTitle;
	}

	public String getEmailTo() {
		return emailTo;
	}

	public void setEmailTo(String emailTo) {
		this.emailTo = emailTo;
	}
}
