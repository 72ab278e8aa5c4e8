/*
 * Holds one record as a flat bean made of an Integer id and eighteen String fields; every String
 * field carries a @ColumnName label and the id carries none. It extends BaseDomain and implements
 * Serializable, so an instance can be passed wherever a BaseDomain is expected and serialized
 * together with its field values. Each accessor pair only reads or assigns its own field. There is
 * no validation, defaulting or cross-field check, so callers must supply consistent codes
 * themselves.
 */
package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Three fields, userinfoSignsealtraCode, userinfoSignsealCode and userCode, share the label 代码, so
 * that label on its own does not single out one of them and only the Java field names tell them
 * apart.
 */
public class UmUserinfoSignsealtraDomain extends BaseDomain implements Serializable {
    /**
     * id
     */
    private Integer userinfoSignsealtraId;
    /**
     * 代码&nbsp;userinfoSignsealtraCode
     */ @ColumnName("代码")
    private String userinfoSignsealtraCode;
    /**
     * 代码&nbsp;userinfoSignsealCode
     */ @ColumnName("代码")
    private String userinfoSignsealCode;
    /**
     * 经办人电话&nbsp;userinfoSignsealtraTphone
     */ @ColumnName("经办人电话")
    private String userinfoSignsealtraTphone;
    /**
     * 经办人姓名&nbsp;userinfoSignsealtraTname
     */ @ColumnName("经办人")
    private String userinfoSignsealtraTname;
    /**
     * 经办人证件类型&nbsp;userinfoSignsealtraTidtype
     */ @ColumnName("经办人证件类型")
    private String userinfoSignsealtraTidtype;
    /**
     * 经办人证件号&nbsp;userinfoSignsealtraTidno
     */ @ColumnName("经办人证件号")
    private String userinfoSignsealtraTidno;
    /**
     * 经办人证件url&nbsp;userinfoSignsealtraTidurl
     */ @ColumnName("经办人证件url")
    private String userinfoSignsealtraTidurl;
    /**
     * 经办人证件url1&nbsp;userinfoSignsealtraTidurl1
     */ @ColumnName("经办人证件url1")
    private String userinfoSignsealtraTidurl1;
    /**
     * 三方号码&nbsp;userinfoSignsealtraOcode
     */ @ColumnName("三方号码")
    private String userinfoSignsealtraOcode;
    /**
     * 三方号码1&nbsp;userinfoSignsealtraOcode1
     */ @ColumnName("三方号码1")
    private String userinfoSignsealtraOcode1;
    /**
     * appcode&nbsp;appmanageIcode
     */ @ColumnName("appcode")
    private String appmanageIcode;
    /**
     * 租户ID&nbsp;tenantCode
     */ @ColumnName("租户ID")
    private String tenantCode;
    /**
     * 代码&nbsp;userCode
     */ @ColumnName("代码")
    private String userCode;
    /**
     * 昵称&nbsp;userNickname
     */ @ColumnName("昵称")
    private String userNickname;
    /**
     * 审核人代码&nbsp;userAucode
     */ @ColumnName("审核人代码")
    private String userAucode;
    /**
     * 审核人昵称&nbsp;userAuname
     */ @ColumnName("审核人昵称")
    private String userAuname;
    /**
     * 审核人备注&nbsp;userAumemo
     */ @ColumnName("审核人备注")
    private String userAumemo;
    /**
     * 所属用户代码&nbsp;memberMcode
     */ @ColumnName("所属用户代码")
    private String memberMcode;

    /**
     * The id is a boxed Integer, so a record whose id was never set returns null here rather than
     * 0, and unboxing the result without a check throws NullPointerException.
     */
    public Integer getUserinfoSignsealtraId() {return userinfoSignsealtraId;}

    /**
     * Accepts null, which clears the id; nothing keeps the id in step with
     * userinfoSignsealtraCode.
     */
    public void setUserinfoSignsealtraId(Integer userinfoSignsealtraId) {this.userinfoSignsealtraId = userinfoSignsealtraId;}

    public String getUserinfoSignsealtraCode() {return userinfoSignsealtraCode;}

    public void setUserinfoSignsealtraCode(String userinfoSignsealtraCode) {this.userinfoSignsealtraCode = userinfoSignsealtraCode;}

    public String getUserinfoSignsealCode() {return userinfoSignsealCode;}

    /**
     * userinfoSignsealCode is stored apart from userinfoSignsealtraCode, and neither setter
     * touches the other field.
     */
    public void setUserinfoSignsealCode(String userinfoSignsealCode) {this.userinfoSignsealCode = userinfoSignsealCode;}

    public String getUserinfoSignsealtraTphone() {return userinfoSignsealtraTphone;}

    public void setUserinfoSignsealtraTphone(String userinfoSignsealtraTphone) {this.userinfoSignsealtraTphone = userinfoSignsealtraTphone;}

    public String getUserinfoSignsealtraTname() {return userinfoSignsealtraTname;}

    public void setUserinfoSignsealtraTname(String userinfoSignsealtraTname) {this.userinfoSignsealtraTname = userinfoSignsealtraTname;}

    public String getUserinfoSignsealtraTidtype() {return userinfoSignsealtraTidtype;}

    public void setUserinfoSignsealtraTidtype(String userinfoSignsealtraTidtype) {this.userinfoSignsealtraTidtype = userinfoSignsealtraTidtype;}

    public String getUserinfoSignsealtraTidno() {return userinfoSignsealtraTidno;}

    public void setUserinfoSignsealtraTidno(String userinfoSignsealtraTidno) {this.userinfoSignsealtraTidno = userinfoSignsealtraTidno;}

    public String getUserinfoSignsealtraTidurl() {return userinfoSignsealtraTidurl;}

    /**
     * The Tidurl and Tidurl1 values are two independent strings; setting one leaves the other
     * unchanged, and nothing requires the second to be set when the first is.
     */
    public void setUserinfoSignsealtraTidurl(String userinfoSignsealtraTidurl) {this.userinfoSignsealtraTidurl = userinfoSignsealtraTidurl;}

    public String getUserinfoSignsealtraTidurl1() {return userinfoSignsealtraTidurl1;}

    public void setUserinfoSignsealtraTidurl1(String userinfoSignsealtraTidurl1) {this.userinfoSignsealtraTidurl1 = userinfoSignsealtraTidurl1;}

    public String getUserinfoSignsealtraOcode() {return userinfoSignsealtraOcode;}

    /**
     * userinfoSignsealtraOcode and userinfoSignsealtraOcode1 behave the same way as the two URL
     * fields: each setter writes only its own field.
     */
    public void setUserinfoSignsealtraOcode(String userinfoSignsealtraOcode) {this.userinfoSignsealtraOcode = userinfoSignsealtraOcode;}

    public String getUserinfoSignsealtraOcode1() {return userinfoSignsealtraOcode1;}

    public void setUserinfoSignsealtraOcode1(String userinfoSignsealtraOcode1) {this.userinfoSignsealtraOcode1 = userinfoSignsealtraOcode1;}

    public String getAppmanageIcode() {return appmanageIcode;}

    public void setAppmanageIcode(String appmanageIcode) {this.appmanageIcode = appmanageIcode;}

    public String getTenantCode() {return tenantCode;}

    /**
     * tenantCode is stored exactly as given, including null or an empty string, with no format
     * check.
     */
    public void setTenantCode(String tenantCode) {this.tenantCode = tenantCode;}

    public String getUserCode() {return userCode;}

    public void setUserCode(String userCode) {this.userCode = userCode;}

    public String getUserNickname() {return userNickname;}

    public void setUserNickname(String userNickname) {this.userNickname = userNickname;}

    public String getUserAucode() {return userAucode;}

    /**
     * The userAu* fields are set independently of userCode and userNickname, so filling one group
     * never fills in the other.
     */
    public void setUserAucode(String userAucode) {this.userAucode = userAucode;}

    public String getUserAuname() {return userAuname;}

    public void setUserAuname(String userAuname) {this.userAuname = userAuname;}

    public String getUserAumemo() {return userAumemo;}

    public void setUserAumemo(String userAumemo) {this.userAumemo = userAumemo;}

    public String getMemberMcode() {return memberMcode;}

    /**
     * Like every setter in this class, this one overwrites the previous value with no check.
     */
    public void setMemberMcode(String memberMcode) {this.memberMcode = memberMcode;}
}
