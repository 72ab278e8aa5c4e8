package com.talvibex.laser.html.est.bean;

/**
 * A reported customer as 028's team report lists hand it on (ReportCon, ReportV2Con): name, phone, member code, the
 * reporting user, the report and its date.
 */
public class Member {

	private String memberName;
	private String merberPhone;
	private String memberCode;
	private String userCode;
	private String reportCode;
	private String reportDate;

	public Member(String memberName, String merberPhone, String memberCode, String userCode, String reportCode,
			String reportDate) {
		this.memberName = memberName;
		this.merberPhone = merberPhone;
		this.memberCode = memberCode;
		this.userCode = userCode;
		this.reportCode = reportCode;
		this.reportDate = reportDate;
	}

	public String getMemberName() {
		return memberName;
	}

	public String getMerberPhone() {
		return merberPhone;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public String getUserCode() {
		return userCode;
	}

	public String getReportCode() {
		return reportCode;
	}

	public String getReportDate() {
		return reportDate;
	}
}
