/*
 * Holds one subscription topic as plain mutable state: codes, descriptions, content and title
 * templates, owner and member codes, a tenant, and callback settings. Getters return fields
 * unchanged and setters store arguments without checks, so each field is null until set. Unlike
 * the other classes in this package, its id field carries a @ColumnName label. It shares
 * dataCalltype, dataCallver, dataFlag, dataParam and dataCom by name with SubChannelsendApiDomain
 * and adds dataCallurl.
 */
package com.talvibex.laser.service.sub.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * <p> 订阅主题 <p>
 * 
 */
public class SubStitleDomain extends BaseDomain implements Serializable {
  
    /**
     * Boxed Integer, null until set. Unboxing it first throws NullPointerException.
     */
    @ColumnName("ID")
    private Integer stitleId;

 
    @ColumnName("订阅主题代码")
    private java.lang.String stitleCode;

 
    @ColumnName("订阅主题描述")
    private java.lang.String stitleDesc;

 
    @ColumnName("订阅主题备注")
    private java.lang.String stitleRemark;

 
    /**
     * The label ties the value 0 to a timed type, and no other values are named. The setter
     * accepts any int or null.
     */
    @ColumnName("订阅主题类型0定时")
    private Integer stitleType;

 
    /**
     * A separate Integer from stitleType. Setting one leaves the other unchanged.
     */
    @ColumnName("订阅主题类别")
    private Integer stitleSort;

 
    /**
     * Content and title templates are stored as raw text. Nothing in this class fills in or checks
     * placeholders.
     */
    @ColumnName("内容模板")
    private java.lang.String stitleContext;

 
    @ColumnName("标题模板")
    private java.lang.String stitleTitle;
    

 
    /**
     * memberMcode and memberMname form a pair apart from memberCode and memberName below. Each of
     * the four is set on its own.
     */
    @ColumnName("物权用户代码")
    private java.lang.String memberMcode;

 
    @ColumnName("物权用户名称")
    private java.lang.String memberMname;

 
    @ColumnName("会员代码")
    private java.lang.String memberCode;

 
    @ColumnName("会员名称")
    private java.lang.String memberName;

 
    @ColumnName("租户ID")
    private java.lang.String tenantCode;

 
    @ColumnName("回调类型")
    private java.lang.String dataCalltype;

 
    /**
     * Per its label, this holds either a service id and method name joined by "!" or a URL. The
     * class stores the string without parsing it or telling the two forms apart.
     */
    @ColumnName("地址，如是springserviceid!methodname其它就是url")
    private java.lang.String dataCallurl;

 
    @ColumnName("api版本")
    private java.lang.String dataCallver;

 
    /**
     * Kept as a String, so any text counts as a stored flag. Nothing here compares it with a
     * success value.
     */
    @ColumnName("调用成功标志")
    private java.lang.String dataFlag;

 
    /**
     * Parameters and the data mapping below are opaque strings that this class does not parse.
     */
    @ColumnName("参数")
    private java.lang.String dataParam;

 
    @ColumnName("数据对照")
    private java.lang.String dataCom;

    public Integer getStitleId() {
        return this.stitleId;
    }
    
    public void setStitleId(Integer stitleId) {
        this.stitleId = stitleId;
    }

 
    public java.lang.String getStitleCode() {
        return this.stitleCode;
    }

	public void setStitleCode(java.lang.String stitleCode) {
        this.stitleCode = stitleCode;
    }

    public java.lang.String getStitleDesc() {
        return this.stitleDesc;
    }

    public void setStitleDesc(java.lang.String stitleDesc) {
        this.stitleDesc = stitleDesc;
    }

    public java.lang.String getStitleRemark() {
        return this.stitleRemark;
    }

    public void setStitleRemark(java.lang.String stitleRemark) {
        this.stitleRemark = stitleRemark;
    }

    public Integer getStitleType() {
        return this.stitleType;
    }

    /**
     * Null is stored as given, so callers that unbox getStitleType must check for it.
     */
    public void setStitleType(Integer stitleType) {
        this.stitleType = stitleType;
    }

    public Integer getStitleSort() {
        return this.stitleSort;
    }

    public void setStitleSort(Integer stitleSort) {
        this.stitleSort = stitleSort;
    }

    public java.lang.String getStitleContext() {
        return this.stitleContext;
    }

    public void setStitleContext(java.lang.String stitleContext) {
        this.stitleContext = stitleContext;
    }
    public java.lang.String getStitleTitle() {
        return this.stitleTitle;
    }

    public void setStitleTitle(java.lang.String stitleTitle) {
        this.stitleTitle = stitleTitle;
    }
    public java.lang.String getMemberMcode() {
        return this.memberMcode;
    }

    public void setMemberMcode(java.lang.String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public java.lang.String getMemberMname() {
        return this.memberMname;
    }

    public void setMemberMname(java.lang.String memberMname) {
        this.memberMname = memberMname;
    }

    public java.lang.String getMemberCode() {
        return this.memberCode;
    }

    public void setMemberCode(java.lang.String memberCode) {
        this.memberCode = memberCode;
    }

    public java.lang.String getMemberName() {
        return this.memberName;
    }

    public void setMemberName(java.lang.String memberName) {
        this.memberName = memberName;
    }

    public java.lang.String getTenantCode() {
        return this.tenantCode;
    }

    public void setTenantCode(java.lang.String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public java.lang.String getDataCalltype() {
        return this.dataCalltype;
    }

    public void setDataCalltype(java.lang.String dataCalltype) {
        this.dataCalltype = dataCalltype;
    }

    public java.lang.String getDataCallurl() {
        return this.dataCallurl;
    }

    /**
     * No format check is made here. An address in neither of the forms named in the label is
     * stored just the same.
     */
    public void setDataCallurl(java.lang.String dataCallurl) {
        this.dataCallurl = dataCallurl;
    }

    public java.lang.String getDataCallver() {
        return this.dataCallver;
    }

    public void setDataCallver(java.lang.String dataCallver) {
        this.dataCallver = dataCallver;
    }

    public java.lang.String getDataFlag() {
        return this.dataFlag;
    }

    public void setDataFlag(java.lang.String dataFlag) {
        this.dataFlag = dataFlag;
    }

    public java.lang.String getDataParam() {
        return this.dataParam;
    }

    public void setDataParam(java.lang.String dataParam) {
        this.dataParam = dataParam;
    }

    public java.lang.String getDataCom() {
        return this.dataCom;
    }

    /**
     * Stores the reference as given; null clears an earlier mapping.
     */
    public void setDataCom(java.lang.String dataCom) {
        this.dataCom = dataCom;
    }
}
