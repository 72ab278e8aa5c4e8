/*
 * Sends a payment through the internal router. pay turns the order into a PayRequest with the
 * amount in fen and the subclass's channel code and trade type, posts it as JSON under the action
 * middle.payment.pay, and parses the reply into a PaymentResult. Subclasses supply only the three
 * hooks below. The flow number becomes outTradeNo, and traceId appears only in log lines.
 */
package com.talvibex.laser.service.contract.handler.payment;

import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.contract.requery.PayOrderRequery;
import com.talvibex.laser.service.contract.requery.PayRequest;
import com.talvibex.laser.service.contract.result.PaymentResult;
import com.talvibex.laser.service.esb.core.router.InternalRouter;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractInternalRouterPaymentHandler implements PaymentHandler {
    private static final Logger log = LoggerFactory.getLogger(AbstractInternalRouterPaymentHandler.class);

    private final InternalRouter internalRouter;

    private static final String ACTION_PAYMENT_REQ = "middle.payment.pay";

    protected AbstractInternalRouterPaymentHandler(InternalRouter internalRouter) {
        this.internalRouter = internalRouter;
    }

    /**
     * The three hooks are read on every pay call; getLogPrefix only tags log lines.
     */
    protected abstract String getChannelCode();
    protected abstract String getTradeType();       // e.g. "QR_CODE"
    protected abstract String getLogPrefix();       // e.g. "CMBPayment"

    /**
     * longValue drops any fraction of a fen, so 12.345 yuan becomes 1234 fen rather than 1235.
     */
    @Override
    public PaymentResult pay(PayOrderRequery req, String flowNo, String traceId) {
        // 统一构造 PayRequest（金额元 -> 分）
        long amountFen = req.getAmount()
                .multiply(BigDecimal.valueOf(100))
                .longValue();

        PayRequest payRequest = PayRequest.builder()
                .merchantCode(req.getMerchantCode())
                .outTradeNo(flowNo)
                .amount(amountFen)
                .notifyUrl(req.getNotifyUrl())
                .channel(getChannelCode())
                .subject(req.getSubject())
                .tradeType(getTradeType())
                .build();

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("payRequest", JSONObject.toJSONString(payRequest));

        log.info("[{}][{}] 发起内部支付调用: {}", getLogPrefix(), traceId, ACTION_PAYMENT_REQ);
        // The version and the third argument are passed as fixed strings; a null reply becomes the
        // text "null" before parsing.
        Object resultObj = internalRouter.inInvoke(ACTION_PAYMENT_REQ, "1.0", "0", paramMap);
        String resultStr = String.valueOf(resultObj);

        try {
            PaymentResult pr = JSONObject.parseObject(resultStr, PaymentResult.class);
            log.info("[{}][{}] 调用完成: {}", getLogPrefix(), traceId, JSONObject.toJSONString(pr));
            return pr;
        } catch (Exception e) {
            log.error("[{}][{}] 返回解析失败: {}", getLogPrefix(), traceId, e.getMessage(), e);
            // Parse failures are logged and rethrown wrapped, so callers see a RuntimeException
            // carrying the parse error.
            throw new RuntimeException("支付返回解析失败", e);
        }
    }
}
