/*
 * Carries one consult record as a serializable bean: a numeric ID, a text code, title, content,
 * attachment and picture addresses, a type and a visibility flag. It also holds the member the
 * consult concerns, the asking user and how to reach them, and app and tenant codes. Every field
 * except consultId carries a ColumnName label. Each accessor is a bare read or write with no
 * checks, so nulls and any strings pass through unchanged.
 */
package com.talvibex.laser.service.consult.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class CsConsultDomain extends BaseDomain implements Serializable{
    /**
     * A fixed serialVersionUID keeps serialized instances compatible across recompiles; change it
     * only when a field change is meant to break compatibility.
     */
    private static final long serialVersionUID = 4998918276685593543L;
    /**
     * Integer primary key and the only instance field with no ColumnName label; it matches the
     * consultId taken by the service's ID-based get, delete and state update.
     */
    private Integer consultId; // 主表
    /**
     * Text code; together with tenantCode it is what the service's by-code get, delete and state
     * update use to address a record.
     */
    @ColumnName("代码")
    private String consultCode; // 代码
    @ColumnName("标题")
    private String consultName; // 标题
    /**
     * Stored as a String although its label names the choices 1 and 2, so a value is the text "1",
     * not the number 1.
     */
    @ColumnName("1、咨询2留言")
    private String consultType; // 1、咨询2留言
    @ColumnName("内容")
    private String consultCont; // 内容
    @ColumnName("附件地址")
    private String consultFileurl; // 附件地址
    /**
     * The code and the description of a related operation are kept as two independent strings, and
     * nothing here keeps them in step.
     */
    @ColumnName("相关业务代码")
    private String consultOpcode; // 相关业务代码
    @ColumnName("相关业务说明")
    private String consultOpname; // 相关业务说明
    @ColumnName("图片")
    private String consultUrl; // 图片
    /**
     * An Integer, unlike consultType, so its 0 and 1 are numbers, and null leaves it unset.
     */
    @ColumnName("0显示1不显示")
    private Integer consultShow; // 0显示 1不显示
    /**
     * Owner side of the consult; the asking side is held separately in userCode, userinfoCode and
     * userinfoCompname.
     */
    @ColumnName("商品所属用户代码")
    private String memberCode; // 商品所属用户代码
    @ColumnName("商品所属用户名称")
    private String memberName; // 商品所属用户名称
    @ColumnName("咨询者操作代码")
    private String userCode; // 咨询者操作代码
    @ColumnName("咨询者用户代码")
    private String userinfoCode; // 咨询者用户代码
    @ColumnName("咨询者用户会员名称")
    private String userinfoCompname; // 咨询者用户会员名称
    /**
     * Contact fields are free text with no format or length checks in this class.
     */
    @ColumnName("人")
    private String consultMan; // 人
    @ColumnName("联系电话")
    private String consultTel; // 联系电话
    @ColumnName("手机")
    private String consultPhone; // 手机
    /**
     * Its label is the raw name appcode rather than a description.
     */
    @ColumnName("appcode")
    private String appmanageIcode; // appcode
    @ColumnName("租户ID")
    private String tenantCode; // 租户ID


    public Integer getConsultId() {
        return consultId;
    }
    public void setConsultId(Integer consultId) {
        this.consultId = consultId;
    }
    public String getConsultCode() {
        return consultCode;
    }
    public void setConsultCode(String consultCode) {
        this.consultCode = consultCode;
    }
    public String getConsultName() {
        return consultName;
    }
    public void setConsultName(String consultName) {
        this.consultName = consultName;
    }
    public String getConsultType() {
        return consultType;
    }
    public void setConsultType(String consultType) {
        this.consultType = consultType;
    }
    public String getConsultCont() {
        return consultCont;
    }
    public void setConsultCont(String consultCont) {
        this.consultCont = consultCont;
    }
    public String getConsultFileurl() {
        return consultFileurl;
    }
    public void setConsultFileurl(String consultFileurl) {
        this.consultFileurl = consultFileurl;
    }
    public String getConsultOpcode() {
        return consultOpcode;
    }
    public void setConsultOpcode(String consultOpcode) {
        this.consultOpcode = consultOpcode;
    }
    public String getConsultOpname() {
        return consultOpname;
    }
    public void setConsultOpname(String consultOpname) {
        this.consultOpname = consultOpname;
    }
    public String getConsultUrl() {
        return consultUrl;
    }
    public void setConsultUrl(String consultUrl) {
        this.consultUrl = consultUrl;
    }
    public Integer getConsultShow() {
        return consultShow;
    }
    public void setConsultShow(Integer consultShow) {
        this.consultShow = consultShow;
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
    public String getUserCode() {
        return userCode;
    }
    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
    public String getUserinfoCode() {
        return userinfoCode;
    }
    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }
    public String getUserinfoCompname() {
        return userinfoCompname;
    }
    public void setUserinfoCompname(String userinfoCompname) {
        this.userinfoCompname = userinfoCompname;
    }
    public String getConsultMan() {
        return consultMan;
    }
    public void setConsultMan(String consultMan) {
        this.consultMan = consultMan;
    }
    public String getConsultTel() {
        return consultTel;
    }
    public void setConsultTel(String consultTel) {
        this.consultTel = consultTel;
    }
    public String getConsultPhone() {
        return consultPhone;
    }
    public void setConsultPhone(String consultPhone) {
        this.consultPhone = consultPhone;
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
