/*
 * Holds one bug or notice row as a mutable bean: every field has a plain getter and setter, and no
 * accessor validates or derives anything. Category, contact and link data are separate strings set
 * independently, and the replies list is filled in only when a caller sets it.
 */
package com.talvibex.laser.service.bug.model;

import java.util.Date;
import java.util.List;

/**
 * 问题/公告（qa_bug）：用户提交的BUG、反馈或服务升级公告；bugList 为查询时带出的回复（qa_buglist），不是表列。
 */
public class QaBug {

	private Integer bugId;
	private String bugTitle;
	/**
	 * bugSort is an Integer, while bugsortName and bugsortCode are Strings. The bean stores all
	 * three independently and does not check that they describe the same category.
	 */
	private Integer bugSort;
	private String bugsortName;
	private String bugsortCode;
	/**
	 * bugType, bugDir and bugShow are Integers, so each may be null; code that unboxes them must
	 * check for null first.
	 */
	private Integer bugType;
	private Integer bugDir;
	private Integer bugShow;
	/**
	 * bugUrl, bugUrl1 and bugUrl2 are three unrelated slots; setting one does not shift or clear
	 * the others.
	 */
	private String bugUrl;
	private String bugUrl1;
	private String bugUrl2;
	private String bugTag;
	/**
	 * bugTel, bugQq, bugEmail and bugOther are stored as given, with no format check, so any
	 * string, including null or empty, is accepted.
	 */
	private String bugTel;
	private String bugQq;
	private String bugEmail;
	private String bugOther;
	/**
	 * userCode and userName are kept separately; nothing here checks that they belong to the same
	 * user.
	 */
	private String userCode;
	private String tenantCode;
	private String userName;
	private String bugContent;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;
	/**
	 * bugList is null until set, and the getter returns the stored list itself, so adding replies
	 * to it changes this bug's list.
	 */
	private List<QaBuglist> bugList;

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

	public String getBugsortName() {
		return bugsortName;
	}

	public void setBugsortName(String bugsortName) {
		this.bugsortName = bugsortName;
	}

	public String getBugsortCode() {
		return bugsortCode;
	}

	public void setBugsortCode(String bugsortCode) {
		this.bugsortCode = bugsortCode;
	}

	public Integer getBugType() {
		return bugType;
	}

	public void setBugType(Integer bugType) {
		this.bugType = bugType;
	}

	public Integer getBugDir() {
		return bugDir;
	}

	public void setBugDir(Integer bugDir) {
		this.bugDir = bugDir;
	}

	public Integer getBugShow() {
		return bugShow;
	}

	public void setBugShow(Integer bugShow) {
		this.bugShow = bugShow;
	}

	public String getBugUrl() {
		return bugUrl;
	}

	public void setBugUrl(String bugUrl) {
		this.bugUrl = bugUrl;
	}

	public String getBugUrl1() {
		return bugUrl1;
	}

	public void setBugUrl1(String bugUrl1) {
		this.bugUrl1 = bugUrl1;
	}

	public String getBugUrl2() {
		return bugUrl2;
	}

	public void setBugUrl2(String bugUrl2) {
		this.bugUrl2 = bugUrl2;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	/**
	 * Returns the stored Date object itself rather than a copy.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public List<QaBuglist> getBugList() {
		return bugList;
	}

	public void setBugList(List<QaBuglist> bugList) {
		this.bugList = bugList;
	}

}
