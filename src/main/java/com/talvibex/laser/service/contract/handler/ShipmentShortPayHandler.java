/*
 * Handles shortfall-payment approvals for shipments, keyed by the send-goods code. Validation
 * fetches the shipment through the internal router, turns router and parsing failures into
 * ApiExceptions, and treats a null reply as a missing shipment. It then returns the shipment as
 * JSON. Approval and rejection only log the business id.
 */
package com.talvibex.laser.service.contract.handler;

import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.contract.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.contract.model.OcApprovalInstance;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 发货缺款审批处理器（策略模式实现）
 *
 * <p>bizType = "SHIPMENT"，bizId = 发货单编码（sendgoodsGoodsCode）
 */
@Service("shipment_short_payHandler")
public class ShipmentShortPayHandler implements ApprovalBizHandler {

    private static final Logger log = LoggerFactory.getLogger(ShipmentShortPayHandler.class);

    /** 业务类型标识 */
    private static final String BIZ_TYPE = "SHIPMENT";

    /** 查询发货单的内部接口 */
    private static final String ACTION_GET_SEND_GOODS = "sg.sendgoods.getSgSendGoods";

    private final InternalRouter internalRouter;

    public ShipmentShortPayHandler(InternalRouter internalRouter) {
        this.internalRouter = internalRouter;
    }

    @Override
    public String getBizType() {
        return BIZ_TYPE;
    }

    @Override
    public String validateBeforeApply(String sendgoodsGoodsCode) {
        // A null here means the router returned no data. Router errors and unreadable replies have
        // already become exceptions inside findSendGoodsById.
        SgSendgoodsReDomain sendGoods = findSendGoodsById(sendgoodsGoodsCode);
        if (sendGoods == null) {
            throw new ApiException("发货单不存在！单号：" + sendgoodsGoodsCode);
        }
        // 只校验发货单存在性
        log.info("发货单校验通过：{}", sendgoodsGoodsCode);
        return JSONObject.toJSONString(sendGoods);
    }

    @Override
    public void onApproved(OcApprovalInstance instance) {
        log.info("发货缺款审批通过：{}", instance.getBizId());
        // 缺口审批通过，可在此扩展后续业务逻辑
    }

    @Override
    public void onRejected(OcApprovalInstance instance) {
        log.info("发货缺款审批驳回：{}", instance.getBizId());
    }

    // ======================== 私有调用方法 ========================

    private SgSendgoodsReDomain findSendGoodsById(String sendgoodsGoodsCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("sendgoodsGoodsCode", sendgoodsGoodsCode);

        // The query fields sit one level down, under the key "map" in the router's parameter map.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("map", map);

        Object result;
        try {
            // Any exception from the call is logged with the shipment code and replaced by an
            // ApiException carrying a generic message.
            result = internalRouter.inInvoke(ACTION_GET_SEND_GOODS, "1.0", "0", paramMap);
        } catch (Exception e) {
            log.error("调用内部服务获取发货单失败，单号：{}", sendgoodsGoodsCode, e);
            throw new ApiException("系统错误：查询发货单失败！");
        }

        if (result == null) {
            return null;
        }

        try {
            // The reply is cast to String inside this try block. A reply that is not a string
            // therefore raises a ClassCastException, which is reported the same way as a JSON
            // parse failure.
            return (SgSendgoodsReDomain) JsonUtil.buildNonDefaultBinder()
                    .getJsonToObject((String) result, SgSendgoodsReDomain.class);
        } catch (Exception e) {
            log.error("发货单 JSON 解析失败，单号：{}", sendgoodsGoodsCode, e);
            throw new ApiException("数据异常：发货单解析失败！");
        }
    }
}
