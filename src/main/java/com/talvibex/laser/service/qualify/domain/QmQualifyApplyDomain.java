package com.talvibex.laser.service.qualify.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Transfer form of an apply record: it carries no create or modify times, memo or data state,
 * which stay on the model. Only fields marked with ColumnName carry a display label.
 */
public class QmQualifyApplyDomain extends BaseDomain implements Serializable {
    /**
     * Keep this value fixed while serialized instances of the class may still be read back.
     */
    private static final long serialVersionUID = -2527822389405791252L;
    /** 资质申请  **/
    private Integer qualifyApplyId;

    /** 资质申请代码 */
    @ColumnName("资质申请代码")
    private String qualifyapplyCode;

    /** 申请人代码  */
    @ColumnName("申请人代码")
    private String userinfoCode;

    /** 公司名称  */
    @ColumnName("公司名称")
    private String userinfoCompname;

    /** 资质代码 */
    @ColumnName("资质代码")
    private String qualifyCode;

    /** 资质名称  */
    @ColumnName("资质名称")
    private String qualifyName;

    /** 是否需要缴纳保证金(0是1否) */
    @ColumnName("是否需要缴纳保证金(0是1否)")
    private Integer qualifyDepositFlag;

    /** 需缴纳保证金金额 */
    @ColumnName("需缴纳保证金金额（以分为单位）")
    private String qualifyDepositAmt;

    /** 已缴纳保证金金额 */
    @ColumnName("已缴纳保证金金额（以分为单位）")
    private String qualifyapplyDepositAmt;

    /** 操作人 */
    @ColumnName("操作人用户代码")
    private String userCode;

    /** 文件Code */
    @ColumnName("文件Code")
    private String instanceCode;

    /** 租户代码  */
    private String tenantCode;

    /**
     * 资质申请 
     * @return Integer 资质申请 
     */
    public Integer getQualifyApplyId() {
        return qualifyApplyId;
    }

    /**
     * 资质申请 
     * @param qualifyApplyId 资质申请 
     */
    public void setQualifyApplyId(Integer qualifyApplyId) {
        this.qualifyApplyId = qualifyApplyId;
    }

    /**
     * 资质申请代码
     * @return String 资质申请代码
     */
    public String getQualifyapplyCode() {
        return qualifyapplyCode;
    }

    /**
     * 资质申请代码
     * @param qualifyapplyCode 资质申请代码
     */
    public void setQualifyapplyCode(String qualifyapplyCode) {
        this.qualifyapplyCode = qualifyapplyCode;
    }

    /**
     * 申请人代码 
     * @return String 申请人代码 
     */
    public String getUserinfoCode() {
        return userinfoCode;
    }

    /**
     * 申请人代码 
     * @param userinfoCode 申请人代码 
     */
    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

    /**
     * 公司名称 
     * @return String 公司名称 
     */
    public String getUserinfoCompname() {
        return userinfoCompname;
    }

    /**
     * 公司名称 
     * @param userinfoCompname 公司名称 
     */
    public void setUserinfoCompname(String userinfoCompname) {
        this.userinfoCompname = userinfoCompname;
    }

    /**
     * 资质代码
     * @return String 资质代码
     */
    public String getQualifyCode() {
        return qualifyCode;
    }

    /**
     * 资质代码
     * @param qualifyCode 资质代码
     */
    public void setQualifyCode(String qualifyCode) {
        this.qualifyCode = qualifyCode;
    }

    /**
     * 资质名称 
     * @return String 资质名称 
     */
    public String getQualifyName() {
        return qualifyName;
    }

    /**
     * 资质名称 
     * @param qualifyName 资质名称
     */
    public void setQualifyName(String qualifyName) {
        this.qualifyName = qualifyName;
    }

    /**
     * 是否需要缴纳保证金(0是1否)
     * @return Integer 是否需要缴纳保证金(0是1否)
     */
    public Integer getQualifyDepositFlag() {
        return qualifyDepositFlag;
    }

    /**
     * 是否需要缴纳保证金(0是1否)
     * @param qualifyDepositFlag 是否需要缴纳保证金(0是1否)
     */
    public void setQualifyDepositFlag(Integer qualifyDepositFlag) {
        this.qualifyDepositFlag = qualifyDepositFlag;
    }

    /**
     * 需缴纳保证金金额（以分为单位）
     * @return String 需缴纳保证金金额（以分为单位）
     */
    public String getQualifyDepositAmt() {
        return qualifyDepositAmt;
    }

    /**
     * 需缴纳保证金金额（以分为单位）
     * @param qualifyDepositAmt 需缴纳保证金金额（以分为单位）
     */
    public void setQualifyDepositAmt(String qualifyDepositAmt) {
        this.qualifyDepositAmt = qualifyDepositAmt;
    }

    /**
     * 已缴纳保证金金额（以分为单位）
     * @return String 已缴纳保证金金额（以分为单位）
     */
    public String getQualifyapplyDepositAmt() {
        return qualifyapplyDepositAmt;
    }

    /**
     * 已缴纳保证金金额（以分为单位）
     * @param qualifyapplyDepositAmt 已缴纳保证金金额（以分为单位）
     */
    public void setQualifyapplyDepositAmt(String qualifyapplyDepositAmt) {
        this.qualifyapplyDepositAmt = qualifyapplyDepositAmt;
    }

    /**
     * 操作人用户代码
     * @return String 操作人用户代码
     */
    public String getUserCode() {
        return userCode;
    }

    /**
     * 操作人用户代码
     * @param userCode 操作人用户代码
     */
    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    /**
     * 文件Code
     * @return String 文件Code
     */
    public String getInstanceCode() {
        return instanceCode;
    }

    /**
     * 文件Code
     * @param instanceCode 文件Code
     */
    public void setInstanceCode(String instanceCode) {
        this.instanceCode = instanceCode;
    }

    /**
     * 租户代码 
     * @return String 租户代码 
     */
    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * 租户代码 
     * @param tenantCode 租户代码
     */
    public void setTenantCode(String tenantCode) {
        // Only the tenant code is trimmed here; other strings keep surrounding spaces until they
        // reach the model setters.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

}
