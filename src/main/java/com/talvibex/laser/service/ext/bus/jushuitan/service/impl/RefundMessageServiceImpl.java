/*
 * Handles refund receipt messages for a tenant. After checking the tenant and a non-empty payload,
 * it binds the payload to RefundMessageRequestIn and loads the refund by outer_as_id. Only a
 * refund in data state 2 is processed. The action name then selects sendRefundNext for "确认收货" or
 * sendRefundBack for "取消收货", and any other name is rejected with code "-1".
 */
package com.talvibex.laser.service.ext.bus.jushuitan.service.impl;

import com.talvibex.laser.service.ext.bus.jushuitan.api.RefundMessageService;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.ext.bus.jushuitan.requestin.RefundMessageRequestIn;
import com.talvibex.laser.service.ext.bus.jushuitan.returnout.OrderMessageReturn;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

public class RefundMessageServiceImpl extends  DateBaseService implements RefundMessageService {

    private  static String SYS_CODE="jst.RefundMessageServiceImpl";


    /**
     * Answers "0"/"执行成功" once the chosen refund call returns, and "-1" with a reason on any
     * rejected check. The checks run in order: tenant, payload, refund existence, state, action
     * name.
     */
    @Override
    public OrderMessageReturn refundReceiveGoods(Map<String, Object> resStream, String tenantCode, String partnerid, String token, String method, int ts, String sign) {
        OrderMessageReturn orderMessageReturn =new OrderMessageReturn();
        logger.error(SYS_CODE  + "refundReceiveGoods start",resStream);
        if(StringUtils.isBlank(tenantCode)){
            logger.error(SYS_CODE + ".sendOrder tenantCode is null", JsonUtil.buildNormalBinder().toJson(tenantCode));
            orderMessageReturn.setCode("-1");
            orderMessageReturn.setMsg("租户号为空");
            return orderMessageReturn;
        }
        if(MapUtil.isEmpty(resStream)){
            logger.error(SYS_CODE + ".logisticsUpload resStream is null", JsonUtil.buildNormalBinder().toJson(tenantCode));
            orderMessageReturn.setCode("-1");
            orderMessageReturn.setMsg("参数异常");
            return orderMessageReturn;
        }
        String json = JsonUtil.buildNormalBinder().toJson(resStream);
        RefundMessageRequestIn refundMessageRequestIn
                = (RefundMessageRequestIn) JsonUtil.buildNormalBinder().getJsonToObject(json, RefundMessageRequestIn.class);
        // outer_as_id identifies the refund both for this lookup and for the follow-up call.
        OcRefundReDomain refundReDomain = getRefundReDomain(refundMessageRequestIn.getOuter_as_id(), tenantCode);
        if(null == refundReDomain ){
            logger.error(SYS_CODE + ". getRefundReDomain is null", JsonUtil.buildNormalBinder().toJson(tenantCode));
            orderMessageReturn.setCode("-1");
            orderMessageReturn.setMsg("退单不存在");
            return orderMessageReturn;
        }
        // Refunds in any data state other than 2 are refused with "退单状态异常" before the action is
        // examined.
        if(2 != refundReDomain.getDataState()){
            logger.error(SYS_CODE + ". getRefundReDomaingetDataState is error-::", refundReDomain.getDataState());
            orderMessageReturn.setCode("-1");
            orderMessageReturn.setMsg("退单状态异常");
            return orderMessageReturn;
        }
        // Action names must match exactly. The results of sendRefundNext and sendRefundBack are
        // not read here, so success is reported once either call returns without throwing.
        if("确认收货".equals(refundMessageRequestIn.getAction_name())){
            logger.error(SYS_CODE + "sendRefundNext -->", refundMessageRequestIn.getOuter_as_id());
            sendRefundNext(refundMessageRequestIn.getOuter_as_id(),tenantCode);
        }else if("取消收货".equals(refundMessageRequestIn.getAction_name())){
            logger.error(SYS_CODE + "sendRefundBack -->", refundMessageRequestIn.getOuter_as_id());
            sendRefundBack(refundMessageRequestIn.getOuter_as_id(),tenantCode);
        }else{
            logger.error(SYS_CODE + ". Action_name is error", JsonUtil.buildNormalBinder().toJson(resStream));
            orderMessageReturn.setCode("-1");
            orderMessageReturn.setMsg("收货操作有误");
            return orderMessageReturn;
        }
        orderMessageReturn.setCode("0");
        orderMessageReturn.setMsg("执行成功");
        return orderMessageReturn;
    }
}
