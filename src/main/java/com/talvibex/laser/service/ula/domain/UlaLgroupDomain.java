/*
 * Carries the settings of one UlaLgroup as a serializable bean that extends BaseDomain: texts that
 * name and describe it, a numeric frequency, a rule-type string, tenant and operator fields, and a
 * code. Every field is private with a plain getter and setter, and none is initialised, so unset
 * fields read as null. Nothing here checks values or ties fields together.
 */
package com.talvibex.laser.service.ula.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the JVM derives one from the fields and any change to them
 * alters it.
 */
public class UlaLgroupDomain extends BaseDomain implements Serializable {
    @ColumnName(value = "id")
    private Integer lgroupId;
    @ColumnName(value = "分组名称")
    private String lgroupName;
    @ColumnName(value = "分组英文名称")
    private String lgroupEngName;
    @ColumnName(value = "分组说明")
    private String lgroupDesc;
    /**
     * The only numeric setting besides the id; as a boxed Integer it may be null, so code that
     * unboxes it must check first.
     */
    @ColumnName(value = "更新频率")
    private Integer lgroupFreque;
    @ColumnName(value = "组内规则1-AND2-OR")
    private String lgroupType;
    @ColumnName(value = "租户ID")
    private String tenantCode;
    @ColumnName(value = "操作员代码")
    private String userCode;
    @ColumnName(value = "操作员代码")
    private String userName;
    @ColumnName(value = "操作员代码")
    private String userMcode;
    @ColumnName(value = "操作员代码")
    private String userMname;
    /**
     * This String code is separate from the numeric lgroupId; the mappers' delByLgroupCode and
     * queryUlaTypeRuleByLgroupCode take an lgroupCode string, so they work from this value, not
     * the id.
     */
    @ColumnName(value = "代码")
    private String lgroupCode;

    public Integer getLgroupId() {
        return lgroupId;
    }

    public void setLgroupId(Integer lgroupId) {
        this.lgroupId = lgroupId;
    }

    public String getLgroupName() {
        return lgroupName;
    }

    public void setLgroupName(String lgroupName) {
        this.lgroupName = lgroupName;
    }

    public String getLgroupEngName() {
        return lgroupEngName;
    }

    public void setLgroupEngName(String lgroupEngName) {
        this.lgroupEngName = lgroupEngName;
    }

    public String getLgroupDesc() {
        return lgroupDesc;
    }

    public void setLgroupDesc(String lgroupDesc) {
        this.lgroupDesc = lgroupDesc;
    }

    public Integer getLgroupFreque() {
        return lgroupFreque;
    }

    /**
     * Stores whatever Integer is passed, including null or a negative number, with no range check.
     */
    public void setLgroupFreque(Integer lgroupFreque) {
        this.lgroupFreque = lgroupFreque;
    }

    public String getLgroupType() {
        return lgroupType;
    }

    public void setLgroupType(String lgroupType) {
        this.lgroupType = lgroupType;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserMcode() {
        return userMcode;
    }

    public void setUserMcode(String userMcode) {
        this.userMcode = userMcode;
    }

    public String getUserMname() {
        return userMname;
    }

    public void setUserMname(String userMname) {
        this.userMname = userMname;
    }

    public String getLgroupCode() {
        return lgroupCode;
    }

    public void setLgroupCode(String lgroupCode) {
        this.lgroupCode = lgroupCode;
    }
}
