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

	/** the customer's intention type and grade a follow-up changes (028's FollowCon add.json) */
	private Integer intentionOpType;
	private Integer intentionGrade;
	/** when it was made (yyyy-MM-dd HH:mm:ss), how long ago as the list shows it, and its customer */
	private String gmtCreate;
	private String intervalDateTag;
	private MemberConcise memberConcise;

	public Integer getIntentionOpType() {
		return intentionOpType;
	}

	public void setIntentionOpType(Integer intentionOpType) {
		this.intentionOpType = intentionOpType;
	}

	public Integer getIntentionGrade() {
		return intentionGrade;
	}

	public void setIntentionGrade(Integer intentionGrade) {
		this.intentionGrade = intentionGrade;
	}

	public String getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(String gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public String getIntervalDateTag() {
		return intervalDateTag;
	}

	public void setIntervalDateTag(String intervalDateTag) {
		this.intervalDateTag = intervalDateTag;
	}

	public MemberConcise getMemberConcise() {
		return memberConcise;
	}

	public void setMemberConcise(MemberConcise memberConcise) {
		this.memberConcise = memberConcise;
	}
}
