/*
 * Holds one entry in a list of potential-customer sends. It shares the potentialsendCode,
 * potentialLevel, potentialsendType, tenantCode, potentialsendDir and potentialsendTxt fields with
 * PtPotentialSendDomain, and adds its own id, a list code and an API code. It has no potentialCode
 * or deletion-data field. Every getter and setter copies the value through unchanged, so nulls and
 * out-of-range values pass as given.
 */
package com.talvibex.laser.service.potential.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 意向发送集合 Domain
 *
 */
public class PtPotentialSendListDomain extends BaseDomain implements Serializable
{
    private Integer potentialsendListId;
    /**
     * 代码
     */
    @ColumnName("代码")
    private String  potentialsendListCode;
    /**
     * 代码
     */
    @ColumnName("代码")
    private String  potentialsendCode;
    /**
     * 	潜客级别 1.一级潜客 2.二级潜客
     */
    @ColumnName("潜客级别1.一级潜客2.二级潜客")
    private Integer potentialLevel;
    /**
     * The label here says only 类型 (type) and names no value set, unlike the ADDEDITDEL label on
     * the same field in PtPotentialSendDomain.
     */
    @ColumnName("类型")
    private String  potentialsendType;
    /**
     * API代码
     */
    @ColumnName("API代码")
    private String  potentialsendApiApicode;
    /**
     * 租户ID
     */
    @ColumnName("租户ID")
    private String  tenantCode;
    /**
     * 操作(addeditdel)
     */
    @ColumnName("操作addeditdel")
    private String  potentialsendDir;
    /**
     * 数据
     */
    @ColumnName("数据")
    private String  potentialsendTxt;


    public Integer getPotentialsendListId() {
        return potentialsendListId;
    }

    public void setPotentialsendListId(Integer potentialsendListId) {
        this.potentialsendListId = potentialsendListId;
    }

    public String getPotentialsendListCode() {
        return potentialsendListCode;
    }

    public void setPotentialsendListCode(String potentialsendListCode) {
        this.potentialsendListCode = potentialsendListCode;
    }

    public String getPotentialsendCode() {
        return potentialsendCode;
    }

    /**
     * The label 代码 is the same one used on potentialsendListCode. Only the field names tell the
     * list code and the send code apart, so keep them straight when mapping by label.
     */
    public void setPotentialsendCode(String potentialsendCode) {
        this.potentialsendCode = potentialsendCode;
    }

    public Integer getPotentialLevel() {
        return potentialLevel;
    }

    /**
     * The label allows 1 for first-level and 2 for second-level. Nothing here rejects any other
     * Integer or null.
     */
    public void setPotentialLevel(Integer potentialLevel) {
        this.potentialLevel = potentialLevel;
    }

    public String getPotentialsendType() {
        return potentialsendType;
    }

    public void setPotentialsendType(String potentialsendType) {
        this.potentialsendType = potentialsendType;
    }

    public String getPotentialsendApiApicode() {
        return potentialsendApiApicode;
    }

    /**
     * The API code has no counterpart in PtPotentialSendDomain. It is stored as given, with null
     * allowed.
     */
    public void setPotentialsendApiApicode(String potentialsendApiApicode) {
        this.potentialsendApiApicode = potentialsendApiApicode;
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

    public void setPotentialsendDir(String potentialsendDir) {
        this.potentialsendDir = potentialsendDir;
    }

    public String getPotentialsendTxt() {
        return potentialsendTxt;
    }

    public void setPotentialsendTxt(String potentialsendTxt) {
        this.potentialsendTxt = potentialsendTxt;
    }
}
