/*
 * Starts a payment for an order and records it as a payment flow row, then handles the payment
 * callback and flow lookups. pay first looks for a processing flow with the same order number and
 * channel and, if one exists, returns its stored context without calling the payment service
 * again. Otherwise it generates a flow number, sends a request through InternalRouter, saves a
 * flow whose status depends on the result and the channel, and returns either a QR link or, for
 * the offline channel, the sub-account number. Failed results are saved as FAIL and raised as a
 * RuntimeException. In non-prod profiles, returned QR links have their domain rewritten by
 * rewriteQrUrl.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.contract.biz.OrderPaymentFlowService;
import com.talvibex.laser.service.contract.domain.BizPaymentFlow;
import com.talvibex.laser.service.contract.enums.PayChannelsEnum;
import com.talvibex.laser.service.contract.requery.PayCallbackRequery;
import com.talvibex.laser.service.contract.requery.PayOrderRequery;
import com.talvibex.laser.service.contract.requery.PayRequest;
import com.talvibex.laser.service.contract.response.PayOrderResponse;
import com.talvibex.laser.service.contract.result.PaymentResult;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.contract.service.OrderPaymentService;
import com.talvibex.laser.service.contract.utils.FlowNoGenerator;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name orderPaymentService, with all four dependencies given through the
 * constructor.
 */
@Service("orderPaymentService")
public class OrderPaymentServiceImpl extends BaseServiceImpl implements OrderPaymentService {
    private static final Logger log = LoggerFactory.getLogger(OrderPaymentServiceImpl.class);
    /**
     * Read only by rewriteQrUrl, to get the active profile.
     */
    private final Environment env;
    private final OrderPaymentFlowService orderPaymentFlowService;
    protected final OcContractService contractService;
    private final InternalRouter internalRouter;
    /**
     * Action name passed to InternalRouter for the payment call, with version 1.0.
     */
    private static final String ACTION_PAYMENT_REQ = "middle.payment.pay";

    @Override
    public String orderPayment(PayOrderRequery req) throws Exception {
        // Callers of this variant get only the pay context, either a QR link or a sub-account
        // number, and not the flow number.
        return pay(req).getPayContext();
    }

    @Override
    public PayOrderResponse pay(PayOrderRequery req) throws Exception {
        log.info("[Payment] 开始处理支付请求, req={}", req);
        String orderNo = req.getOrderNo();
        // A new random id for each call; it tags every log line of the call and is stored on the
        // flow.
        String traceId = UUID.randomUUID().toString();
        log.info("[Payment][{}] 开始处理支付请求, orderNo={}", traceId, orderNo);
        //幂等 检查是否已有支付流水，入参混合了订单和支付渠道
        PayOrderResponse response = new PayOrderResponse();
        // Idempotency check: a second call for the same order and channel reuses the stored flow
        // and never reaches payRequest.
        BizPaymentFlow exist = orderPaymentFlowService.getProcessingPaymentFlow(orderNo, req.getChannel());
        if (exist != null) {
            log.info("[Payment][{}] 已存在支付流水，直接返回",  traceId);
            // For the offline channel, the stored sub-account number is the context; for other
            // channels it is the stored QR link after the non-prod rewrite.
            if(PayChannelsEnum.CBS_OFFLINE.getCode().equals(req.getChannel())){
                //线下支付 直接返回信用码/其他配置信息
                response.setPayContext(exist.getSubAccountNo());
            } else {
                response.setPayContext(rewriteQrUrl(exist.getQrCodeUrl()));
            }

            response.setFlowNo(exist.getFlowNo());
            return response;
        }
        // The flow number is generated before the call because payRequest sends it as outTradeNo.
        String flowNo = FlowNoGenerator.generate("PAY");
        PaymentResult pr = payRequest(req, flowNo, traceId);

        // The flow is built as INIT whatever the result. A null channel in the result falls back
        // to the default code. payType is QR_CODE only when the result has QR content. The amount
        // is stored in fen using the same truncating ×100 as payRequest.
        BizPaymentFlow flow = BizPaymentFlow.builder()
                .flowNo(flowNo)
                .orderNo(orderNo)
                .customerCode(req.getCustomerCode())
                .merchantCode(req.getMerchantCode())
                .flowType(BizPaymentFlow.FlowType.PAYMENT)
                .channel(pr.getChannel() == null ? "CMB" : pr.getChannel())
                .payType(pr.getQrCodeContent() != null ? "QR_CODE" : "OFFLINE")
                .currency("CNY")
                .amount(req.getAmount().multiply(BigDecimal.valueOf(100)).longValue())
                .traceId(traceId)
                .paymentOrderNo(pr.getPaymentOrderNo())
                .qrCodeUrl(pr.getQrCodeContent())
                .remark(pr.getRawResponse())
                .paidAmount(0L)
                .status(BizPaymentFlow.FlowStatus.INIT)
                .createdAt(LocalDateTime.now())
                .updatedAt(LocalDateTime.now())
                .bizType(req.getBizType())// 业务类型
                .build();
        // The offline channel's channelTradeId is kept as subAccountNo, which the idempotent
        // branch later returns.
        if(PayChannelsEnum.CBS_OFFLINE.getCode().equals(req.getChannel())){
            //线下支付 将subAccountNo作为流水信用码返回
            flow.setSubAccountNo(pr.getChannelTradeId());
        }
        // On success the flow is inserted as PROCESSING, or as SUCCESS for the offline channel,
        // where returning the sub-account number completes the step.
        if(pr.isSuccess()) {
            flow.setStatus(BizPaymentFlow.FlowStatus.PROCESSING);
            if(PayChannelsEnum.CBS_OFFLINE.getCode().equals(req.getChannel())){
                //线下支付 直接返回信用码即为成功
                flow.setStatus(BizPaymentFlow.FlowStatus.SUCCESS);
            }
            orderPaymentFlowService.createPaymentFlow(flow);
            log.info("[Payment][{}] flow created: {}", traceId, flowNo);
            // The offline context also passes through rewriteQrUrl, which changes it only if it
            // starts with the QR origin domain.
            if(PayChannelsEnum.CBS_OFFLINE.getCode().equals(req.getChannel())){
                response.setPayContext(rewriteQrUrl(flow.getSubAccountNo()));
                response.setFlowNo(flow.getFlowNo());
                return response;
            } else {
                String finalQr = rewriteQrUrl(pr.getQrCodeContent());
                log.info("[Payment][{}] 支付流水创建成功, QR={}", traceId, finalQr);
                // If a successful result has no QR content, finalQr is null and control falls
                // through to the failure path, even though the flow row already exists.
                if (finalQr != null) {
                    response.setPayContext(finalQr);
                    response.setFlowNo(flow.getFlowNo());
                    return response;
                }
            }

        }
        flow.setStatus(BizPaymentFlow.FlowStatus.FAIL);
        // A successful result reaching this point was already inserted at the createPaymentFlow
        // call above, so it is updated to FAIL; a failed result was never saved, so it is inserted
        // as FAIL.
        if (pr.isSuccess()) {
            orderPaymentFlowService.update(flow);
        } else {
            orderPaymentFlowService.createPaymentFlow(flow);
        }
        log.error("[Payment][{}] 支付业务失败: {}, {}", traceId,pr.getErrorCode(), pr.getErrorMessage());
        throw new RuntimeException(pr.getErrorMessage());
    }

    /**
     * Builds a PayRequest in fen, sends it as a JSON string under the key payRequest through
     * InternalRouter, and parses the reply into a PaymentResult.
     */
    private PaymentResult payRequest(PayOrderRequery req,  String flowNo,String traceId) {
        // Yuan to fen with truncation: 12.345 becomes 1234.5 and then 1234.
        long amountFen = req.getAmount().multiply(BigDecimal.valueOf(100)).longValue();
        // When the channel is null, the default code is used for both the channel and the trade
        // type.
        String channel= req.getChannel() == null ? "CMB" : req.getChannel();
        // 构造请求参数
        PayRequest payRequest = PayRequest.builder()
                .merchantCode(req.getMerchantCode())
                .outTradeNo(flowNo)
                .amount(amountFen)
                .notifyUrl(req.getNotifyUrl())
                .channel(channel)
                .subject(req.getSubject())
                // CMB 渠道走二维码，其他走线下
                .tradeType(channel.equals("CMB")?"QR_CODE":"OFFLINE")
                .payerId(req.getCustomerCode())
                .build();

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("payRequest", JSONObject.toJSONString(payRequest));

        log.info("[{}][{}] 发起内部支付调用: {}", payRequest.getTradeType(),traceId, ACTION_PAYMENT_REQ);

        // 使用 InternalRouter 进行内部调用
        Object resultObj = internalRouter.inInvoke(ACTION_PAYMENT_REQ, "1.0", "0", paramMap);
        // String.valueOf lets a non-string reply be handed to the JSON parser.
        String resultStr = String.valueOf(resultObj);
        // 解析返回结果
        try {
            PaymentResult pr = JSONObject.parseObject(resultStr, PaymentResult.class);
            log.info("[{}][{}] 调用完成: {}", payRequest.getTradeType(),traceId, JSONObject.toJSONString(pr));
            return pr;
        } catch (Exception e) {
            // Parse errors are logged and rethrown as a RuntimeException, so pay saves no flow for
            // them.
            log.error("[{}][{}] 返回解析失败: {}", payRequest.getTradeType(),traceId, e.getMessage(), e);
            throw new RuntimeException("支付返回解析失败", e);
        }
    }

    /**
     * Returns null for null input. Outside prod it swaps the QR origin domain prefix for the test
     * domain and keeps the rest, so origin plus "/abc" becomes target plus "/abc".
     */
    private String rewriteQrUrl(String original) {
        if (original == null) {
            return null;
        }
        String profile = env.getProperty("spring.profiles.active", "");
        // A substring match, so any profile name containing prod, such as preprod, also skips the
        // rewrite.
        if (profile.contains("prod")) {
            return original;
        }
        String originDomain = "https://qr.95516.com";
        String targetDomain = "http://payment-uat.example";
        // Links that do not start with the origin domain are returned unchanged.
        if (original.startsWith(originDomain)) {
            return targetDomain + original.substring(originDomain.length());
        }
        return original;
    }

    @Override
    public BizPaymentFlow payCallback(PayCallbackRequery payCallbackRequery) throws Exception {
        log.info("=====OrderPaymentServiceImpl==payCallback======={}", payCallbackRequery);
        BizPaymentFlow flow = orderPaymentFlowService.getPaymentFlowByNo(payCallbackRequery.getFlowNo());
        flow.setPaymentOrderNo(payCallbackRequery.getPaymentOrderNo());
        flow.setStatus(BizPaymentFlow.FlowStatus.SUCCESS);
        flow.setUpdatedAt(LocalDateTime.now());
        //更新已付金额 amount × 100 转为 long
        flow.setPaidAmount(flow.getPaidAmount() + payCallbackRequery.getAmount().multiply(new BigDecimal(100)).longValue());
        orderPaymentFlowService.update(flow);
        return flow;
    }

    @Override
    public BizPaymentFlow getPaymentFlowByNo(String flowNo) throws Exception {
        // A direct pass-through to the flow service.
        return orderPaymentFlowService.getPaymentFlowByNo(flowNo);
    }


    public OrderPaymentServiceImpl(
            final Environment env,
            final OrderPaymentFlowService orderPaymentFlowService,
            final OcContractService contractService,
            final InternalRouter internalRouter
    ) {
        this.env = env;
        this.orderPaymentFlowService = orderPaymentFlowService;
        this.contractService = contractService;
        this.internalRouter = internalRouter;
    }
}
