/*
 * Approval handler for shipment documents. Its pre-apply step fetches the shipment through an
 * internal service call and returns it as a JSON snapshot. findSendGoodsById performs the call and
 * parsing, turning transport and parse failures into ApiException and an empty response into null,
 * which validateBeforeApply then reports as a missing document. The approval and rejection
 * callbacks only log the shipment code.
 */
package com.talvibex.laser.service.contract.handler.approval;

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
 * ClassName: ShipmentShortPayHandler
 * 发货单缺款审批处理器
 */
@Service("shipment_short_payHandler")
public class ShipmentShortPayHandler implements ApprovalBizHandler {
    private static final Logger log = LoggerFactory.getLogger(ShipmentShortPayHandler.class);

    private static final String BIZ_TYPE = "SHIPMENT";
    private static final String ACTION_GET_SEND_GOODS = "sg.sendgoods.getSgSendGoods";
    private final InternalRouter internalRouter;

    @Override
    public String getBizType() {
        return BIZ_TYPE;
    }

    @Override
    public String validateBeforeApply(String bizId) {
        SgSendgoodsReDomain sendGoods = findSendGoodsById(bizId);
        // A null here comes only from an empty router response; call and parse errors have already
        // been thrown as ApiException inside the lookup.
        if (sendGoods == null) {
            throw new ApiException("发货单不存在！单号：" + bizId);
        }
        log.info("发货单校验通过：{}", bizId);
        return JSONObject.toJSONString(sendGoods); // 保存快照
    }

    /**
     * 根据发货单编码查询发货单详情
     *
     * @param bizId 发货单编码
     * @return 发货单对象，不存在返回 null
     */
    private SgSendgoodsReDomain findSendGoodsById(String bizId) {
        // 1. 构建内部参数
        Map<String, Object> innerMap = new HashMap<>();
        innerMap.put("sendgoodsCode", bizId);

        // 2. 构建顶层参数
        Map<String, Object> paramMap = new HashMap<>();
        // The inner criteria are sent as a JSON string under the key map rather than as a nested
        // object. For example, the value of map is the text {"sendgoodsCode":"SG001"}.
        paramMap.put("map", JSONObject.toJSONString(innerMap));

        // 3. 调用内部服务
        Object result;
        try {
            result = internalRouter.inInvoke(ACTION_GET_SEND_GOODS, "1.0", "0", paramMap);
        } catch (Exception e) {
            log.error("调用内部服务获取发货单失败，单号：{}", bizId, e);
            throw new ApiException("系统错误：查询发货单失败！");
        }

        // 4. 处理空值
        if (result == null) {
            return null;
        }

        // 5. 解析 JSON
        try {
            // The result is cast to String before parsing, inside this try. A non-string response
            // therefore fails the cast here and is reported as the same parse ApiException.
            return JsonUtil.buildNonDefaultBinder()
                    .getJsonToObject((String) result, SgSendgoodsReDomain.class);
        } catch (Exception e) {
            log.error("发货单 JSON 解析失败，单号：{}", bizId, e);
            throw new ApiException("数据异常：发货单解析失败！");
        }
    }

    @Override
    public void onApproved(OcApprovalInstance instance) {
        log.info("发货缺款审批通过：{}", instance.getBizId());
    }

    @Override
    public void onRejected(OcApprovalInstance instance) {
        log.info("发货缺款审批驳回：{}", instance.getBizId());
    }

    public ShipmentShortPayHandler(final InternalRouter internalRouter) {
        this.internalRouter = internalRouter;
    }
}
