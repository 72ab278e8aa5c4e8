package com.talvibex.laser.html.facade.mm.domain;

import com.talvibex.laser.service.merbermanage.model.MmMerber;

/** A member as the mm.merber.* queries answer it, with the fields the member pages read besides. */
public class MmMerberReDomain extends MmMerber {

	private String merberOrg;
	private String merberServerType;

	public String getMerberOrg() {
		return merberOrg;
	}

	public void setMerberOrg(String merberOrg) {
		this.merberOrg = merberOrg;
	}

	public String getMerberServerType() {
		return merberServerType;
	}

	public void setMerberServerType(String merberServerType) {
		this.merberServerType = merberServerType;
	}

	/** the certificate number the member centre sends (the member service keeps none) */
	private String merberCertNo;

	public String getMerberCertNo() {
		return merberCertNo;
	}

	public void setMerberCertNo(String merberCertNo) {
		this.merberCertNo = merberCertNo;
	}

	/** the certificate's front */
	private String merberCertUrl;

	public String getMerberCertUrl() {
		return merberCertUrl;
	}

	public void setMerberCertUrl(String merberCertUrl) {
		this.merberCertUrl = merberCertUrl;
	}

	/** the certificate's back */
	private String merberCert1Url;

	public String getMerberCert1Url() {
		return merberCert1Url;
	}

	public void setMerberCert1Url(String merberCert1Url) {
		this.merberCert1Url = merberCert1Url;
	}
}
