/*
 * Carries one exception-queue rule into ConfigService's save and update calls. Reads return the
 * EqcConfig model instead. Every field except appmanageIcode has a @ColumnName annotation that
 * attaches a Chinese column label, and BaseDomain supplies the rest.
 */
package com.talvibex.laser.service.eqc.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class EqcConfigDomain extends BaseDomain implements Serializable {
    private static final long serialVersionUID = -7902695981629486144L;

    /**
     * Labelled "rule ID". ConfigService uses this Integer as the key for get, delete and state
     * updates.
     */
    @ColumnName("规则ID")
    private Integer configId;

    /**
     * Labelled "rule type", the same label as EqcTaskDomain.configCode.
     */
    @ColumnName("规则类型")
    private String configCode;

    /**
     * Labelled "API parameter".
     */
    @ColumnName("API参数")
    private String apiCode;

    /**
     * Labelled "API parameters, comma-separated", so one string holds several keys, for example
     * "a,b".
     */
    @ColumnName("API参数（参数之间逗号分隔）")
    private String parameterKey;

    /**
     * Label reads "call rule: 0 count, 1 scheduled, 2 time interval". The field is a String, so
     * the stored values are the characters "0", "1" and "2" rather than numbers.
     */
    @ColumnName("调用规则（0次数，1定时，2时间间隔）")
    private String callRule;

    /**
     * Labelled "rule details".
     */
    @ColumnName("规则详情")
    private String ruleInfo;

    /**
     * Labelled "consumer count". As an Integer it can be null when unset.
     */
    @ColumnName("消费者数量")
    private Integer consumerCount;

    private String appmanageIcode;

    public Integer getConfigId() {
        return configId;
    }

    public void setConfigId(Integer configId) {
        this.configId = configId;
    }

    public String getConfigCode() {
        return configCode;
    }

    public void setConfigCode(String configCode) {
        this.configCode = configCode;
    }

    public String getApiCode() {
        return apiCode;
    }

    public void setApiCode(String apiCode) {
        this.apiCode = apiCode;
    }

    public String getParameterKey() {
        return parameterKey;
    }

    public void setParameterKey(String parameterKey) {
        this.parameterKey = parameterKey;
    }

    public String getCallRule() {
        return callRule;
    }

    public void setCallRule(String callRule) {
        this.callRule = callRule;
    }

    public String getRuleInfo() {
        return ruleInfo;
    }

    public void setRuleInfo(String ruleInfo) {
        this.ruleInfo = ruleInfo;
    }

    public Integer getConsumerCount() {
        return consumerCount;
    }

    public void setConsumerCount(Integer consumerCount) {
        this.consumerCount = consumerCount;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }
}
