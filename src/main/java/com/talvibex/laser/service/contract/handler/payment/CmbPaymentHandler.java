/*
 * Registers the CMB channel handler, keyed in PaymentHandlerFactory by its @PayChannel, and reuses
 * the inherited internal-router pay flow with a QR_CODE trade type.
 */
package com.talvibex.laser.service.contract.handler.payment;

import com.talvibex.laser.service.contract.core.PayChannel;
import com.talvibex.laser.service.contract.enums.PayChannelsEnum;
import com.talvibex.laser.service.esb.core.router.InternalRouter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
@PayChannel(PayChannelsEnum.CMB)
public class CmbPaymentHandler extends AbstractInternalRouterPaymentHandler {
    private static final Logger log = LoggerFactory.getLogger(CmbPaymentHandler.class);

    public CmbPaymentHandler(InternalRouter internalRouter) {
        super(internalRouter);
    }

    @Override
    protected String getChannelCode() {
        // Kept equal to the annotation's enum so the lookup key and the channel sent in PayRequest
        // agree.
        return PayChannelsEnum.CMB.getCode();
    }

    @Override
    protected String getTradeType() {
        return "QR_CODE";
    }

    @Override
    protected String getLogPrefix() {
        return "CMBPayment";
    }
}
