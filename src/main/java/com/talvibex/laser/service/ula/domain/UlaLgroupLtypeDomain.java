/*
 * Carries one link between an lgroupCode and an ltypeRuleCode as a serializable bean that extends
 * BaseDomain, along with the link's own id and code, a tenant and operator fields. The link is
 * held by text codes rather than numeric ids, which matches the String-keyed mapper calls
 * delByLgroupCode and getUlaLtypeRuleIdByCode. Every field has a plain getter and setter with no
 * checks.
 */
package com.talvibex.laser.service.ula.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class UlaLgroupLtypeDomain extends BaseDomain implements Serializable {
    @ColumnName(value = "id")
    private Integer lgroupLtypeId;
    /**
     * Both link fields are free Strings, and nothing here checks that either code exists, so an
     * unmatched code is stored as given.
     */
    @ColumnName(value = "标签分组code")
    private String lgroupCode;
    @ColumnName(value = "标签规则code")
    private String ltypeRuleCode;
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
     * The link's own code, distinct from lgroupCode and ltypeRuleCode; passing it where an
     * lgroupCode is expected would address the link rather than the group.
     */
    @ColumnName(value = "代码")
    private String lgroupLtypeCode;

    /**
     * Returns the boxed Integer, so a link that has not been saved can come back as null.
     */
    public Integer getLgroupLtypeId() {
        return lgroupLtypeId;
    }

    public void setLgroupLtypeId(Integer lgroupLtypeId) {
        this.lgroupLtypeId = lgroupLtypeId;
    }

    public String getLgroupCode() {
        return lgroupCode;
    }

    public void setLgroupCode(String lgroupCode) {
        this.lgroupCode = lgroupCode;
    }

    public String getLtypeRuleCode() {
        return ltypeRuleCode;
    }

    /**
     * Assigns the rule code as given; setting it does not change lgroupCode or lgroupLtypeCode, so
     * all three must be set for a complete link.
     */
    public void setLtypeRuleCode(String ltypeRuleCode) {
        this.ltypeRuleCode = ltypeRuleCode;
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

    public String getLgroupLtypeCode() {
        return lgroupLtypeCode;
    }

    public void setLgroupLtypeCode(String lgroupLtypeCode) {
        this.lgroupLtypeCode = lgroupLtypeCode;
    }
}
