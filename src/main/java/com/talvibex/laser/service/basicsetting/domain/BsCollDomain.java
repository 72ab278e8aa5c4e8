/*
 * Carries input for the collection-and-follow calls of BsCollService, such as saveColl and
 * updateColl. It holds identity, title, link, date, remark and content, five spare strings, the
 * owning member, a related number, a type, an app code and a tenant. Every field is a plain
 * property with a getter and setter. No accessor checks, trims or copies its value, so nulls and
 * blanks pass through unchanged.
 */
package com.talvibex.laser.service.basicsetting.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * 收藏关注
 * <p>Title:BsCollDomain</p>
 */
public class BsCollDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed so that serialized instances stay readable after recompiling, as long as the fields
	 * stay compatible; change it only when they don't.
	 */
	private static final long serialVersionUID = -526128851522211298L;

	/**
	 * Labelled as the auto-increment column. BsCollMapper fetches and deletes by an Integer collId
	 * of the same type, so it is normally unset on insert.
	 */
	@ColumnName("自增列")
    private Integer collId;

    @ColumnName("代码")
    private String collCode;

    @ColumnName("标题")
    private String collTitle;

    @ColumnName("访问地址")
    private String collUrl;

    /**
     * The getter and setter hand over the same mutable Date instance. A caller that changes the
     * Date after setting it, or after getting it, also changes this object.
     */
    @ColumnName("附件日期")
    private Date collDate;

    @ColumnName("描述")
    private String collRemark;

    /**
     * Five spare strings, labelled as reserve fields 1 to 5. They are declared from 5 down to 1
     * and have no meaning fixed in this class.
     */
    @ColumnName("备用字段5")
    private String collStr5;

    @ColumnName("备用字段4")
    private String collStr4;

    @ColumnName("备用字段3")
    private String collStr3;

    @ColumnName("备用字段2")
    private String collStr2;

    @ColumnName("备用字段1")
    private String collStr1;

    @ColumnName("会员名称")
    private String memberName;

    /**
     * Pairs with memberName to identify the member that owns the record; the two are set
     * independently and never checked against each other.
     */
    @ColumnName("会员代码")
    private String memberCode;

    @ColumnName("相关号码")
    private String opBillno;

    @ColumnName("类型")
    private String collType;

    /**
     * Labelled "appcode" and kept as a String, under the property name appmanageIcode used by its
     * getter and setter.
     */
    @ColumnName("appcode")
    private String appmanageIcode;

    /**
     * Labelled as the tenant ID but held as a String, not a number.
     */
    @ColumnName("租户ID")
    private String tenantCode;

    @ColumnName("内容描述")
    private String collContent;

    public Integer getCollId() {
        return collId;
    }

    public void setCollId(Integer collId) {
        this.collId = collId;
    }

    public String getCollCode() {
        return collCode;
    }

    public void setCollCode(String collCode) {
        this.collCode = collCode;
    }

    public String getCollTitle() {
        return collTitle;
    }

    public void setCollTitle(String collTitle) {
        this.collTitle = collTitle;
    }

    public String getCollUrl() {
        return collUrl;
    }

    public void setCollUrl(String collUrl) {
        this.collUrl = collUrl;
    }

    public Date getCollDate() {
        return collDate;
    }

    public void setCollDate(Date collDate) {
        this.collDate = collDate;
    }

    public String getCollRemark() {
        return collRemark;
    }

    public void setCollRemark(String collRemark) {
        this.collRemark = collRemark;
    }

    public String getCollStr5() {
        return collStr5;
    }

    public void setCollStr5(String collStr5) {
        this.collStr5 = collStr5;
    }

    public String getCollStr4() {
        return collStr4;
    }

    public void setCollStr4(String collStr4) {
        this.collStr4 = collStr4;
    }

    public String getCollStr3() {
        return collStr3;
    }

    public void setCollStr3(String collStr3) {
        this.collStr3 = collStr3;
    }

    public String getCollStr2() {
        return collStr2;
    }

    public void setCollStr2(String collStr2) {
        this.collStr2 = collStr2;
    }

    public String getCollStr1() {
        return collStr1;
    }

    public void setCollStr1(String collStr1) {
        this.collStr1 = collStr1;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getOpBillno() {
        return opBillno;
    }

    public void setOpBillno(String opBillno) {
        this.opBillno = opBillno;
    }

    public String getCollType() {
        return collType;
    }

    public void setCollType(String collType) {
        this.collType = collType;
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

    public String getCollContent() {
        return collContent;
    }

    public void setCollContent(String collContent) {
        this.collContent = collContent;
    }

}
