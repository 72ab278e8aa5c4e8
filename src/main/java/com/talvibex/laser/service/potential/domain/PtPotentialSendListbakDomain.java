/*
 * Holds a backup copy of a potential-send list entry: its own backup id and code, plus the list
 * code, send code, level, type, API code and tenant code that PtPotentialSendListDomain also
 * carries. It has no operation or data-text fields, so those values of a list entry have no place
 * in this record. Each getter and setter passes its value straight through without checks.
 */
package com.talvibex.laser.service.potential.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 意向发送集合备份 Domain
 *
 */
public class PtPotentialSendListbakDomain extends BaseDomain implements Serializable
{
    private Integer potentialsendListbakId;
    /**
     * 代码
     */
    @ColumnName("代码")
    private String  potentialsendListbakCode;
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
     * 潜客级别 1.一级潜客 2.二级潜客
     */
    @ColumnName("潜客级别1.一级潜客2.二级潜客")
    private Integer potentialLevel;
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


    public Integer getPotentialsendListbakId() {
        return potentialsendListbakId;
    }

    public void setPotentialsendListbakId(Integer potentialsendListbakId) {
        this.potentialsendListbakId = potentialsendListbakId;
    }

    public String getPotentialsendListbakCode() {
        return potentialsendListbakCode;
    }

    public void setPotentialsendListbakCode(String potentialsendListbakCode) {
        this.potentialsendListbakCode = potentialsendListbakCode;
    }

    public String getPotentialsendListCode() {
        return potentialsendListCode;
    }

    /**
     * The backup code, list code and send code all carry the same label 代码. Only the field names
     * separate them, so copy each one into its matching setter.
     */
    public void setPotentialsendListCode(String potentialsendListCode) {
        this.potentialsendListCode = potentialsendListCode;
    }

    public String getPotentialsendCode() {
        return potentialsendCode;
    }

    public void setPotentialsendCode(String potentialsendCode) {
        this.potentialsendCode = potentialsendCode;
    }

    public Integer getPotentialLevel() {
        return potentialLevel;
    }

    /**
     * The label allows 1 for first-level and 2 for second-level. Any other Integer, or null, is
     * stored unchanged.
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
     * Holds the same API code as the list entry's potentialsendApiApicode, and is stored without
     * checks.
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
}
