package com.talvibex.laser.service.mns.risk.handler;

import com.talvibex.laser.service.mns.risk.MnsRiskContext;

/**
 * mns风控策略
 */
public interface MnsRiskHandler {

    /**
     * mns风控检查
     */
    MnsRiskContext checkRisk(String mnsconfigBustype);

    /**
     * 风控后续处理
     */
    void riskAfterPolicy(String mnsconfigBustype, MnsRiskContext context);
}
