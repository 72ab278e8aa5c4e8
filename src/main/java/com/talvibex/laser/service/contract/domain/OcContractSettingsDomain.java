/*
 * Holds the contract settings fields that callers pass into the settings service: payment, receipt
 * and appraisal day limits, who created or changed the record, and the tenant. Unlike the
 * OcContractSettings model it has no timestamps, data state or memo. Its setters store values
 * untrimmed.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class OcContractSettingsDomain extends BaseDomain implements Serializable {
    /**
     * 序号
     */
    private Integer contractSettingsId;

    /**
     * 订单设置编号
     */
    private String contractSettingsCode;

    /**
     * 支付时限
     */
    @ColumnName("支付时限")
    private Integer playDays;

    /**
     * 收货时限
     */
    @ColumnName("收货时限")
    private Integer receiveDays;

    /**
     * 评价时限
     */
    @ColumnName("评价时限")
    private Integer appraiseDays;

    /**
     * 新增人
     */
    @ColumnName("新增人")
    private String gmtCreatePer;

    /**
     * 修改人
     */
    @ColumnName("修改人")
    private String gmtModifiedPer;

    /**
     * 租户CODE
     */
    @ColumnName("租户CODE")
    private String tenantCode;


    public Integer getContractSettingsId() {
        return this.contractSettingsId;
    }

    public void setContractSettingsId(Integer contractSettingsId) {
        this.contractSettingsId = contractSettingsId;
    }

    public String getContractSettingsCode() {
        return this.contractSettingsCode;
    }

    /**
     * The code is stored as given, so surrounding spaces survive in this object, whereas the
     * model's setter trims them.
     */
    public void setContractSettingsCode(String contractSettingsCode) {
        this.contractSettingsCode = contractSettingsCode;
    }

    public Integer getPlayDays() {
        return this.playDays;
    }

    /**
     * The day limits are nullable Integers with no range check here, so zero, negative or missing
     * values pass through unchanged.
     */
    public void setPlayDays(Integer playDays) {
        this.playDays = playDays;
    }

    public Integer getReceiveDays() {
        return this.receiveDays;
    }

    public void setReceiveDays(Integer receiveDays) {
        this.receiveDays = receiveDays;
    }

    public Integer getAppraiseDays() {
        return this.appraiseDays;
    }

    public void setAppraiseDays(Integer appraiseDays) {
        this.appraiseDays = appraiseDays;
    }


    public String getGmtCreatePer() {
        return this.gmtCreatePer;
    }

    public void setGmtCreatePer(String gmtCreatePer) {
        this.gmtCreatePer = gmtCreatePer;
    }


    public String getGmtModifiedPer() {
        return this.gmtModifiedPer;
    }

    public void setGmtModifiedPer(String gmtModifiedPer) {
        this.gmtModifiedPer = gmtModifiedPer;
    }


    public String getTenantCode() {
        return this.tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

}
