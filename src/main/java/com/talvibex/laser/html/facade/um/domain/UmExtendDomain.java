package com.talvibex.laser.html.facade.um.domain;

/**
 * A user's extension as the elevator pages send it (um.extend.saveExtend): the user service's domain, with the user,
 * certificates and work type the staff page sets (no column of the user service holds them).
 */
public class UmExtendDomain extends com.talvibex.laser.service.user.domain.UmExtendDomain {

	private static final long serialVersionUID = 1L;

	private String certificateNo;
	private String issueDept1;
	private String issueDept2;
	private String otherCertNo1;
	private String otherCertNo2;
	private String workType;

	private String userCode;
	private String userRelname;

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserRelname() {
		return userRelname;
	}

	public void setUserRelname(String userRelname) {
		this.userRelname = userRelname;
	}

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
