package com.talvibex.laser.html.est.bean;

import com.talvibex.laser.html.assigningHistory.bean.AssigningHistoryBean;

/**
 * An assigning record as 028's team list reads it (est.estate.queryAssigningHistoryPage): the record and the name of
 * its operator (opBillno), which the page fills from the team's members.
 */
public class AssigningHistoryReBean extends AssigningHistoryBean {

	private static final long serialVersionUID = 1L;

	private String operatorName;

	public String getOperatorName() {
		return operatorName;
	}

	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}
}
