/*
 * Holds one express organization as a mutable bean. It stores the organization's code, name,
 * company site and API address, a remark, tenant, app, channel and member fields, and a status. It
 * also carries two attached lists, one of WlExporgApiDomain API definitions and one of
 * WlExporgConfigDomain key-value entries, so one object can hold an organization with its APIs and
 * settings. All fields are private, start null and are read and written through plain accessors
 * that do no checks and make no copies.
 */
package com.talvibex.laser.service.logistics.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class WlExporgDomain extends BaseDomain implements Serializable {
    /**
     * Fixed serialization id. Serializing an instance also writes both lists, so their elements
     * must be serializable too.
     */
    private static final long serialVersionUID = 5923671866745386465L;
    @ColumnName("自增列")
    private Integer exporgId;
    @ColumnName("快递代码")
    private String exporgCode;
    @ColumnName("快递名称")
    private String exporgName;
    /**
     * The company site and API address are plain Strings. No URL parsing or validation happens
     * here.
     */
    @ColumnName("快递公司官网url")
    private String exporgCompanyurl;
    @ColumnName("快递api域名")
    private String exporgApiurl;
    @ColumnName("备注")
    private String exporgRemark;
    @ColumnName("appcode")
    private String appmanageIcode;
    @ColumnName("租户ID")
    private String tenantCode;

    private Integer dataState;

    @ColumnName("渠道代码")
    private String channelCode;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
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

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    /**
     * The channel name and member fields carry labels, while goodsClass below has none.
     */
    @ColumnName("渠道名称")
    private String channelName;
    @ColumnName("用户代码")
    private String memberCode;
    @ColumnName("用户名称")
    private String memberName;
    @ColumnName("父级用户代码")
    private String memberMcode;
    @ColumnName("父级用户名称")
    private String memberMname;
    private String goodsClass;


    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    /**
     * Attached API definitions. The list is never created here, so it stays null until set and
     * callers must check for null before iterating.
     */
    private List<WlExporgApiDomain> wlExporgApiDomainList;

    /**
     * Returns the stored list itself, so a caller's edits change this object.
     */
    public List<WlExporgApiDomain> getWlExporgApiDomainList() {
        return wlExporgApiDomainList;
    }

    public void setWlExporgApiDomainList(List<WlExporgApiDomain> wlExporgApiDomainList) {
        this.wlExporgApiDomainList = wlExporgApiDomainList;
    }

    /**
     * Configuration entries for this organization. The field and its accessors share the name
     * wlExporgConfigReDomainList, which is the bean property name.
     */
    private List<WlExporgConfigDomain> wlExporgConfigReDomainList;

    public List<WlExporgConfigDomain> getWlExporgConfigReDomainList() {
        return wlExporgConfigReDomainList;
    }

    /**
     * Keeps the caller's list reference without copying it.
     */
    public void setWlExporgConfigReDomainList(List<WlExporgConfigDomain> wlExporgConfigReDomainList) {
        this.wlExporgConfigReDomainList = wlExporgConfigReDomainList;
    }

    public Integer getExporgId() {
        return exporgId;
    }

    public void setExporgId(Integer exporgId) {
        this.exporgId = exporgId;
    }

    /**
     * Returns the organization code, or null until it is set.
     */
    public String getExporgCode() {
        return exporgCode;
    }

    public void setExporgCode(String exporgCode) {
        this.exporgCode = exporgCode;
    }

    public String getExporgName() {
        return exporgName;
    }

    public void setExporgName(String exporgName) {
        this.exporgName = exporgName;
    }

    public String getExporgCompanyurl() {
        return exporgCompanyurl;
    }

    public void setExporgCompanyurl(String exporgCompanyurl) {
        this.exporgCompanyurl = exporgCompanyurl;
    }

    public String getExporgApiurl() {
        return exporgApiurl;
    }

    public void setExporgApiurl(String exporgApiurl) {
        this.exporgApiurl = exporgApiurl;
    }

    public String getExporgRemark() {
        return exporgRemark;
    }

    public void setExporgRemark(String exporgRemark) {
        this.exporgRemark = exporgRemark;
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
}
