/*
 * Holds one user information record as a serializable bean, with an Integer id and string fields
 * for codes, classification, type, environment, name, app code, unique ID, picture URL, remark,
 * tenant, member and operator. Every field except the id carries a Chinese @ColumnName label. The
 * accessors below only read and write the fields, with no validation or conversion, so any value,
 * null included, is stored as given.
 */
package com.talvibex.laser.service.miniprogramservice.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * @Title: AiCuserDomain
 * @Description: 用户信息表Domain
 */
public class AiCuserDomain extends BaseDomain implements Serializable {
    private Integer cuserId;
    /**代码*/
    @ColumnName("代码")
    private String cuserCode;
    /**外系统代码*/
    @ColumnName("外系统代码")
    private String cuserOcode;
    /**分类*/
    @ColumnName("分类")
    private String cuserSort;
    /**类型(资质)*/
    @ColumnName("类型(资质)")
    private String cuserType;
    /**环境（ALL,APP,WAP,WEB）*/
    @ColumnName("环境（ALL,APP,WAP,WEB）")
    private String oauthEnvCode;
    /**名称*/
    @ColumnName("名称")
    private String cuserName;
    /**代码*/
    @ColumnName("代码")
    private String cappCode;
    /**唯一ID*/
    @ColumnName("唯一ID")
    private String cuserOpid;
    /**描述图片*/
    @ColumnName("描述图片")
    private String cuserUrl;
    /**描述*/
    @ColumnName("描述")
    private String cuserRemark;
    /**租户ID*/
    @ColumnName("租户ID")
    private String tenantCode;
    /**用户代码*/
    @ColumnName("用户代码")
    private String memberCode;
    /**用户名称*/
    @ColumnName("用户名称")
    private String memberName;
    /**操作员代码*/
    @ColumnName("操作员代码")
    private String userCode;
    /**操作员登录名*/
    @ColumnName("操作员登录名")
    private String userName;


    /**
     * Returns the boxed id, which is null on a freshly built object.
     */
    public Integer getCuserId() {
        return this.cuserId;
    }

    public void setCuserId(Integer cuserId) {
        this.cuserId = cuserId;
    }

    public String getCuserCode() {
        return this.cuserCode;
    }

    public void setCuserCode(String cuserCode) {
        this.cuserCode = cuserCode;
    }

    public String getCuserOcode() {
        return this.cuserOcode;
    }

    public void setCuserOcode(String cuserOcode) {
        this.cuserOcode = cuserOcode;
    }

    public String getCuserSort() {
        return this.cuserSort;
    }

    public void setCuserSort(String cuserSort) {
        this.cuserSort = cuserSort;
    }

    public String getCuserType() {
        return this.cuserType;
    }

    public void setCuserType(String cuserType) {
        this.cuserType = cuserType;
    }

    public String getOauthEnvCode() {
        return this.oauthEnvCode;
    }

    /**
     * Stores the value as given. The ALL, APP, WAP, WEB set named in the field's label is not
     * enforced here, so other strings or null pass through.
     */
    public void setOauthEnvCode(String oauthEnvCode) {
        this.oauthEnvCode = oauthEnvCode;
    }

    public String getCuserName() {
        return this.cuserName;
    }

    public void setCuserName(String cuserName) {
        this.cuserName = cuserName;
    }

    public String getCappCode() {
        return this.cappCode;
    }

    public void setCappCode(String cappCode) {
        this.cappCode = cappCode;
    }

    public String getCuserOpid() {
        return this.cuserOpid;
    }

    /**
     * Set like any other field; nothing in this class enforces that the value is unique.
     */
    public void setCuserOpid(String cuserOpid) {
        this.cuserOpid = cuserOpid;
    }

    public String getCuserUrl() {
        return this.cuserUrl;
    }

    public void setCuserUrl(String cuserUrl) {
        this.cuserUrl = cuserUrl;
    }

    public String getCuserRemark() {
        return this.cuserRemark;
    }

    public void setCuserRemark(String cuserRemark) {
        this.cuserRemark = cuserRemark;
    }

    public String getTenantCode() {
        return this.tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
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

    public String getUserCode() {
        return this.userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
