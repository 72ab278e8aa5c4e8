/*
 * Carries one row of clue statistics. Text fields name a company, a channel, member codes and
 * names, and a month. Integer fields hold the total, in-follow-up, closed, failed and
 * awaiting-follow-up counts, plus three probability fields. Unlike the other models in this
 * package, no setter trims its argument, and every getter returns exactly what was set. The class
 * computes nothing itself, so the total and the probabilities stay null until a caller sets them.
 * They also keep whatever values are set, even if those disagree with the counts.
 */
package com.talvibex.laser.service.customer.model;

public class CtCustclueStatistics {
	private String userinfoGroup;// 公司
	private String userinfoOpcode2;
	private String mschannelCode;
	private String mschannelName;
	private String memberPcode;
	private String memberPname;
	private String memberCode;
	private String memberName;
	private String memberUcode;
	private String memberUname;
	/**
	 * The counts are Integer wrappers that start as null. Summing or dividing them after reading
	 * needs a null check, or unboxing throws NullPointerException.
	 */
	private Integer total;// 总数
	private Integer followUp;// 跟进中
	private Integer knockdown;// 成交
	private Integer failure;// 失效
	private Integer toFollowUp;// 待跟进
	/**
	 * The probability fields are Integer, so they hold whole numbers only. A ratio of 3 deals out
	 * of 8 clues cannot be kept as 0.375; it must be scaled and rounded by the caller before it is
	 * set.
	 */
	private Integer knockdownProb; // 成交概率
	private Integer followUpProb; // 跟进概率
	private Integer failureProb;// 失效概率

	/**
	 * The channel name is kept as free text, separate from mschannelCode and mschannelName, and
	 * nothing here ties the two together.
	 */
	private String custclueChannelname; // 渠道
	private String month; // 月份

	public String getUserinfoGroup() {
		return userinfoGroup;
	}

	public void setUserinfoGroup(String userinfoGroup) {
		// The value is stored exactly as passed, with no trim, so " A" and "A" stay distinct
		// values when grouped or compared.
		this.userinfoGroup = userinfoGroup;
	}

	public String getUserinfoOpcode2() {
		return userinfoOpcode2;
	}

	public void setUserinfoOpcode2(String userinfoOpcode2) {
		this.userinfoOpcode2 = userinfoOpcode2;
	}

	public String getMschannelCode() {
		return mschannelCode;
	}

	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
	}

	public String getMschannelName() {
		return mschannelName;
	}

	public void setMschannelName(String mschannelName) {
		this.mschannelName = mschannelName;
	}

	public String getMemberPcode() {
		return memberPcode;
	}

	public void setMemberPcode(String memberPcode) {
		this.memberPcode = memberPcode;
	}

	public String getMemberPname() {
		return memberPname;
	}

	public void setMemberPname(String memberPname) {
		this.memberPname = memberPname;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMemberUcode() {
		return memberUcode;
	}

	public void setMemberUcode(String memberUcode) {
		this.memberUcode = memberUcode;
	}

	public String getMemberUname() {
		return memberUname;
	}

	public void setMemberUname(String memberUname) {
		this.memberUname = memberUname;
	}

	public Integer getTotal() {
		return total;
	}

	public void setTotal(Integer total) {
		this.total = total;
	}

	public Integer getFollowUp() {
		return followUp;
	}

	public void setFollowUp(Integer followUp) {
		this.followUp = followUp;
	}

	public Integer getKnockdown() {
		return knockdown;
	}

	public void setKnockdown(Integer knockdown) {
		this.knockdown = knockdown;
	}

	public Integer getFailure() {
		return failure;
	}

	public void setFailure(Integer failure) {
		this.failure = failure;
	}

	public Integer getToFollowUp() {
		return toFollowUp;
	}

	public void setToFollowUp(Integer toFollowUp) {
		this.toFollowUp = toFollowUp;
	}

	public Integer getKnockdownProb() {
		return knockdownProb;
	}

	public void setKnockdownProb(Integer knockdownProb) {
		this.knockdownProb = knockdownProb;
	}

	public Integer getFollowUpProb() {
		return followUpProb;
	}

	public void setFollowUpProb(Integer followUpProb) {
		this.followUpProb = followUpProb;
	}

	public Integer getFailureProb() {
		return failureProb;
	}

	public void setFailureProb(Integer failureProb) {
		this.failureProb = failureProb;
	}

	public String getCustclueChannelname() {
		return custclueChannelname;
	}

	public void setCustclueChannelname(String custclueChannelname) {
		this.custclueChannelname = custclueChannelname;
	}

	public String getMonth() {
		return month;
	}

	/**
	 * Any string is accepted; no month format is checked.
	 */
	public void setMonth(String month) {
		this.month = month;
	}

}
