package com.talvibex.laser.service.qualify.model;

import java.util.Date;

/**
 * Persisted row of a qualify application. Its string setters trim input so stored codes carry no
 * surrounding spaces; null stays null, and an all-space value becomes an empty string, not null.
 */
public class QmQualifyApply {
	
    private Integer qualifyApplyId;               //资质申请 

    private String qualifyapplyCode;                 //资质申请代码 

    private String userinfoCode;                     //申请人代码 

    private String userinfoCompname;                 //公司名称 

    private String qualifyCode;                      //资质代码 

    private String qualifyName;                      //资质名称

    /**
     * 0 means a deposit is required, 1 means none; qualifyDepositAmt only matters when this is 0.
     */
    private Integer qualifyDepositFlag;           //是否需要缴纳保证金(0是1否) 

    /**
     * Required deposit in cents as text, e.g. "20000" for 200.00; trimmed on set so it parses
     * cleanly.
     */
    private String qualifyDepositAmt;                //需缴纳保证金金额（以分为单位） 

    /**
     * Paid deposit in cents, in the same units as qualifyDepositAmt, so paid in full means the
     * parsed value is at least the required one.
     */
    private String qualifyapplyDepositAmt;           //已缴纳保证金金额（以分为单位） 

    private String userCode;                         //操作人用户代码 

    private Date gmtCreate;                           //创建时间 

    private Date gmtModified;                         //修改时间 

    private String memo;                             //描述 

    /**
     * Written through updateStateByPrimaryKey rather than a full record update.
     */
    private Integer dataState;                    //数据状态 

    private String instanceCode;                 //文件Code 

    private String tenantCode;                    //租户代码 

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
        // Trimming here keeps lookups by apply code from missing a row because of stray spaces.
        this.qualifyapplyCode = qualifyapplyCode == null ? null : qualifyapplyCode.trim();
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
        this.userinfoCode = userinfoCode == null ? null : userinfoCode.trim();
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
        this.userinfoCompname = userinfoCompname == null ? null : userinfoCompname.trim();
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
        this.qualifyCode = qualifyCode == null ? null : qualifyCode.trim();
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
        this.qualifyName = qualifyName == null ? null : qualifyName.trim();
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
        // Trimmed before storage so numeric parsing of the cent amount does not fail on
        // surrounding spaces.
        this.qualifyDepositAmt = qualifyDepositAmt == null ? null : qualifyDepositAmt.trim();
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
        this.qualifyapplyDepositAmt = qualifyapplyDepositAmt == null ? null : qualifyapplyDepositAmt.trim();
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
        this.userCode = userCode == null ? null : userCode.trim();
    }

    /**
     * 创建时间 
     * @return Date 创建时间 
     */
    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * 创建时间 
     * @param gmtCreate 创建时间 
     */
    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    /**
     * 修改时间 
     * @return Date 修改时间 
     */
    public Date getGmtModified() {
        return gmtModified;
    }

    /**
     * 修改时间 
     * @param gmtModified 修改时间 
     */
    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    /**
     * 描述 
     * @return String 描述 
     */
    public String getMemo() {
        return memo;
    }

    /**
     * 描述 
     * @param memo 描述 
     */
    public void setMemo(String memo) {
        this.memo = memo == null ? null : memo.trim();
    }

    /**
     * 数据状态
     * @return Integer 数据状态
     */
    public Integer getDataState() {
        return dataState;
    }

    /**
     * 数据状态
     * @param dataState 数据状态
     */
    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getInstanceCode() {
        return instanceCode;
    }

    public void setInstanceCode(String instanceCode) {
        // Unlike the other string setters, this one stores the value untrimmed, so surrounding
        // spaces are kept.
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
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
