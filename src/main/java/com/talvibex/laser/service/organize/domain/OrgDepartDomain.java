/*
 * Carries one department's details: its codes, owning company code and name, parent department
 * code and name, contacts, owner, app and tenant codes, goods, channel, member and dealer-channel
 * values, plus a list of employee domains. Each accessor reads or writes one field directly with
 * no checks or copying, so null is accepted everywhere and the list returned is the stored list
 * itself. The fields from departId to companyName carry Chinese ColumnName captions; goodsClass
 * through dealerChannel and the employee list carry none.
 */
package com.talvibex.laser.service.organize.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class OrgDepartDomain extends BaseDomain implements Serializable {

    /**
     * Its own serialized class identity, distinct from the company domain's. Changing it breaks
     * reading back instances serialized under the old value.
     */
    private static final long serialVersionUID = 2366566819082786046L;

    /**
     * Boxed Integer that may be null; unboxing it into an int throws a NullPointerException when
     * it is unset.
     */
    @ColumnName("ID")
    private Integer departId;

    @ColumnName("部门代码")
    private String departCode;

    @ColumnName("外系统代码")
    private String departOcode;

    /**
     * Links the department to its company by code only. companyName is a separate copy that
     * nothing here keeps in step with this code.
     */
    @ColumnName("公司代码")
    private String companyCode;

    @ColumnName("部门简码")
    private String departShortcode;

    @ColumnName("部门名称")
    private String departName;

    @ColumnName("部门简称")
    private String departShortname;

    /**
     * Parent department code, with the parent's name held separately in departPname; the two are
     * set independently.
     */
    @ColumnName("父部门代码")
    private String departPcode;

    @ColumnName("父部门名称")
    private String departPname;

    /**
     * Caption: data source, 0 for user and 1 for added directly. As a String it holds those flags
     * as text and accepts any other value too.
     */
    @ColumnName("数据来源0用户1直接增加")
    private String departOrgin;

    @ColumnName("部门联系人")
    private String departContacts;

    @ColumnName("联系人手机号")
    private String departContactsPhone;

    @ColumnName("联系电话")
    private String departTel;

    @ColumnName("部门地址")
    private String departAddress;

    @ColumnName("部门邮箱")
    private String departEmail;

    /**
     * Caption: code of the matching user, held as a bare String.
     */
    @ColumnName("对应用户代码")
    private String userinfoCode;

    /**
     * Captioned appcode, while the getter and setter use the appmanageIcode name.
     */
    @ColumnName("appcode")
    private String appmanageIcode;

    /**
     * Captioned tenant ID, although it is a String code.
     */
    @ColumnName("租户ID")
    private String tenantCode;

    @ColumnName("分类(自定义)")
    private String userinfoSort;

    /**
     * The last captioned field; the fields after it have no ColumnName caption.
     */
    @ColumnName("公司名称")
    private String companyName;

    private String goodsClass;

    private String channelName;

    private String channelCode;

    private String memberMname;

    private String memberMcode;

    /**
     * Present only in this department domain, not in the company one. Like the channel fields
     * above it, it has no caption.
     */
    private String dealerChannel;


    public String getDepartOcode() {
        return departOcode;
    }

    public void setDepartOcode(String departOcode) {
        this.departOcode = departOcode;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    /**
     * Package-private and initially null, so any class in this package can replace it without
     * going through setOrgEmployeeDomainList.
     */
    List<OrgEmployeeDomain> orgEmployeeDomainList;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public Integer getDepartId() {
        return departId;
    }

    public void setDepartId(Integer departId) {
        this.departId = departId;
    }

    public String getDepartCode() {
        return departCode;
    }

    public void setDepartCode(String departCode) {
        this.departCode = departCode;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getDepartShortcode() {
        return departShortcode;
    }

    public void setDepartShortcode(String departShortcode) {
        this.departShortcode = departShortcode;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getDepartShortname() {
        return departShortname;
    }

    public void setDepartShortname(String departShortname) {
        this.departShortname = departShortname;
    }

    public String getDepartPcode() {
        return departPcode;
    }

    public void setDepartPcode(String departPcode) {
        this.departPcode = departPcode;
    }

    public String getDepartPname() {
        return departPname;
    }

    public void setDepartPname(String departPname) {
        this.departPname = departPname;
    }

    public String getDepartOrgin() {
        return departOrgin;
    }

    public void setDepartOrgin(String departOrgin) {
        this.departOrgin = departOrgin;
    }

    public String getDepartContacts() {
        return departContacts;
    }

    public void setDepartContacts(String departContacts) {
        this.departContacts = departContacts;
    }

    public String getDepartContactsPhone() {
        return departContactsPhone;
    }

    public void setDepartContactsPhone(String departContactsPhone) {
        this.departContactsPhone = departContactsPhone;
    }

    public String getDepartTel() {
        return departTel;
    }

    public void setDepartTel(String departTel) {
        this.departTel = departTel;
    }

    public String getDepartAddress() {
        return departAddress;
    }

    public void setDepartAddress(String departAddress) {
        this.departAddress = departAddress;
    }

    public String getDepartEmail() {
        return departEmail;
    }

    public void setDepartEmail(String departEmail) {
        this.departEmail = departEmail;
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

    public String getUserinfoSort() {
        return userinfoSort;
    }

    public void setUserinfoSort(String userinfoSort) {
        this.userinfoSort = userinfoSort;
    }

    public List<OrgEmployeeDomain> getOrgEmployeeDomainList() {
        return orgEmployeeDomainList;
    }

    /**
     * Keeps the caller's list reference, so later changes through either side are visible to both.
     * Serializing this object also serializes the list and its elements.
     */
    public void setOrgEmployeeDomainList(List<OrgEmployeeDomain> orgEmployeeDomainList) {
        this.orgEmployeeDomainList = orgEmployeeDomainList;
    }

    public String getDealerChannel() {
        return dealerChannel;
    }

    public void setDealerChannel(String dealerChannel) {
        this.dealerChannel = dealerChannel;
    }
}
