package com.talvibex.laser.html.estate.bean;

/**
 * The report rectify form of 009's report page (rectify/against_operate.json): the report and the user it is moved to
 * (reportUcode), with the member's name and a remark.
 */
public class ReportRectifyBean {

	private int reportId;

	private String reportUcode;

	private String reportRemark;

	private String memberName;

	public int getReportId() {
		return reportId;
	}

	public void setReportId(int reportId) {
		this.reportId = reportId;
	}

	public String getReportUcode() {
		return reportUcode;
	}

	public void setReportUcode(String reportUcode) {
		this.reportUcode = reportUcode;
	}

	public String getReportRemark() {
		return reportRemark;
	}

	public void setReportRemark(String reportRemark) {
		this.reportRemark = reportRemark;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
}
