package com.talvibex.laser.html.facade.bm.workflow.bean;

/** An approval as the app lists it: the approval, whether the system made it (hasSystem 1), and the reservation's
 * member, flow link and link read from its instance's opRemark. */
public class WfApproveAppBean extends WfApproveReBean {

	private Integer hasSystem;
	private String memberName;
	private String memberPhone;
	private String flowLinkCode;
	private String flowLinkType;
	private String opLink;

	public Integer getHasSystem() {
		return hasSystem;
	}

	public void setHasSystem(Integer hasSystem) {
		this.hasSystem = hasSystem;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMemberPhone() {
		return memberPhone;
	}

	public void setMemberPhone(String memberPhone) {
		this.memberPhone = memberPhone;
	}

	public String getFlowLinkCode() {
		return flowLinkCode;
	}

	public void setFlowLinkCode(String flowLinkCode) {
		this.flowLinkCode = flowLinkCode;
	}

	public String getFlowLinkType() {
		return flowLinkType;
	}

	public void setFlowLinkType(String flowLinkType) {
		this.flowLinkType = flowLinkType;
	}

	public String getOpLink() {
		return opLink;
	}

	public void setOpLink(String opLink) {
		this.opLink = opLink;
	}
}
