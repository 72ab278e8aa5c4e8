/*
 * Describes one organisation group for exchange, with codes, names, contacts, address, e-mail,
 * tenant and app codes, each labelled through @ColumnName, plus a list of member employee records.
 * Hierarchy is given by the parent code and name fields rather than by nested child objects.
 * Building a tree therefore means matching each groupPcode against another group's groupCode. All
 * accessors store and return values as given, with no validation or defensive copies.
 */
package com.talvibex.laser.service.ext.skshu.domain.org;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class OrgGroupDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 914904504537578562L;

    /**
     * The numeric ID is an Integer and stays null until set; the codes that follow are Strings.
     */
    @ColumnName("ID")
    private Integer groupId;
    @ColumnName("群组代码")
    private String groupCode;

    @ColumnName("公司代码")
    private String companyCode;

    @ColumnName("群组简码")
    private String groupShortcode;

    @ColumnName("群组名称")
    private String groupName;

    /**
     * Labelled as the external system code and kept apart from groupCode; its accessors sit here,
     * ahead of the other fields.
     */
    @ColumnName("外系统代码")
    private String groupOcode;

    public String getGroupOcode() {
        return groupOcode;
    }

    public void setGroupOcode(String groupOcode) {
        this.groupOcode = groupOcode;
    }

    @ColumnName("群组简称")
    private String groupShortname;

    /**
     * Labelled 0 for user-originated and 1 for added directly, but stored as String text, so
     * callers compare "0" or "1"; nothing rejects other values.
     */
    @ColumnName("数据来源0用户1直接增加")
    private String groupOrgin;

    /**
     * Points at another group's groupCode. groupPname holds that parent's name separately and is
     * not derived from the code here, so the two can disagree if only one is set.
     */
    @ColumnName("父群组代码")
    private String groupPcode;

    @ColumnName("父群组名称")
    private String groupPname;

    /**
     * Three independent contact fields follow: a contact person, that person's mobile number, and
     * a general telephone number.
     */
    @ColumnName("群组联系人")
    private String groupContacts;

    @ColumnName("联系人手机号")
    private String groupContactsPhone;

    @ColumnName("联系电话")
    private String groupTel;

    @ColumnName("群组地址")
    private String groupAddress;

    @ColumnName("群组邮箱")
    private String groupEmail;

    @ColumnName("对应用户代码")
    private String userinfoCode;

    @ColumnName("appcode")
    private String appmanageIcode;

    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * 员工
     */
    List<OrgEmployeeDomain> orgEmployeeDomainList;

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getGroupShortcode() {
        return groupShortcode;
    }

    public void setGroupShortcode(String groupShortcode) {
        this.groupShortcode = groupShortcode;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupShortname() {
        return groupShortname;
    }

    public void setGroupShortname(String groupShortname) {
        this.groupShortname = groupShortname;
    }

    public String getGroupOrgin() {
        return groupOrgin;
    }

    public void setGroupOrgin(String groupOrgin) {
        this.groupOrgin = groupOrgin;
    }

    public String getGroupPcode() {
        return groupPcode;
    }

    public void setGroupPcode(String groupPcode) {
        this.groupPcode = groupPcode;
    }

    public String getGroupPname() {
        return groupPname;
    }

    public void setGroupPname(String groupPname) {
        this.groupPname = groupPname;
    }

    public String getGroupContacts() {
        return groupContacts;
    }

    public void setGroupContacts(String groupContacts) {
        this.groupContacts = groupContacts;
    }


    public String getGroupContactsPhone() {
        return groupContactsPhone;
    }

    public void setGroupContactsPhone(String groupContactsPhone) {
        this.groupContactsPhone = groupContactsPhone;
    }

    public String getGroupTel() {
        return groupTel;
    }

    public void setGroupTel(String groupTel) {
        this.groupTel = groupTel;
    }

    public String getGroupAddress() {
        return groupAddress;
    }

    public void setGroupAddress(String groupAddress) {
        this.groupAddress = groupAddress;
    }

    public String getGroupEmail() {
        return groupEmail;
    }

    public void setGroupEmail(String groupEmail) {
        this.groupEmail = groupEmail;
    }

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public List<OrgEmployeeDomain> getOrgEmployeeDomainList() {
        return orgEmployeeDomainList;
    }

    public void setOrgEmployeeDomainList(List<OrgEmployeeDomain> orgEmployeeDomainList) {
        this.orgEmployeeDomainList = orgEmployeeDomainList;
    }
}
