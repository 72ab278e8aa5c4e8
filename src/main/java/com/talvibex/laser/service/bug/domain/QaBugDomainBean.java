/*
 * Serializable transfer bean that carries the fields of one bug into the service layer, as the
 * argument of BugService.saveBug, updateBug and saveAppUBug. Most fields carry a ColumnName label
 * with their display name, but bugId has none. Category data appears twice: as integer dictionary
 * ids (bugSort, bugType) and as the category's name and code strings. All state is plain fields
 * with getter and setter pairs and no checks, so any field may be null.
 */
package com.talvibex.laser.service.bug.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class QaBugDomainBean  extends BaseDomain implements Serializable{

    /**
     * Fixed version id; changing it stops instances serialized under the old value from
     * deserializing.
     */
    private static final long serialVersionUID = 1247464534587322440L;

	private Integer bugId;
	
	@ColumnName("标题")
	private String bugTitle;
	
	/**
	 * The label reads first-level category dictionary id. bugType below holds the second-level id,
	 * while bugsortName and bugsortCode carry the category in text form.
	 */
	@ColumnName("一级分类字典id")
    private Integer bugSort;
	
	@ColumnName("分类名称")
    private String bugsortName;
	
	@ColumnName("分类代码")
    private String bugsortCode;
	
	@ColumnName("二级分类字典id")
	private Integer bugType;
	
	/**
	 * The label lists the values: 0 front end, 1 back end, 2 monitoring. Nothing in the bean
	 * limits the field to that range.
	 */
	@ColumnName("来源0前台1后台2监控")
	private Integer bugDir;
	
	/**
	 * The label gives 0 as shown and 1 as not shown. BugService.updateBugShowById takes a bugShow
	 * value for a stored bug.
	 */
	@ColumnName("是否显示0显示1不显示")
	private Integer bugShow;
	
	/**
	 * bugUrl, bugUrl1 and bugUrl2 all share the same image label, so a bug carries up to three
	 * image references.
	 */
	@ColumnName("图片")
	private String bugUrl;
	
	@ColumnName("图片")
	private String bugUrl1;
	
	@ColumnName("图片")
	private String bugUrl2;
	
	@ColumnName("标签")
	private String bugTag;
	
	/**
	 * The phone, QQ, email and other-contact fields are free strings, and none is checked for
	 * format.
	 */
	@ColumnName("联系电话")
	private String bugTel;
	
	@ColumnName("联系QQ")
	private String bugQq;
	
	@ColumnName("联系EMAIL")
	private String bugEmail;
	
	@ColumnName("其它联系方式")
	private String bugOther;
	
	@ColumnName("用户代码")
	private String userCode;

	@ColumnName("租户ID")
	private String tenantCode;

	@ColumnName("用户名称")
    private String userName;

    @ColumnName("内容")
    private String bugContent;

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
}
