/*
 * Holds one freight template record as plain mutable state: scalar fields labelled with
 * @ColumnName, plus five lists of child records that carry no label. Each accessor reads or writes
 * its field directly, with no checks, defaults or conversion, so codes and keys arrive exactly as
 * callers set them. The child classes each have their own freightExpCode field, and nothing here
 * fills it from this record's code. So any link between a template and its children depends on
 * what callers put in the lists. Every field, the lists included, stays null until its setter
 * runs.
 */
package com.talvibex.laser.service.ext.skshu.domain.wl;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class WlFreightExpDomain extends BaseDomain implements Serializable {
    /**
     * The fixed serial version keeps serialized instances readable while fields are only added.
     * Removing a field or changing a field's type still breaks older streams.
     */
    private static final long serialVersionUID = -8328308927593557566L;
    @ColumnName("自增列")
    private Integer freightExpId;

    @ColumnName("代码")
    private String freightExpCode;

    @ColumnName("模板名称")
    private String freightExpName;

    @ColumnName("快递代码")
    private String expressCode;

    @ColumnName("快递名称")
    private String expressName;

    @ColumnName("卖家代码")
    private String memberCode;

    @ColumnName("卖家名称")
    private String memberName;

    /**
     * The payer is held as free text. The label lists shop and member, but the setter accepts any
     * string, so comparisons need equals against those exact lowercase values.
     */
    @ColumnName("邮费支付方（shop店家，member用户）")
    private String freightExpPayer;

    /**
     * Like the payer, the valuation is free text. The label lists quantity and kg, and nothing
     * here checks that the stored text is one of them.
     */
    @ColumnName("计价方式（quantity数量，kg千克）")
    private String freightExpValuation;

    @ColumnName("备注")
    private String freightExpRemark;

    /**
     * This is a boxed Boolean that stays null until set. Writing if (d.getFreightExpDefault())
     * throws NullPointerException on a record whose flag was never filled, whereas
     * Boolean.TRUE.equals(...) treats null as false.
     */
    @ColumnName("是否默认")
    private Boolean freightExpDefault;

    @ColumnName("appcode")
    private String appmanageIcode;

    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * The type codes are kept as strings, "0", "1" and "2" in the label. Matching must therefore
     * use String.equals against those strings, not a numeric comparison or ==.
     */
    @ColumnName("类型：0 运费 1 配送 2 包装")
    private String freightTemType;

    @ColumnName("名称")
    private String freightTemName;

    @ColumnName("类型")
    private String freightType;

    /**
     * The three Date fields pass the same mutable instance in and out. A caller that modifies a
     * returned Date also changes this record.
     */
    @ColumnName("申请时间")
    private Date freightDate;
    @ColumnName("开始时间")
    private Date freightBegintime;
    @ColumnName("结束时间")
    private Date freightEndtime;

    /**
     * Despite its yes/no label, this field is a String, not a Boolean. Whoever sets it decides how
     * yes and no are spelled.
     */
    @ColumnName("是否自提")
    private String freightSort;
    /**
     * These five list fields have package access instead of private, so code in this package can
     * bypass the accessors. This list and the next both hold WlFreightExpallDomain entries but are
     * separate references, so filling one leaves the other null.
     */
    List<WlFreightExpallDomain> freightExpallList;
    List<WlFreightExpallDomain> freightExpallListFactor;
    List<WlFreightExpgoodsDomain> wlFreightExpgoodsDomainList;
    List<WlFreightExptagDomain> wlFreightExptagDomainList;
    List<WlFreightExpdisDomain> wlFreightExpdisDomainList;
    /**
     * This is an Integer state code, null until set. No state values are defined in this class.
     */
    @ColumnName("状态")
    private Integer dataState;


    public String getFreightType() {
        return freightType;
    }

    public void setFreightType(String freightType) {
        this.freightType = freightType;
    }

    public Date getFreightDate() {
        return freightDate;
    }

    public void setFreightDate(Date freightDate) {
        this.freightDate = freightDate;
    }

    public Date getFreightBegintime() {
        return freightBegintime;
    }

    public void setFreightBegintime(Date freightBegintime) {
        this.freightBegintime = freightBegintime;
    }

    public Date getFreightEndtime() {
        return freightEndtime;
    }

    public void setFreightEndtime(Date freightEndtime) {
        this.freightEndtime = freightEndtime;
    }

    public String getFreightSort() {
        return freightSort;
    }

    public void setFreightSort(String freightSort) {
        this.freightSort = freightSort;
    }

    public String getFreightTemType() {
        return freightTemType;
    }

    public void setFreightTemType(String freightTemType) {
        this.freightTemType = freightTemType;
    }

    public String getFreightTemName() {
        return freightTemName;
    }

    public void setFreightTemName(String freightTemName) {
        this.freightTemName = freightTemName;
    }


    public Integer getFreightExpId() {
        return freightExpId;
    }

    public void setFreightExpId(Integer freightExpId) {
        this.freightExpId = freightExpId;
    }

    public String getFreightExpCode() {
        return freightExpCode;
    }

    public void setFreightExpCode(String freightExpCode) {
        this.freightExpCode = freightExpCode;
    }

    public String getFreightExpName() {
        return freightExpName;
    }

    public void setFreightExpName(String freightExpName) {
        this.freightExpName = freightExpName;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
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

    public String getFreightExpPayer() {
        return freightExpPayer;
    }

    public void setFreightExpPayer(String freightExpPayer) {
        this.freightExpPayer = freightExpPayer;
    }

    public String getFreightExpValuation() {
        return freightExpValuation;
    }

    public void setFreightExpValuation(String freightExpValuation) {
        this.freightExpValuation = freightExpValuation;
    }

    public String getFreightExpRemark() {
        return freightExpRemark;
    }

    public void setFreightExpRemark(String freightExpRemark) {
        this.freightExpRemark = freightExpRemark;
    }

    public Boolean getFreightExpDefault() {
        return freightExpDefault;
    }

    public void setFreightExpDefault(Boolean freightExpDefault) {
        this.freightExpDefault = freightExpDefault;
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

    /**
     * The getter returns the stored list itself, not a copy, so adding or removing entries through
     * it changes this record. The same holds for every list getter below, and each list setter
     * keeps the caller's list rather than copying it.
     */
    public List<WlFreightExpallDomain> getFreightExpallList() {
        return freightExpallList;
    }

    public void setFreightExpallList(List<WlFreightExpallDomain> freightExpallList) {
        this.freightExpallList = freightExpallList;
    }

    public List<WlFreightExpgoodsDomain> getWlFreightExpgoodsDomainList() {
        return wlFreightExpgoodsDomainList;
    }

    public void setWlFreightExpgoodsDomainList(List<WlFreightExpgoodsDomain> wlFreightExpgoodsDomainList) {
        this.wlFreightExpgoodsDomainList = wlFreightExpgoodsDomainList;
    }

    public List<WlFreightExptagDomain> getWlFreightExptagDomainList() {
        return wlFreightExptagDomainList;
    }

    public void setWlFreightExptagDomainList(List<WlFreightExptagDomain> wlFreightExptagDomainList) {
        this.wlFreightExptagDomainList = wlFreightExptagDomainList;
    }

    public List<WlFreightExpdisDomain> getWlFreightExpdisDomainList() {
        return wlFreightExpdisDomainList;
    }

    public void setWlFreightExpdisDomainList(List<WlFreightExpdisDomain> wlFreightExpdisDomainList) {
        this.wlFreightExpdisDomainList = wlFreightExpdisDomainList;
    }

    public List<WlFreightExpallDomain> getFreightExpallListFactor() {
        return freightExpallListFactor;
    }

    public void setFreightExpallListFactor(List<WlFreightExpallDomain> freightExpallListFactor) {
        this.freightExpallListFactor = freightExpallListFactor;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
