package com.talvibex.laser.html.facade.est.project.domain;

/**
 * A project's staff row as the pages read it (pt.project.queryProjectStPage), with the user the staff page sets.
 */
public class PtProjectStReDomain extends PtProjectStDomain {

	private Object userBean;

	public Object getUserBean() {
		return userBean;
	}

	public void setUserBean(Object userBean) {
		this.userBean = userBean;
	}
}
