/*
 * Holds one rule-engine record as read from and written to the mapper: its identity, the package,
 * path, name and content of its rule source, a parse type, a state flag, timestamps, a memo and a
 * tenant code. Every String setter trims its argument and keeps null as null, so " key " is stored
 * as "key". The Date and Integer setters store the value as given.
 */
package com.talvibex.laser.service.ruleengine.model;

import java.util.Date;

public class ReRuleengine {
    private Integer ruleengineId;

    /**
     * RuleengineService.getRuleengineByCode looks records up by this value, and RuleExecuteImpl
     * uses it as the cache key for a rule call.
     */
    private String ruleengineCode;

    private String ruleengineName;

    private String ruleengineBasename;

    private String ruleengineType;

    /**
     * addRule and removeRule join this with ruleengineDrlPath to form the rule's file path.
     * addRule also passes it alone when it registers the rule.
     */
    private String ruleenginePackage;

    /**
     * RuleengineServiceImpl.getResource reads this value. Blank or "0" builds the resource from a
     * string, "1" builds it from drl, and any other value gives no resource.
     */
    private String ruleengineParseType;

    private String ruleengineDrlPath;

    /**
     * Serves as the session name that RuleExecuteImpl caches per code and passes to
     * KmoduleManager.execute.
     */
    private String ruleengineDrlName;

    private String ruleengineClassnames;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    /**
     * Saved as 0 when unset. The value 1 marks a record whose rule createRuleengine loads and that
     * a state update to 1 adds.
     */
    private Integer dataState;

    private String ruleengineDrlContent;

    private String tenantCode;

    public Integer getRuleengineId() {
        return ruleengineId;
    }

    public void setRuleengineId(Integer ruleengineId) {
        this.ruleengineId = ruleengineId;
    }

    public String getRuleengineCode() {
        return ruleengineCode;
    }

    public void setRuleengineCode(String ruleengineCode) {
        this.ruleengineCode = ruleengineCode == null ? null : ruleengineCode.trim();
    }

    public String getRuleengineName() {
        return ruleengineName;
    }

    public void setRuleengineName(String ruleengineName) {
        this.ruleengineName = ruleengineName == null ? null : ruleengineName.trim();
    }

    public String getRuleengineBasename() {
        return ruleengineBasename;
    }

    public void setRuleengineBasename(String ruleengineBasename) {
        this.ruleengineBasename = ruleengineBasename == null ? null : ruleengineBasename.trim();
    }

    public String getRuleengineType() {
        return ruleengineType;
    }

    public void setRuleengineType(String ruleengineType) {
        this.ruleengineType = ruleengineType == null ? null : ruleengineType.trim();
    }

    public String getRuleenginePackage() {
        return ruleenginePackage;
    }

    public void setRuleenginePackage(String ruleenginePackage) {
        this.ruleenginePackage = ruleenginePackage == null ? null : ruleenginePackage.trim();
    }

    public String getRuleengineParseType() {
        return ruleengineParseType;
    }

    public void setRuleengineParseType(String ruleengineParseType) {
        this.ruleengineParseType = ruleengineParseType == null ? null : ruleengineParseType.trim();
    }

    public String getRuleengineDrlPath() {
        return ruleengineDrlPath;
    }

    public void setRuleengineDrlPath(String ruleengineDrlPath) {
        this.ruleengineDrlPath = ruleengineDrlPath == null ? null : ruleengineDrlPath.trim();
    }

    public String getRuleengineDrlName() {
        return ruleengineDrlName;
    }

    public void setRuleengineDrlName(String ruleengineDrlName) {
        this.ruleengineDrlName = ruleengineDrlName == null ? null : ruleengineDrlName.trim();
    }

    public String getRuleengineClassnames() {
        return ruleengineClassnames;
    }

    public void setRuleengineClassnames(String ruleengineClassnames) {
        this.ruleengineClassnames = ruleengineClassnames == null ? null : ruleengineClassnames.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getRuleengineDrlContent() {
        return ruleengineDrlContent;
    }

    public void setRuleengineDrlContent(String ruleengineDrlContent) {
        // Trimming also applies to the rule source, so its leading and trailing whitespace is lost
        // before it is parsed.
        this.ruleengineDrlContent = ruleengineDrlContent == null ? null : ruleengineDrlContent.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
