package com.talvibex.laser.html.est.bean;

/**
 * A follow-up or reminder (est.estate.*Follow*) as 028's pages send and list it: the page's FollowBean and the
 * overdue type a reminder's push carries (followOpType).
 */
public class FollowReBean extends FollowBean {

	private static final long serialVersionUID = 1L;

	private Integer followOpType;

	public Integer getFollowOpType() {
		return followOpType;
	}

	public void setFollowOpType(Integer followOpType) {
		this.followOpType = followOpType;
	}
}
