/*
 * Holds one node of a category tree as a plain bean: its id and codes, parent code, display name
 * and logo, several flag fields, and the channel, seller, external-system, app and tenant codes
 * tied to the node. It extends BaseDomain and implements Serializable. Every field except
 * classtreeId carries a @ColumnName label whose text describes the field. Each getter returns its
 * field and each setter assigns its argument directly, so no method checks code format, flag
 * values or nulls, and any field never set stays null.
 */
package com.talvibex.laser.service.mid.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class MidClasstreeDomain extends BaseDomain  implements Serializable{

    private Integer classtreeId;

     @ColumnName("code")
     private String classtreeNo;

     /**
      * Per its label the code grows by two digits per level with the parent code as prefix, so a
      * child of "01" would be "0103" with classtreeParentcode "01"; nothing in this class builds
      * or checks that shape.
      */
     @ColumnName("代码(每一级由2位数字组成,前面是父代码)")
     private String classtreeCode;
     @ColumnName("父代码")
     private String classtreeParentcode;
     @ColumnName("名称")
     private String classtreeName;
     /**
      * The label maps single-digit codes to kinds: 0 ordinary, 1 points, 2 project, 3 gift, 4 card
      * or coupon, and 5 to 7 for further kinds it names. The value is a String, so compare against
      * "0" to "7", not integers.
      */
     @ColumnName("类型（主分类其它分类）0：普通1积分2项目3礼品4卡劵5京东6赠品7小样")
     private String classtreeType;
     @ColumnName("平台0是1商铺")
     private String classtreePlat;
     /**
      * The sense is inverted per the label: "0" means this node is at the last level and "1" means
      * it is not, so a leaf test is "0".equals(value).
      */
     @ColumnName("未级0是1不是")
     private String classtreeLast;
     @ColumnName("分类LOGO")
     private String classtreeLogo;

     /**
      * Carries the same label text as classtreeCode, so the annotation alone cannot tell the two
      * fields apart; go by the field name when mapping.
      */
     @ColumnName("代码(每一级由2位数字组成,前面是父代码)")
     private String pntreeCode;
     @ColumnName("渠道代码")
     private String channelCode;
     @ColumnName("渠道名称")
     private String channelName;
     @ColumnName("卖家代码")
     private String memberCode;
     @ColumnName("卖家名称")
     private String memberName;

     @ColumnName("外系统代码")
     private String classtreeEocode;


     @ColumnName("appcode")
     private String appmanageIcode;

     @ColumnName("租户ID")
     private String tenantCode;


    public Integer getClasstreeId() {
        return classtreeId;
    }

    public void setClasstreeId(Integer classtreeId) {
        this.classtreeId = classtreeId;
    }

    public String getClasstreeNo() {
        return classtreeNo;
    }

    public void setClasstreeNo(String classtreeNo) {
        this.classtreeNo = classtreeNo;
    }

    public String getClasstreeCode() {
        return classtreeCode;
    }

    public void setClasstreeCode(String classtreeCode) {
        this.classtreeCode = classtreeCode;
    }

    public String getClasstreeParentcode() {
        return classtreeParentcode;
    }

    public void setClasstreeParentcode(String classtreeParentcode) {
        this.classtreeParentcode = classtreeParentcode;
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

    public String getClasstreeLogo() {
        return classtreeLogo;
    }

    public void setClasstreeLogo(String classtreeLogo) {
        this.classtreeLogo = classtreeLogo;
    }

    public String getPntreeCode() {
        return pntreeCode;
    }

    public void setPntreeCode(String pntreeCode) {
        this.pntreeCode = pntreeCode;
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

    public String getClasstreeEocode() {
        return classtreeEocode;
    }

    public void setClasstreeEocode(String classtreeEocode) {
        this.classtreeEocode = classtreeEocode;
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
