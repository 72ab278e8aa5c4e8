/*
 * Holds one parameter-verification rule as a serializable bean extending BaseDomain, with most
 * fields tagged by @ColumnName labels. It covers a type, a rule, a count, a length, an application
 * scenario in conType and an action taken after interception. paramVerifyCode and tenantCode carry
 * no label. Coded values are mixed: paramVerifyType is an Integer, while the rule and scenario
 * codes are Strings.
 */
package com.talvibex.laser.service.security.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class SmParamVerifyDomain  extends BaseDomain implements Serializable{
	
	/**
	 * Must stay unchanged for earlier serialized instances to deserialize.
	 */
	private static final long serialVersionUID = -4621589907119982137L;

	@ColumnName("ID")
    private Integer paramVerifyId;

    private String paramVerifyCode;

    @ColumnName("参数名称")
    private String paramVerifyName;

    @ColumnName("参数描述")
    private String paramVerifyDesc;

    /**
     * Stored as an Integer, so its codes compare numerically, e.g. getParamVerifyType() == 1 after
     * unboxing. A null value would throw a NullPointerException on that unboxing.
     */
    @ColumnName("参数类型(0-字符1-数字)")
    private Integer paramVerifyType;

    /**
     * Held as text although it is a count, so any arithmetic needs parsing first, and a
     * non-numeric value is not rejected here.
     */
    @ColumnName("条数")
    private String paramVerifyCount;

    /**
     * The rule codes are Strings, so "1".equals(getParamVerifyRule()) is the matching test, not a
     * numeric compare.
     */
    @ColumnName("验证规则（0等于1小于2大于）")
    private String paramVerifyRule;

    @ColumnName("应用场景(0预发布1服务验证)")
    private String conType;

    /**
     * Like paramVerifyCount, a numeric value kept as a String, with no check in its setter.
     */
    @ColumnName("长度")
    private String paramVerifyLength;

    @ColumnName("拦截后动作")
    private String conAction;
    
   private String tenantCode;

    public Integer getParamVerifyId() {
        return paramVerifyId;
    }

    public void setParamVerifyId(Integer paramVerifyId) {
        this.paramVerifyId = paramVerifyId;
    }

    public String getParamVerifyCode() {
        return paramVerifyCode;
    }

    public void setParamVerifyCode(String paramVerifyCode) {
        this.paramVerifyCode = paramVerifyCode;
    }

    public String getParamVerifyName() {
        return paramVerifyName;
    }

    public void setParamVerifyName(String paramVerifyName) {
        this.paramVerifyName = paramVerifyName;
    }

    public String getParamVerifyDesc() {
        return paramVerifyDesc;
    }

    public void setParamVerifyDesc(String paramVerifyDesc) {
        this.paramVerifyDesc = paramVerifyDesc;
    }

    public Integer getParamVerifyType() {
        return paramVerifyType;
    }

    public void setParamVerifyType(Integer paramVerifyType) {
        this.paramVerifyType = paramVerifyType;
    }

    public String getParamVerifyCount() {
        return paramVerifyCount;
    }

    public void setParamVerifyCount(String paramVerifyCount) {
        this.paramVerifyCount = paramVerifyCount;
    }

    public String getParamVerifyRule() {
        return paramVerifyRule;
    }

    public void setParamVerifyRule(String paramVerifyRule) {
        this.paramVerifyRule = paramVerifyRule;
    }

    public String getConType() {
        return conType;
    }

    public void setConType(String conType) {
        this.conType = conType;
    }

    public String getParamVerifyLength() {
        return paramVerifyLength;
    }

    public void setParamVerifyLength(String paramVerifyLength) {
        this.paramVerifyLength = paramVerifyLength;
    }

    public String getConAction() {
        return conAction;
    }

    public void setConAction(String conAction) {
        this.conAction = conAction;
    }

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		// Trims non-null input; null is kept as null.
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	}
}
