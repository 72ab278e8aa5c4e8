/*
 * Holds one potential-customer send record as a mutable bean: an integer id, the send code, the
 * potential-customer code it refers to, a type, a numeric level, the tenant code, an operation
 * string and two text payloads. Every field is private and is reached only through its getter and
 * setter. Each getter and setter passes the value straight through with no checks, so any field
 * may be null and no value is validated or normalised here.
 */
package com.talvibex.laser.service.potential.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 意向发送 Domain
 *
 */
public class PtPotentialSendDomain extends BaseDomain implements Serializable
{
    private Integer potentialsendId;
    /**
     * 代码
     */
    @ColumnName("代码")
    private String  potentialsendCode;
    /**
     * 潜客代码
     */
    @ColumnName("潜客代码")
    private String  potentialCode;

    /**
     * The label lists ADDEDITDEL as the type values, but the field is a plain String, so any text
     * is accepted.
     */
    @ColumnName("类型(ADDEDITDEL)")
    private String potentialsendType;
    /**
     * 潜客级别 1.一级潜客 2.二级潜客
     */
    @ColumnName("潜客级别1.一级潜客2.二级潜客")
    private Integer potentialLevel;
    /**
     * 租户ID
     */
    @ColumnName("租户ID")
    private String  tenantCode;
    /**
     * 操作addeditdel
     */
    @ColumnName("操作addeditdel")
    private String  potentialsendDir;
    /**
     * 删除时数据
     */
    @ColumnName("删除时数据")
    private String  potentialsendData;

    /**
     * 数据
     */
    @ColumnName("数据")
    private String  potentialsendTxt;


    public Integer getPotentialsendId() {
        return potentialsendId;
    }

    public void setPotentialsendId(Integer potentialsendId) {
        this.potentialsendId = potentialsendId;
    }

    public String getPotentialsendCode() {
        return potentialsendCode;
    }

    public void setPotentialsendCode(String potentialsendCode) {
        this.potentialsendCode = potentialsendCode;
    }

    public String getPotentialCode() {
        return potentialCode;
    }

    public void setPotentialCode(String potentialCode) {
        this.potentialCode = potentialCode;
    }

    public String getPotentialsendType() {
        return potentialsendType;
    }

    public void setPotentialsendType(String potentialsendType) {
        this.potentialsendType = potentialsendType;
    }

    public Integer getPotentialLevel() {
        return potentialLevel;
    }

    /**
     * The label allows 1 for a first-level and 2 for a second-level potential customer. No range
     * check is made, so 0, 3 or null is stored as given.
     */
    public void setPotentialLevel(Integer potentialLevel) {
        this.potentialLevel = potentialLevel;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getPotentialsendDir() {
        return potentialsendDir;
    }

    /**
     * The label marks this as the operation (addeditdel). It is a separate field from
     * potentialsendType, and the class keeps no rule tying the two together.
     */
    public void setPotentialsendDir(String potentialsendDir) {
        this.potentialsendDir = potentialsendDir;
    }

    public String getPotentialsendData() {
        return potentialsendData;
    }

    /**
     * Kept apart from potentialsendTxt. Going by the labels, this field holds the data at deletion
     * time (删除时数据) and potentialsendTxt holds the general data (数据).
     */
    public void setPotentialsendData(String potentialsendData) {
        this.potentialsendData = potentialsendData;
    }

    public String getPotentialsendTxt() {
        return potentialsendTxt;
    }

    public void setPotentialsendTxt(String potentialsendTxt) {
        this.potentialsendTxt = potentialsendTxt;
    }

}
