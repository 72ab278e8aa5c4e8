/*
 * Registers the CBS_OFFLINE channel handler. @PayChannel keys it in PaymentHandlerFactory, and the
 * inherited pay flow sends QR_CODE payment requests through the internal router with that
 * channel's code.
 */
package com.talvibex.laser.service.contract.handler.payment;

import com.talvibex.laser.service.contract.core.PayChannel;
import com.talvibex.laser.service.contract.enums.PayChannelsEnum;
import com.talvibex.laser.service.esb.core.router.InternalRouter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
@PayChannel(PayChannelsEnum.CBS_OFFLINE)
public class CbsOfflinePaymentHandler extends AbstractInternalRouterPaymentHandler {
    private static final Logger log = LoggerFactory.getLogger(CbsOfflinePaymentHandler.class);

    public CbsOfflinePaymentHandler(InternalRouter internalRouter) {
        super(internalRouter);
    }

    @Override
    protected String getChannelCode() {
        return PayChannelsEnum.CBS_OFFLINE.getCode();
    }

    @Override
    protected String getTradeType() {
        return "QR_CODE";
    }

    @Override
    protected String getLogPrefix() {
        return "CBSOfflinePayment";
    }
}
