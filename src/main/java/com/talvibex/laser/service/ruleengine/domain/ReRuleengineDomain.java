/*
 * Holds one rule-engine definition as a serializable data object built on BaseDomain, with a plain
 * getter and setter for each field. The parse type decides where the rule text comes from: "0"
 * (RuleengineConstants.RULE_PARSE_TYPE_CONTENT) means the saved DRL text in ruleengineDrlContent,
 * and "1" (RULE_PARSE_TYPE_DRL) means the file at ruleengineDrlPath. Every field except
 * ruleengineId and tenantCode carries a @ColumnName label.
 */
package com.talvibex.laser.service.ruleengine.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * ReRuleengineDomain Domain
 */
public class ReRuleengineDomain extends BaseDomain implements Serializable {
    /**
     * 序列号
     **/
    private static final long serialVersionUID = -3241269319972681745L;

    /**
     * ruleengineId
     **/
    private Integer ruleengineId;

    /**
     * 代码
     **/
    @ColumnName("代码")
    private String ruleengineCode;

    /**
     * 规则名称
     **/
    @ColumnName("规则名称")
    private String ruleengineName;

    /**
     * base名称
     **/
    @ColumnName("base名称")
    private String ruleengineBasename;

    /**
     * 类型
     **/
    @ColumnName("类型")
    private String ruleengineType;

    /**
     * 影响包
     **/
    @ColumnName("影响包")
    private String ruleenginePackage;

    /**
     * 解析方式(0数据库1文件路径)
     **/
    @ColumnName("解析方式(0数据库1文件路径)")
    private String ruleengineParseType;

    /**
     * 解析方式1时用
     **/
    @ColumnName("解析方式1时用")
    private String ruleengineDrlPath;

    /**
     * 写入文件名称
     **/
    @ColumnName("写入文件名称")
    private String ruleengineDrlName;

    /**
     * 适配class
     **/
    @ColumnName("适配class")
    private String ruleengineClassnames;

    /**
     * 解析方式0时用
     **/
    @ColumnName("解析方式0时用")
    private String ruleengineDrlContent;

    /**
     * 租户代码
     **/
    private String tenantCode;

    /**
     * The id is an Integer, so it stays null until a value is set.
     */
    public Integer getRuleengineId() {
        return this.ruleengineId;
    }

    /**
     * Stored as given; no check for null or duplicates is made here.
     */
    public void setRuleengineId(Integer ruleengineId) {
        this.ruleengineId = ruleengineId;
    }

    public String getRuleengineCode() {
        return this.ruleengineCode;
    }

    public void setRuleengineCode(String ruleengineCode) {
        this.ruleengineCode = ruleengineCode;
    }

    public String getRuleengineName() {
        return this.ruleengineName;
    }

    public void setRuleengineName(String ruleengineName) {
        this.ruleengineName = ruleengineName;
    }

    public String getRuleengineBasename() {
        return this.ruleengineBasename;
    }

    public void setRuleengineBasename(String ruleengineBasename) {
        this.ruleengineBasename = ruleengineBasename;
    }

    public String getRuleengineType() {
        return this.ruleengineType;
    }

    public void setRuleengineType(String ruleengineType) {
        this.ruleengineType = ruleengineType;
    }

    public String getRuleenginePackage() {
        return this.ruleenginePackage;
    }

    public void setRuleenginePackage(String ruleenginePackage) {
        this.ruleenginePackage = ruleenginePackage;
    }

    /**
     * Expected to hold "0" or "1" as RuleengineConstants defines them, but any string is accepted
     * and kept unchanged.
     */
    public String getRuleengineParseType() {
        return this.ruleengineParseType;
    }

    /**
     * No validation here, so a caller that branches on the parse type must handle values other
     * than "0" and "1".
     */
    public void setRuleengineParseType(String ruleengineParseType) {
        this.ruleengineParseType = ruleengineParseType;
    }

    /**
     * Only meaningful when the parse type is "1"; for parse type "0" the content field is the one
     * in use.
     */
    public String getRuleengineDrlPath() {
        return this.ruleengineDrlPath;
    }

    public void setRuleengineDrlPath(String ruleengineDrlPath) {
        this.ruleengineDrlPath = ruleengineDrlPath;
    }

    public String getRuleengineDrlName() {
        return this.ruleengineDrlName;
    }

    public void setRuleengineDrlName(String ruleengineDrlName) {
        this.ruleengineDrlName = ruleengineDrlName;
    }

    public String getRuleengineClassnames() {
        return this.ruleengineClassnames;
    }

    public void setRuleengineClassnames(String ruleengineClassnames) {
        this.ruleengineClassnames = ruleengineClassnames;
    }

    /**
     * Only meaningful when the parse type is "0". It holds the full DRL source as text.
     */
    public String getRuleengineDrlContent() {
        return this.ruleengineDrlContent;
    }

    public void setRuleengineDrlContent(String ruleengineDrlContent) {
        this.ruleengineDrlContent = ruleengineDrlContent;
    }

    public String getTenantCode() {
        return this.tenantCode;
    }

    /**
     * This is the only setter that changes its input: surrounding spaces are trimmed, so " t01 "
     * is stored as "t01", while null stays null instead of throwing.
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
