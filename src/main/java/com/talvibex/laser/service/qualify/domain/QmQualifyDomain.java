package com.talvibex.laser.service.qualify.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Transfer form of a qualify definition, whose code, name and deposit rule are copied into each
 * apply record.
 */
public class QmQualifyDomain extends BaseDomain implements Serializable {
    /**
     * Keep this value fixed while serialized instances of the class may still be read back.
     */
    private static final long serialVersionUID = -8655958668612131768L;
    /** 资质  **/
    private Integer qualifyId;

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

    /** 操作人 */
    @ColumnName("操作人用户代码")
    private String userCode;

    /** 租户代码  */
    private String tenantCode;

    /**
     * 资质 
     * @return Integer 资质 
     */
    public Integer getQualifyId() {
        return qualifyId;
    }

    /**
     * 资质 
     * @param qualifyId 资质 
     */
    public void setQualifyId(Integer qualifyId) {
        this.qualifyId = qualifyId;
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
        // Trimmed so that tenant codes differing only by surrounding spaces are stored as the same
        // value.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

}
