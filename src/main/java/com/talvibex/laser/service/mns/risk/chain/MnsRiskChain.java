/*
 * Runs a settable list of risk handlers, in list order, for one message business type, and lets
 * each handler act on its own findings. A handler's riskAfterPolicy is called right after its own
 * checkRisk, and only when that check flagged risk.
 */
package com.talvibex.laser.service.mns.risk.chain;

import com.talvibex.laser.service.mns.risk.MnsRiskContext;
import com.talvibex.laser.service.mns.risk.handler.MnsRiskHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息风控链条
 */
public class MnsRiskChain {

    private List<MnsRiskHandler> mnsRiskHandlers = new ArrayList<>();

    /**
     * 链条执行
     */
    public MnsRiskContext execute(String mnsconfigBustype) {
        // 默认无风控上下文
        MnsRiskContext checkDefault = new MnsRiskContext();
        for (MnsRiskHandler mnsRiskHandler : mnsRiskHandlers) {
            // Each handler runs a fresh check, and an empty handler list does nothing.
            MnsRiskContext checkResult = mnsRiskHandler.checkRisk(mnsconfigBustype);
            // 进行风控后处理
            if (checkResult.isRisk()) {
                mnsRiskHandler.riskAfterPolicy(mnsconfigBustype, checkResult);
            }
        }
        return checkDefault;
    }

    public List<MnsRiskHandler> getMnsRiskHandlers() {
        return mnsRiskHandlers;
    }

    public void setMnsRiskHandlers(List<MnsRiskHandler> mnsRiskHandlers) {
        this.mnsRiskHandlers = mnsRiskHandlers;
    }
}
