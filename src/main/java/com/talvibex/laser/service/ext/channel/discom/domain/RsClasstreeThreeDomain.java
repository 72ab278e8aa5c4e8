/*
 * Holds one record that pairs a category on the own side with a category on another party's side,
 * together with the channel, seller, property-rights user, app code and tenant it belongs to. It
 * extends BaseDomain and is Serializable, and its fields carry ColumnName labels written in
 * Chinese. Every field is read and written only through plain getters and setters that do no
 * checking, so any field may be null and no call order is needed.
 */
package com.talvibex.laser.service.ext.channel.discom.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class RsClasstreeThreeDomain extends BaseDomain implements Serializable {

    /**
     * This is the only field without a ColumnName label, and as an Integer it stays null until it
     * is set.
     */
    private Integer classtreeThreeId;
    @ColumnName("代码")
    private String classtreeThreeCode;

    /**
     * The own-side code and name here pair with the other-party code and name below; the labels
     * mark the two sides with "己方" (own) and "他方" (other party).
     */
    @ColumnName("分类编码（己方）")
    private String classtreeCode;
    @ColumnName("分类名称（己方）")
    private String classtreeName;
    /**
     * The label reads "third-party type 1: sample channel", but the value is a free String, so
     * nothing here limits it to known types.
     */
    @ColumnName("三方类型1：示例渠道")
    private String classtreeType;

    @ColumnName("分类编码（他方）")
    private String classtreeEocode;
    @ColumnName("分类名称（他方）")
    private String classtreeEoname;

    /**
     * Both classtreeEocode1 and classtreeEocode2 carry the same label, "category code
     * (redundant)", so only the field name tells them apart.
     */
    @ColumnName("分类编码（冗余）")
    private String classtreeEocode1;
    @ColumnName("分类编码（冗余）")
    private String classtreeEocode2;
    @ColumnName("渠道代码")
    private String channelCode;
    @ColumnName("渠道名称")
    private String channelName;
    /**
     * The seller fields and the property-rights user fields below are separate code and name
     * pairs, so one record can name a seller and a different property-rights user.
     */
    @ColumnName("卖家代码")
    private String memberCode;
    @ColumnName("卖家名称")
    private String memberName;
    @ColumnName("物权用户代码")
    private String memberMcode;
    @ColumnName("物权用户名称")
    private String memberMname;
    /**
     * Unlike the other labels, this one is the lowercase Latin word "appcode", and the field it
     * labels is named appmanageIcode.
     */
    @ColumnName("appcode")
    private String appmanageIcode;

    /**
     * The label means "tenant ID", but the value is held as a String code rather than a number.
     */
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getClasstreeThreeId() {
        return this.classtreeThreeId;
    }

    public void setClasstreeThreeId(Integer classtreeThreeId) {
        this.classtreeThreeId = classtreeThreeId;
    }

    public String getClasstreeThreeCode() {
        return this.classtreeThreeCode;
    }

    public void setClasstreeThreeCode(String classtreeThreeCode) {
        this.classtreeThreeCode = classtreeThreeCode;
    }

    public String getClasstreeCode() {
        return this.classtreeCode;
    }

    public void setClasstreeCode(String classtreeCode) {
        this.classtreeCode = classtreeCode;
    }

    public String getClasstreeName() {
        return this.classtreeName;
    }

    public void setClasstreeName(String classtreeName) {
        this.classtreeName = classtreeName;
    }

    public String getClasstreeType() {
        return this.classtreeType;
    }

    public void setClasstreeType(String classtreeType) {
        this.classtreeType = classtreeType;
    }


    public String getClasstreeEocode() {
        return this.classtreeEocode;
    }

    public void setClasstreeEocode(String classtreeEocode) {
        this.classtreeEocode = classtreeEocode;
    }

    public String getClasstreeEoname() {
        return this.classtreeEoname;
    }

    public void setClasstreeEoname(String classtreeEoname) {
        this.classtreeEoname = classtreeEoname;
    }

    public String getClasstreeEocode1() {
        return this.classtreeEocode1;
    }

    public void setClasstreeEocode1(String classtreeEocode1) {
        this.classtreeEocode1 = classtreeEocode1;
    }

    public String getClasstreeEocode2() {
        return this.classtreeEocode2;
    }

    public void setClasstreeEocode2(String classtreeEocode2) {
        this.classtreeEocode2 = classtreeEocode2;
    }

    public String getChannelCode() {
        return this.channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return this.channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getMemberCode() {
        return this.memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return this.memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberMcode() {
        return this.memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getMemberMname() {
        return this.memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }

    public String getAppmanageIcode() {
        return this.appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    /**
     * This getter reads tenantCode without the this prefix used elsewhere; it still returns the
     * same field.
     */
    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
