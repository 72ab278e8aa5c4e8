/*
 * Serializable form bean that carries the fields of one feedback record, on top of whatever
 * HtmlInBean adds. The controller binds edit requests into it, and also fills it by hand for
 * website trial requests. In both cases it is then sent as JSON under the key qaBugDomainBean.
 */
package com.talvibex.laser.html.bug.bean;

import com.talvibex.laser.html.core.bean.HtmlInBean;

import java.io.Serializable;

public class BugBean  extends HtmlInBean implements Serializable{

	/**
	 * Fixed so that instances serialized earlier still deserialize; changing it breaks that
	 * compatibility.
	 */
	private static final long serialVersionUID = 7896725999520547798L;
	private Integer bugId;			//反馈信息主键
	private String bugTitle;		//标题
	/**
	 * Numeric category; the website trial path stores 3 here.
	 */
	private Integer bugSort;		//分类
	/**
	 * Held as a string, unlike bugSort; the website trial path stores "1".
	 */
	private String bugType;			//反馈类型
	/**
	 * The website trial path sets this to 0.
	 */
	private Integer bugDir;
	private String bugTag;           //模块
    private String bugTel;			// 联系电话
	private String bugQq;			// 联系QQ
	private String bugEmail;    // 邮箱
	/**
	 * The website trial path stores the company name here.
	 */
	private String bugOther;// 其他意见
	/**
	 * The website trial path stores the placeholder "-" because no session user is read there.
	 */
	private String userCode;//提单用户
	private String userName;//提单用户
	/**
	 * The website trial path stores the city name here.
	 */
	private String bugContent;
	private String bugSortStr;
	private String bugTagStr;
	/**
	 * For trial requests this receives the caller's appName parameter rather than a session value.
	 */
	private String tenantCode;
	public Integer getBugId() {
		return bugId;
	}
	public void setBugId(Integer bugId) {
		this.bugId = bugId;
	}
	public String getBugTitle() {
		return bugTitle;
	}
	public void setBugTitle(String bugTitle) {
		this.bugTitle = bugTitle;
	}
	public Integer getBugSort() {
		return bugSort;
	}
	public void setBugSort(Integer bugSort) {
		this.bugSort = bugSort;
	}
	public String getBugType() {
		return bugType;
	}
	public void setBugType(String bugType) {
		this.bugType = bugType;
	}
	public Integer getBugDir() {
		return bugDir;
	}
	public void setBugDir(Integer bugDir) {
		this.bugDir = bugDir;
	}
	public String getBugTag() {
		return bugTag;
	}
	public void setBugTag(String bugTag) {
		this.bugTag = bugTag;
	}
	public String getBugTel() {
		return bugTel;
	}
	public void setBugTel(String bugTel) {
		this.bugTel = bugTel;
	}
	public String getBugQq() {
		return bugQq;
	}
	public void setBugQq(String bugQq) {
		this.bugQq = bugQq;
	}
	public String getBugEmail() {
		return bugEmail;
	}
	public void setBugEmail(String bugEmail) {
		this.bugEmail = bugEmail;
	}
	public String getBugOther() {
		return bugOther;
	}
	public void setBugOther(String bugOther) {
		this.bugOther = bugOther;
	}
	public String getUserCode() {
		return userCode;
	}
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getBugContent() {
		return bugContent;
	}
	public void setBugContent(String bugContent) {
		this.bugContent = bugContent;
	}
	public String getBugSortStr() {
		return bugSortStr;
	}
	public void setBugSortStr(String bugSortStr) {
		this.bugSortStr = bugSortStr;
	}
	public String getBugTagStr() {
		return bugTagStr;
	}
	public void setBugTagStr(String bugTagStr) {
		this.bugTagStr = bugTagStr;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	
	
}
