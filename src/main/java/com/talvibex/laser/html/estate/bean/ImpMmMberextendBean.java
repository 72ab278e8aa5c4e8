/*
 * Plain holder of String fields for one customer row, with no base class and not Serializable. It
 * holds the customer's name, level, sex and phone, a creation time and a day count, the reporter's
 * name, a visit time and intention text. Every value is kept as text, including times and the day
 * count.
 */
package com.talvibex.laser.html.estate.bean;

public class ImpMmMberextendBean  {

	//客户基本信息
	private String  memberName;    //客户名称
	private String  mbextendIntLevel;   //客户等级
	private String  mbextendSex;   //客户性别
	private String  lfGmtCreate;     //落房时间  
	/**
	 * Stored as given. It is not computed here from lfGmtCreate, so the two can disagree if set
	 * separately.
	 */
	private String  betweenDay;   //落房时间距今天数
	/**
	 * The field is spelled merberPhone, and its getter and setter use the same spelling.
	 */
	private String  merberPhone;   //客户手机号
	
	
	private String  reportUname;     //报备人姓名
	/**
	 * Time kept as a String with no format enforced.
	 */
	private String  djGmtCreate;     //到访时间
	
	private String  intentionContent;  //意向内容

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMbextendIntLevel() {
		return mbextendIntLevel;
	}

	public void setMbextendIntLevel(String mbextendIntLevel) {
		this.mbextendIntLevel = mbextendIntLevel;
	}

	public String getMbextendSex() {
		return mbextendSex;
	}

	public void setMbextendSex(String mbextendSex) {
		this.mbextendSex = mbextendSex;
	}

	public String getLfGmtCreate() {
		return lfGmtCreate;
	}

	public void setLfGmtCreate(String lfGmtCreate) {
		this.lfGmtCreate = lfGmtCreate;
	}

	public String getBetweenDay() {
		return betweenDay;
	}

	public void setBetweenDay(String betweenDay) {
		this.betweenDay = betweenDay;
	}

	public String getMerberPhone() {
		return merberPhone;
	}

	public void setMerberPhone(String merberPhone) {
		this.merberPhone = merberPhone;
	}

	public String getReportUname() {
		return reportUname;
	}

	public void setReportUname(String reportUname) {
		this.reportUname = reportUname;
	}

	public String getDjGmtCreate() {
		return djGmtCreate;
	}

	public void setDjGmtCreate(String djGmtCreate) {
		this.djGmtCreate = djGmtCreate;
	}

	public String getIntentionContent() {
		return intentionContent;
	}

	public void setIntentionContent(String intentionContent) {
		this.intentionContent = intentionContent;
	}
	
	
	
}
