/*
 * Keeps a backup of a prospect-send record: its own backup code, the prospect code, level and
 * type, the tenant, and a String holding the data captured at deletion. Each field has a plain
 * getter and setter with no checks.
 */
package com.talvibex.laser.service.potential.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class PtPotentialSendBakDomain extends BaseDomain implements Serializable {

    /**
     * 备份主键
     */
    private Integer potentialsendBakId;
    /**
     * 备份代码
     */
    @ColumnName("代码")
    private String potentialsendBakCode;
    /**
     * 潜客代码
     */
    @ColumnName("潜客代码")
    private String potentialsendCode;
    /**
     * 潜客级别1.一级潜客2.二级潜客
     */
    @ColumnName("潜客级别1.一级潜客2.二级潜客")
    private String potentialsendLevel;
    /**
     * 类型
     */
    @ColumnName("类型")
    private String potentialsendType;
    /**
     * 租户ID
     */
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * 删除时数据
     */
    @ColumnName("删除时数据")
    private String potentialsendData;

    /**
     * The backup key has no ColumnName label, unlike the other fields.
     */
    public Integer getPotentialsendBakId () {
        return potentialsendBakId;
    }

    public void setPotentialsendBakId (Integer potentialsendBakId) {
        this.potentialsendBakId = potentialsendBakId;
    }

    public String getPotentialsendBakCode () {
        return potentialsendBakCode;
    }

    public void setPotentialsendBakCode (String potentialsendBakCode) {
        this.potentialsendBakCode = potentialsendBakCode;
    }

    public String getPotentialsendCode () {
        return potentialsendCode;
    }

    public void setPotentialsendCode (String potentialsendCode) {
        this.potentialsendCode = potentialsendCode;
    }

    public String getPotentialsendLevel () {
        return potentialsendLevel;
    }

    /**
     * The level is a String here, unlike the Integer level in PtPotentialFeeDomain, so a value
     * like "1" is text and no range check applies.
     */
    public void setPotentialsendLevel (String potentialsendLevel) {
        this.potentialsendLevel = potentialsendLevel;
    }

    public String getPotentialsendType () {
        return potentialsendType;
    }

    public void setPotentialsendType (String potentialsendType) {
        this.potentialsendType = potentialsendType;
    }

    public String getTenantCode () {
        return tenantCode;
    }

    public void setTenantCode (String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getPotentialsendData () {
        return potentialsendData;
    }

    /**
     * The deletion-time data is a single String; this class neither builds nor parses it and only
     * stores what the caller passes.
     */
    public void setPotentialsendData (String potentialsendData) {
        this.potentialsendData = potentialsendData;
    }
}
