package com.talvibex.laser.html.facade.um.domain;

/**
 * A user as the pages send it (um.user.saveUser): the user service's domain, with the certificates and work type the
 * elevator staff page sends (kept in the user's extension, um.extend.saveExtend).
 */
public class UmUserDomainBean extends com.talvibex.laser.service.user.domain.UmUserDomainBean {

	private static final long serialVersionUID = 4810923177342385127L;

	private String certificateNo;
	private String issueDept1;
	private String issueDept2;
	private String otherCertNo1;
	private String otherCertNo2;
	private String workType;

	public String getCertificateNo() {
		return certificateNo;
	}

	public void setCertificateNo(String certificateNo) {
		this.certificateNo = certificateNo;
	}

	public String getIssueDept1() {
		return issueDept1;
	}

	public void setIssueDept1(String issueDept1) {
		this.issueDept1 = issueDept1;
	}

	public String getIssueDept2() {
		return issueDept2;
	}

	public void setIssueDept2(String issueDept2) {
		this.issueDept2 = issueDept2;
	}

	public String getOtherCertNo1() {
		return otherCertNo1;
	}

	public void setOtherCertNo1(String otherCertNo1) {
		this.otherCertNo1 = otherCertNo1;
	}

	public String getOtherCertNo2() {
		return otherCertNo2;
	}

	public void setOtherCertNo2(String otherCertNo2) {
		this.otherCertNo2 = otherCertNo2;
	}

	public String getWorkType() {
		return workType;
	}

	public void setWorkType(String workType) {
		this.workType = workType;
	}
}
