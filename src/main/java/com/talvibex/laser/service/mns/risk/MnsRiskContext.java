/*
 * Carries the result of one risk check: a risk flag and a map of after-processing parameters,
 * which the handlers key by tenant code.
 */
package com.talvibex.laser.service.mns.risk;

import java.util.Map;

/**
 * 消息风控上下文
 */
public class MnsRiskContext {

    // 风控后处理参数
    private Map<String, Object> riskAfterParam;
    // 风控标识
    private boolean risk;

    /**
     * 返回无风险上下文
     */
    public static MnsRiskContext success() {
        // Both fields keep their defaults here: risk is false and riskAfterParam is null.
        return new MnsRiskContext();
    }

    public Map<String, Object> getRiskAfterParam() {
        return riskAfterParam;
    }

    public void setRiskAfterParam(Map<String, Object> riskAfterParam) {
        this.riskAfterParam = riskAfterParam;
    }

    public boolean isRisk() {
        return risk;
    }

    public void setRisk(boolean risk) {
        this.risk = risk;
    }
}
