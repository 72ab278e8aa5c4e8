/*
 * Holds one row of a new-user referral report as a plain mutable bean: each field is written
 * through its setter and read back through its getter, with no validation, defaults or derived
 * values. The block markers group the fields from memberMname to channelName as one referral
 * relationship, and queryType sits after that group. Besides the accessors, the only behaviour is
 * toString, which prints every field.
 */
package com.talvibex.laser.service.action.model;

import java.util.Date;

/**
 * <p> 拉新用户报表
 */
public class PullUserReport {
    /**以下的字段代表同一个拉新关系下的信息 start**/

    //企业名称
    private String memberMname;

    private String memberMcode;



    //拉新人 昵称
    private String userinfoCompname;

    //拉新人
    private String memberDcode;

    //拉新人
    private String userinfoPhone;
    //第一次进店用户电话（如果有手机号则展示手机号，若无则展示用户userid）
    private String newUserinfoPhone;
    //查询条件 1:查询拉新会员则加入用户的用户编号 0：查询拉新人则使用拉新人的用户编号
    private String shsettlUserCode;

    //新增时间
    private Date gmtCreate;

    //渠道
    private String channelName;

    /**以下的字段代表同一个拉新关系下的信息 end**/

    private Integer queryType;

    /**
     * Builds the text by string concatenation, so a field that was never set prints as null rather
     * than failing. String fields are wrapped in single quotes while gmtCreate and queryType are
     * not, and gmtCreate appears in Date's default format.
     */
    @Override
    public String toString() {
        return "PullUserReport{" +
                "memberMname='" + memberMname + '\'' +
                ", memberMcode='" + memberMcode + '\'' +
                ", userinfoCompname='" + userinfoCompname + '\'' +
                ", memberDcode='" + memberDcode + '\'' +
                ", userinfoPhone='" + userinfoPhone + '\'' +
                ", newUserinfoPhone='" + newUserinfoPhone + '\'' +
                ", shsettlUserCode='" + shsettlUserCode + '\'' +
                ", gmtCreate=" + gmtCreate +
                ", channelName='" + channelName + '\'' +
                ", queryType=" + queryType +
                '}';
    }

    public String getMemberMname() {
        return memberMname;
    }

    /**
     * Like every setter in this class, stores the argument unchanged, including null or an empty
     * string.
     */
    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getUserinfoCompname() {
        return userinfoCompname;
    }

    public void setUserinfoCompname(String userinfoCompname) {
        this.userinfoCompname = userinfoCompname;
    }



    public String getUserinfoPhone() {
        return userinfoPhone;
    }

    public void setUserinfoPhone(String userinfoPhone) {
        this.userinfoPhone = userinfoPhone;
    }

    public String getNewUserinfoPhone() {
        return newUserinfoPhone;
    }

    public void setNewUserinfoPhone(String newUserinfoPhone) {
        this.newUserinfoPhone = newUserinfoPhone;
    }

    /**
     * Returns the same Date object held in the field, so changing it through the returned
     * reference also changes this report.
     */
    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * queryType is an Integer and stays null until set, so unboxing it to int without a null check
     * throws NullPointerException.
     */
    public Integer getQueryType() {
        return queryType;
    }

    public void setQueryType(Integer queryType) {
        this.queryType = queryType;
    }

    public String getMemberDcode() {
        return memberDcode;
    }

    public void setMemberDcode(String memberDcode) {
        this.memberDcode = memberDcode;
    }

    public String getShsettlUserCode() {
        return shsettlUserCode;
    }

    public void setShsettlUserCode(String shsettlUserCode) {
        this.shsettlUserCode = shsettlUserCode;
    }
}
