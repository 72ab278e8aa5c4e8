/*
 * Describes one node of a category tree as a BaseDomain subclass: its codes, name, type and
 * platform flags, logo, leaf flag, parent links, seller, channel, app and tenant. Most fields
 * carry a @ColumnName label with their column title; classtreeId and parentCode have none. There
 * is no logic here: each getter and setter reads or writes one field, and nothing enforces any
 * link between the code fields.
 */
package com.talvibex.laser.service.exdate.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class RsClasstreeDomain extends BaseDomain implements Serializable {
    private static final long serialVersionUID = 7532073382168191593L;

    private Integer classtreeId;

    /**
     * By its label, each level adds two digits after the parent's code, so a code such as 0102
     * would sit under 01; nothing in this class checks that format.
     */
    @ColumnName("代码(每一级由2位数字组成,前面是父代码)")
    private String classtreeCode;

    @ColumnName("名称")
    private String classtreeName;

    /**
     * The type, platform and leaf flags are Strings holding the digit codes named in their labels,
     * so compare them with "1".equals(...) rather than as numbers.
     */
    @ColumnName("类型（主分类其它分类）0：普通1积分")
    private String classtreeType;

    @ColumnName("平台0是1商铺")
    private String classtreePlat;

    @ColumnName("分类LOGO")
    private String classtreeLogo;

    @ColumnName("未级0不是1是")
    private String classtreeLast;

    /**
     * Has exactly the same label as classtreeCode but is a separate field; setting one never
     * updates the other.
     */
    @ColumnName("代码(每一级由2位数字组成,前面是父代码)")
    private String pntreeCode;

    @ColumnName("卖家代码")
    private String memberCode;

    @ColumnName("卖家名称")
    private String memberName;

    /**
     * Both this field and parentCode below hold a parent code, yet they are independent fields, so
     * code that fills one must fill the other itself if both are read.
     */
    @ColumnName("父代码")
    private String classtreeParentcode;

    @ColumnName("appcode")
    private String appmanageIcode;

    @ColumnName("租户ID")
    private String tenantCode;
    @ColumnName("备注")
    private String memo;
    @ColumnName("渠道代码")
    private String channelCode;
    @ColumnName("渠道名称")
    private String channelName;
    @ColumnName("外系统代码")
    private String classtreeEocode;
    /**
     * The code and old-code fields are separate from classtreeCode and are not derived from it.
     */
    @ColumnName("code")
    private String classtreeNo;
    @ColumnName("老code")
    private String classtreeOldno;
    //父code
    private String parentCode;

    public String getClasstreeEocode() {
        return classtreeEocode;
    }

    public void setClasstreeEocode(String classtreeEocode) {
        this.classtreeEocode = classtreeEocode;
    }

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

    /**
     * This getter and setMemo read and write the memo declared in this class; a subclass that
     * declares its own memo does not change which field they use.
     */
    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getClasstreeLogo() {
        return classtreeLogo;
    }

    public void setClasstreeLogo(String classtreeLogo) {
        this.classtreeLogo = classtreeLogo;
    }

    public Integer getClasstreeId() {
        return classtreeId;
    }

    public void setClasstreeId(Integer classtreeId) {
        this.classtreeId = classtreeId;
    }

    public String getClasstreeCode() {
        return classtreeCode;
    }

    public void setClasstreeCode(String classtreeCode) {
        this.classtreeCode = classtreeCode;
    }

    public String getClasstreeName() {
        return classtreeName;
    }

    public void setClasstreeName(String classtreeName) {
        this.classtreeName = classtreeName;
    }

    public String getClasstreeType() {
        return classtreeType;
    }

    public void setClasstreeType(String classtreeType) {
        this.classtreeType = classtreeType;
    }

    public String getClasstreePlat() {
        return classtreePlat;
    }

    public void setClasstreePlat(String classtreePlat) {
        this.classtreePlat = classtreePlat;
    }

    public String getClasstreeLast() {
        return classtreeLast;
    }

    public void setClasstreeLast(String classtreeLast) {
        this.classtreeLast = classtreeLast;
    }

    public String getPntreeCode() {
        return pntreeCode;
    }

    public void setPntreeCode(String pntreeCode) {
        this.pntreeCode = pntreeCode;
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

    public String getClasstreeParentcode() {
        return classtreeParentcode;
    }

    public void setClasstreeParentcode(String classtreeParentcode) {
        this.classtreeParentcode = classtreeParentcode;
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

    public String getClasstreeNo() {
        return classtreeNo;
    }

    public void setClasstreeNo(String classtreeNo) {
        this.classtreeNo = classtreeNo;
    }

    public String getClasstreeOldno() {
        return classtreeOldno;
    }

    public void setClasstreeOldno(String classtreeOldno) {
        this.classtreeOldno = classtreeOldno;
    }

    /**
     * A null argument clears the field; no trimming or format check is applied.
     */
    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }
}
