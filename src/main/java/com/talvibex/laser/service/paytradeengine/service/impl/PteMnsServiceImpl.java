package com.talvibex.laser.service.paytradeengine.service.impl;

import com.talvibex.laser.service.esb.core.log.OpenLogUtil;
import com.talvibex.laser.service.paytradeengine.model.PtePtrade;
import com.talvibex.laser.service.paytradeengine.service.PteMnsService;

/**
 * The order message of a trade that passed its checks. No part names the message service or api
 * code it goes to, so the message is written to the log only.
 */
public class PteMnsServiceImpl implements PteMnsService {

    private static final OpenLogUtil logger = new OpenLogUtil(PteMnsServiceImpl.class);

    @Override
    public void sendMnsOrder(PtePtrade ptePtrade) {
        if (null == ptePtrade) {
            return;
        }
        logger.info("pte.PteMnsServiceImpl.sendMnsOrder", ptePtrade.getPtradeSeqno());
    }
}
